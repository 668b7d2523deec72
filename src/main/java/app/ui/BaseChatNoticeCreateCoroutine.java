/*
 * Two-argument suspend lambda that starts the common chat notice view model's state-driven work
 * for a BaseSingleChatNoticeAssem. invoke builds a fresh copy through create, which stores the
 * first argument in scope, and then runs invokeSuspend with Unit. invokeSuspend reads scope back
 * as a Function2 and returns a one-element list holding the job from launchWithState.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.chatnoticenew.assem.BaseSingleChatNoticeAssem;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.chatnoticenew.assem.BaseSingleChatNoticeAssem$onCreate$10", f = "BaseSingleChatNoticeAssem.kt", l = {}, m = "invokeSuspend")
public final class BaseChatNoticeCreateCoroutine extends SuspendLambda implements Function2 {
    public Object scope;
    public final BaseSingleChatNoticeAssem assem;

    @Override
    public final Object invokeSuspend(Object o) {
        TraceLogger.begin("BaseSingleChatNoticeAssem@c45b.onCreate$10");
        CoroutineIntrinsics.getCoroutineSuspended();
        // Rethrows if the resume value is a failure, so no job is launched after an error.
        ResultUtils.throwOnFailure(o);
        // scope must hold the Function2 set by create; any other type throws ClassCastException
        // here.
        Function2 function = (Function2) scope;
        List list = Collections.singletonList(assem.getCommonChatNoticeViewModel2().launchWithState(function));
        TraceLogger.end("BaseSingleChatNoticeAssem@c45b.onCreate$10");
        return list;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((BaseContinuation) (Object) create(o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    public BaseChatNoticeCreateCoroutine(BaseSingleChatNoticeAssem assem, Continuation<? super BaseChatNoticeCreateCoroutine> ks) {
        this.assem = assem;
        super(2, (Continuation)ks);
    }

    @Override
    public final Continuation<Unit> create(Object o, Continuation<?> ks) {
        BaseChatNoticeCreateCoroutine nh = new BaseChatNoticeCreateCoroutine(assem, (Continuation) ks);
        nh.scope = o;
        return (Continuation<Unit>)(Continuation) nh;
    }
}
