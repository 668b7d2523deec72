/*
 * Coroutine body that runs the more-publish click callback stored on the button state. invoke
 * creates a copy bound to the given completion through create and runs it immediately with Unit,
 * ignoring the receiver. The result is Unit, unless the incoming result held a failure, which is
 * rethrown first.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.social.creation.edit.uiview.MorePublishButtonKt$MorePublishButton$1$1", f = "MorePublishButton.kt", l = {}, m = "invokeSuspend")
public final class MorePublishButtonClickJob extends SuspendLambda implements Function2 {
    
    public final ButtonState10 state;

    @Override
    public final Object invokeSuspend(Object result) {
        PerfMonitor.begin("MorePublishButtonKt@9f22.MorePublishButton$1$1");
        CoroutineIntrinsics.getSuspendedMarker();
        ResultUtils.throwOnFailure(result);
        // The callback runs once per resumption, and nothing else on the state is read or changed
        // here.
        this.state.onMorePublishClick.invoke();
        result = Unit.INSTANCE;
        PerfMonitor.end("MorePublishButtonKt@9f22.MorePublishButton$1$1");
        return result;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((MorePublishButtonClickJob) (Object) this.create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation)(new MorePublishButtonClickJob(this.state, (Continuation) completion));
    }

    public MorePublishButtonClickJob(ButtonState10 state, Continuation<? super MorePublishButtonClickJob> completion) {
        super(2, (Continuation) completion);
        this.state = state;
    }
}
