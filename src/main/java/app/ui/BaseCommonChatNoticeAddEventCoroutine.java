/*
 * Suspend lambda that filters a single added message before handing it to
 * BaseCommonChatNoticeViewModel.processEvent. create ignores its first argument and copies only
 * the event and the view model, so this lambda keeps no scope. invokeSuspend returns Unit whether
 * or not the message passes.
 */
package app.ui;

import com.ss.android.ugc.aweme.chatnotice.viewmodel.BaseCommonChatNoticeViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.chatnotice.viewmodel.BaseCommonChatNoticeViewModel$onAddMessageEvent$1", f = "BaseCommonChatNoticeViewModel.kt", l = {}, m = "invokeSuspend")
public final class BaseCommonChatNoticeAddEventCoroutine extends SuspendLambda implements Function2 {
    public final SingleMessageEvent event;
    public final BaseCommonChatNoticeViewModel model;

    @Override
    public final Object invokeSuspend(Object o) {
        TraceLogger.begin("BaseCommonChatNoticeViewModel@63e8.onAddMessageEvent$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(o);
        // A fixed set of two message types accepted besides greetings; contains compares boxed
        // Integers, so the int message type is boxed the same way before the test.
        List list = ListUtils16.listOf(new Integer[] {BoxingUtils.boxInt(1813), BoxingUtils.boxInt(4051)});
        // Greetings pass whatever their type. For example, a non-greeting of type 1813 passes,
        // while a non-greeting of any type outside the list is dropped with no side effects.
        if (MessageHelper2.isGreetingType(event.message) || list.contains(BoxingUtils.boxInt(event.message.getMsgType()))) {
            model.processEvent(event.message);
        }

        Unit unit = Unit.INSTANCE;
        TraceLogger.end("BaseCommonChatNoticeViewModel@63e8.onAddMessageEvent$1");
        return unit;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((BaseContinuation) (Object) create(o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    public BaseCommonChatNoticeAddEventCoroutine(SingleMessageEvent nui, BaseCommonChatNoticeViewModel model, Continuation<? super BaseCommonChatNoticeAddEventCoroutine> ks) {
        this.event = nui;
        this.model = model;
        super(2, (Continuation)ks);
    }

    @Override
    public final Continuation<Unit> create(Object o, Continuation<?> ks) {
        return (Continuation<Unit>)(Continuation) new BaseCommonChatNoticeAddEventCoroutine(event, model, (Continuation) ks);
    }
}
