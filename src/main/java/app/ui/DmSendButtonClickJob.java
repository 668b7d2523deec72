/*
 * Coroutine body that runs the send-click callback stored on the button state. invoke creates a
 * copy bound to the given completion through create and runs it at once with Unit, ignoring the
 * receiver. The result is Unit, unless the incoming result held a failure, which is rethrown
 * first.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.social.creation.edit.uiview.DMSendButtonKt$DMSendButton$1$1", f = "DMSendButton.kt", l = {}, m = "invokeSuspend")
public final class DmSendButtonClickJob extends SuspendLambda implements Function2 {
    
    public final ButtonState10 state;

    @Override
    public final Object invokeSuspend(Object result) {
        PerfMonitor.begin("DMSendButtonKt@9da2.DMSendButton$1$1");
        CoroutineIntrinsics.getSuspendedMarker();
        ResultUtils.throwOnFailure(result);
        // The callback runs once per resumption, and nothing else on the state is read or changed
        // here.
        this.state.onSendClick.invoke();
        result = Unit.INSTANCE;
        PerfMonitor.end("DMSendButtonKt@9da2.DMSendButton$1$1");
        return result;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((DmSendButtonClickJob) (Object) this.create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation)(new DmSendButtonClickJob(this.state, (Continuation) completion));
    }

    public DmSendButtonClickJob(ButtonState10 state, Continuation<? super DmSendButtonClickJob> completion) {
        super(2, (Continuation) completion);
        this.state = state;
    }
}
