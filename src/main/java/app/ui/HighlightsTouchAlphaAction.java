/*
 * A coroutine body that takes the coroutine scope passed to create and launches two sibling
 * coroutines in it. One runs TouchAlphaPulse on the alpha animatable; the other runs
 * TouchOffsetReset on the offset animatable. Neither launch is awaited, so the body ends at once
 * while both animations run concurrently in the caller's scope. The value returned is the second
 * job, not Unit. L$0 carries the scope from create to invokeSuspend.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.story.highlights.creation.widget.HighlightsCoverCropperKt$HighlightsCoverCropper$touchAlphaModifier$1$1$1$3$1", f = "HighlightsCoverCropper.kt", l = {}, m = "invokeSuspend")
public final class HighlightsTouchAlphaAction extends SuspendLambda implements Function2 {
    // Set by create to the scope argument; invokeSuspend casts it to CoroutineScope2.
    public Object L$0;
    public final Animatable2<Float, AnimationVector> $touchAlpha;
    public final Animatable2<Offset, AnimationVector2D> $touchOffset;

    public HighlightsTouchAlphaAction(Animatable2<Float, AnimationVector> touchAlpha, Animatable2<Offset, AnimationVector2D> touchOffset, Continuation<? super HighlightsTouchAlphaAction> continuation) {
        super(2, continuation);
        this.$touchAlpha = touchAlpha;
        this.$touchOffset = touchOffset;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        HighlightsTouchAlphaAction highlightsTouchAlphaAction = new HighlightsTouchAlphaAction(this.$touchAlpha, this.$touchOffset, (Continuation) completion);
        // Storing the receiver here lets invokeSuspend launch into it. invoke always calls create
        // first, so L$0 is set before the body runs.
        highlightsTouchAlphaAction.L$0 = value;
        return (Continuation<Unit>) (Continuation) highlightsTouchAlphaAction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((HighlightsTouchAlphaAction) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("HighlightsCoverCropperKt@f4fc.HighlightsCoverCropper$touchAlphaModifier$1$1$1$3$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        CoroutineScope2 coroutineScope2 = (CoroutineScope2) this.L$0;
        // The pulse job is not kept, so it can only be cancelled through its scope.
        CoroutineLauncher6.launch(coroutineScope2, null, null, new TouchAlphaPulse(this.$touchAlpha, null), 3);
        // Only this offset job is returned, so a caller holding the result can wait on or cancel
        // just the offset reset.
        Job jobLaunch = CoroutineLauncher6.launch(coroutineScope2, null, null, new TouchOffsetReset(this.$touchOffset, null), 3);
        TraceLogger.end("HighlightsCoverCropperKt@f4fc.HighlightsCoverCropper$touchAlphaModifier$1$1$1$3$1");
        return jobLaunch;
    }
}
