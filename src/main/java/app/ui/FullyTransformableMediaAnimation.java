/*
 * Suspend block that starts two sibling coroutines in the scope it receives as its receiver. One
 * moves the boxed scale animatable toward targetScale. The other animates the offset using
 * containerSize and is the only job given onFinished. invoke builds a fresh copy through create,
 * which stores the receiver in scope, and then runs invokeSuspend once. That body only launches
 * the two jobs and returns Unit without waiting for either of them, so the block finishes before
 * the animations do.
 */
package app.ui;

import coroutines.BaseContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.social.creation.mediapicker.ui.preview.FullscreenMediaPreviewPageKt$FullyTransformableMedia$animateImageTransformTo$2", f = "FullscreenMediaPreviewPage.kt", l = {}, m = "invokeSuspend")
public final class FullyTransformableMediaAnimation extends SuspendBlock implements Function2 {
    // Written only by create on the new copy; invokeSuspend casts it to CoroutineContextHolder, so
    // the receiver passed to invoke must be one.
    public Object scope;
    public final ValueBox<Animatable2<Float, ScalarAnimationVector>> scaleState;
    public final float targetScale;
    public final ValueBox<Animatable2<PackedOffset, OffsetAnimationVector>> offsetState;
    public final long containerSize;
    public final Function0<Unit> onFinished;

    public FullyTransformableMediaAnimation(ValueBox<Animatable2<Float, ScalarAnimationVector>> scaleState, float targetScale, ValueBox<Animatable2<PackedOffset, OffsetAnimationVector>> offsetState, long containerSize, Function0<Unit> onFinished, ContinuationHandle<? super FullyTransformableMediaAnimation> continuation) {
        super (2, (ContinuationHandle) continuation);
        this.scaleState = scaleState;
        this.targetScale = targetScale;
        this.offsetState = offsetState;
        this.containerSize = containerSize;
        this.onFinished = onFinished;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each call runs on a new instance, so this object's own scope field is never written
        // here.
        return ((BaseContinuation) (Object) create(obj, (ContinuationHandle) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final ContinuationHandle<Unit> create(Object obj, ContinuationHandle<?> continuation) {
        FullyTransformableMediaAnimation animation = new FullyTransformableMediaAnimation(this.scaleState, this.targetScale, this.offsetState, this.containerSize, this.onFinished, (ContinuationHandle) continuation);
        animation.scope = obj;
        return (ContinuationHandle<Unit>) (ContinuationHandle) animation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FullscreenMediaPreviewPageKt@a504.FullyTransformableMedia$animateImageTransformTo$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        // Rethrows if the resumed value carries a failure, before either job is launched.
        ResultUtils.throwOnFailure(obj);
        CoroutineContextHolder coroutineScope = (CoroutineContextHolder) this.scope;
        // The two null arguments with mask 3 leave the first two optional launch parameters at
        // their defaults; the same holds for the second launch.
        CoroutineLauncher6.launch$default(coroutineScope, null, null, new AnimateScaleTo(this.scaleState, this.targetScale, null), 3);
        CoroutineLauncher6.launch$default(coroutineScope, null, null, new AnimateTransformThenCallback(this.offsetState, this.containerSize, this.onFinished, null), 3);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("FullscreenMediaPreviewPageKt@a504.FullyTransformableMedia$animateImageTransformTo$2");
        return unit;
    }
}
