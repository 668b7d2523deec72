/*
 * Three-argument callback invoked with two packed offsets and a float. When shouldAnimate is
 * false, it reads the image and container rectangles from the shared bounds holder and launches a
 * FullyTransformableMediaAnimation2 job in the captured scope with them, the float, fling, the
 * resource and both offsets. Otherwise it does nothing, and in both cases it returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource;

import kotlin.Unit;

public final class GestureEndCallback extends LambdaBase implements ThreeArgCallback {
    public final boolean shouldAnimate;
    public final BoundsStateHolder boundsState;
    public final CoroutineContextHolder scope;
    public final ValueBox<Animatable2<Float, ScalarAnimationVector>> scaleState;
    public final boolean fling;
    public final SocMediaResource resource;
    public final ValueBox<Animatable2<PackedOffset, OffsetAnimationVector>> offsetState;

    public GestureEndCallback(boolean z, BoundsStateHolder boundsState, CoroutineContextHolder coroutineContextHolder, ValueBox<Animatable2<Float, ScalarAnimationVector>> scaleState, boolean z2, SocMediaResource socMediaResource, ValueBox<Animatable2<PackedOffset, OffsetAnimationVector>> offsetState) {
        super(3);
        this.shouldAnimate = z;
        this.boundsState = boundsState;
        this.scope = coroutineContextHolder;
        this.scaleState = scaleState;
        this.fling = z2;
        this.resource = socMediaResource;
        this.offsetState = offsetState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The first two arguments must be PackedOffset and the third a Number. They are unwrapped
        // before the flag check, so a wrong type throws even when no job would be launched.
        long j = ((PackedOffset) obj).packedValue;
        long j2 = ((PackedOffset) obj2).packedValue;
        float fFloatValue = ((Number) obj3).floatValue();
        if (!this.shouldAnimate) {
            BoundsStateHolder albumBoundsState = this.boundsState;
            // The rectangles are read at call time, so the job receives whatever bounds the holder
            // holds then, not those present at construction.
            FloatRect2 imageBounds = albumBoundsState.imageBoundsInParent;
            FloatRect2 containerBounds = albumBoundsState.containerBounds;
            CoroutineLauncher6.launch$default(this.scope, null, null, new FullyTransformableMediaAnimation2(this.scaleState, fFloatValue, this.fling, containerBounds, this.resource, j, imageBounds, j2, this.offsetState, null), 3);
        }
        return Unit.INSTANCE;
    }
}
