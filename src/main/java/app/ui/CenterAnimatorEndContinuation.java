/*
 * Coroutine body that selects the current event on the countdown sticker edit view. It never
 * suspends, so it finishes in one step and returns Unit. Trace begin and end markers bracket each
 * run.
 */
package app.ui;

import coroutines.BaseContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.live.liveevent.sticker.view.LiveEventCountDownStickerEditView$onStartCenterAnimatorEnd$3$1", f = "LiveEventCountDownStickerEditView.kt", l = {}, m = "invokeSuspend")
public final class CenterAnimatorEndContinuation extends SuspendLambda implements Function2 {

    public final LiveEventCountDownStickerView editView;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("LiveEventCountDownStickerEditView@519b.onStartCenterAnimatorEnd$3$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // Rethrows when the resumed result carries a failure, so selectCurrentEvent is not reached
        // after an error.
        ResultUtils.throwOnFailure(result);
        editView.selectCurrentEvent();
        final Unit unit = Unit.INSTANCE;
        TraceLogger.end("LiveEventCountDownStickerEditView@519b.onStartCenterAnimatorEnd$3$1");
        return unit;
    }

    public CenterAnimatorEndContinuation(LiveEventCountDownStickerView editView, Continuation<? super CenterAnimatorEndContinuation> completion) {
        super(2, completion);
        this.editView = editView;
    }

    @Override
    public final Continuation<Unit> create(Object o, Continuation<?> completion) {
        // Builds a new instance bound to the same edit view for each launch.
        return (Continuation) new CenterAnimatorEndContinuation(editView, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Creates a new instance and runs its body at once, with Unit as the starting result.
        return ((BaseContinuation) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

}
