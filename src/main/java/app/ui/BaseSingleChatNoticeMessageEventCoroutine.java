/*
 * Suspend lambda that returns the Boolean computed by AIGroupShotUtils.hasJoinedGroupShot for a
 * task wrapper and the messages of a batch event. create stores its first argument in scope, and
 * invokeSuspend casts it to ChatNoticeTaskWrapper before the call. Nothing besides scope is
 * written, and the result is returned directly.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.chatnotice.viewmodel.BaseSingleChatNoticeViewModel$onGetMessageEvent$1$4", f = "BaseSingleChatNoticeViewModel.kt", l = {}, m = "invokeSuspend")
public final class BaseSingleChatNoticeMessageEventCoroutine extends SuspendLambda implements Function2 {
    public Object scope;
    public final BatchMessageEvent event;

    @Override
    public final Object invokeSuspend(Object o) {
        TraceLogger.begin("BaseSingleChatNoticeViewModel@e9d5.onGetMessageEvent$1$4");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(o);
        // scope must be the ChatNoticeTaskWrapper given as the first invoke argument; any other
        // type fails the cast with ClassCastException.
        Boolean b = AIGroupShotUtils.hasJoinedGroupShot((ChatNoticeTaskWrapper)scope, event.messages);
        TraceLogger.end("BaseSingleChatNoticeViewModel@e9d5.onGetMessageEvent$1$4");
        return b;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((BaseContinuation) (Object) create(o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    public BaseSingleChatNoticeMessageEventCoroutine(BatchMessageEvent no, Continuation<? super BaseSingleChatNoticeMessageEventCoroutine> ks) {
        this.event = no;
        super(2, (Continuation)ks);
    }

    @Override
    public final Continuation<Unit> create(Object o, Continuation<?> ks) {
        BaseSingleChatNoticeMessageEventCoroutine nh = new BaseSingleChatNoticeMessageEventCoroutine(event, (Continuation) ks);
        nh.scope = o;
        return (Continuation<Unit>)(Continuation) nh;
    }
}
