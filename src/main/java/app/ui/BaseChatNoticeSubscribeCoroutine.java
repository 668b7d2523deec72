/*
 * Two-argument suspend lambda that feeds incoming notice messages into the chat notice view models
 * of a BaseSingleChatNoticeAssem. create copies the captured assem, message list and context and
 * stores its first argument in scope. invokeSuspend casts scope to a Function2, runs the
 * minor-protection check on the messages, then starts two jobs and returns them as a list.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.im.common.model.IMNoticeMsgStruct;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.chatnoticenew.assem.BaseSingleChatNoticeAssem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.chatnoticenew.assem.BaseSingleChatNoticeAssem$subscribeChatNoticeData$2$1", f = "BaseSingleChatNoticeAssem.kt", l = {}, m = "invokeSuspend")
public final class BaseChatNoticeSubscribeCoroutine extends SuspendLambda implements Function2 {
    public Object scope;
    public final BaseSingleChatNoticeAssem assem;
    public final Context context;
    public final List<IMNoticeMsgStruct> messages;

    @Override
    public final Object invokeSuspend(Object o) {
        TraceLogger.begin("BaseSingleChatNoticeAssem@c45b.subscribeChatNoticeData$2$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failed resume value is rethrown here, before the check or either job runs.
        ResultUtils.throwOnFailure(o);
        Function2 function = (Function2) scope;
        // Runs to completion before either job is created, so its effects come before both.
        assem.getSingleChatNoticeViewModel2().checkMinorProtection(messages);
        // The list order is fixed: index 0 is the single view model's notice-flow job built from
        // the context, and index 1 is the common view model's send job. Both get the same messages
        // and the same callback.
        List list = ListUtils16.listOf(new Job2[] {assem.getSingleChatNoticeViewModel2().getNoticeFlow(context, messages, function), assem.getCommonChatNoticeViewModel2().sendMessages(messages, function)});
        TraceLogger.end("BaseSingleChatNoticeAssem@c45b.subscribeChatNoticeData$2$1");
        return list;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((BaseContinuation) (Object) create(o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    public BaseChatNoticeSubscribeCoroutine(BaseSingleChatNoticeAssem assem, List<IMNoticeMsgStruct> list, Context context, Continuation<? super BaseChatNoticeSubscribeCoroutine> ks) {
        this.assem = assem;
        this.messages = list;
        this.context = context;
        super(2, (Continuation)ks);
    }

    @Override
    public final Continuation<Unit> create(Object o, Continuation<?> ks) {
        BaseChatNoticeSubscribeCoroutine nh = new BaseChatNoticeSubscribeCoroutine(assem, messages, context, (Continuation) ks);
        nh.scope = o;
        return (Continuation<Unit>)(Continuation) nh;
    }
}
