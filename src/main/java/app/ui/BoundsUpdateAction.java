/*
 * Two-argument callback that captures a coroutine scope, the bounds holder, the media item, a
 * visibility flag and three boxed animatables. On each call it forwards all of them to
 * AlbumPreviewKt.launchDragAnimation, together with the offset unwrapped from its second argument.
 * The first argument is ignored, and the object keeps no state between calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BoundsUpdateAction extends LambdaBase implements Function2 {
    public final CoroutineContextHolder scope;
    public final BoundsStateHolder boundsState;
    public final SocMediaResource resource;
    public final boolean isVisible;
    public final ValueBox<Animatable2<PackedOffset, OffsetAnimationVector>> offsetState;
    public final ValueBox<Animatable2<Float, ScalarAnimationVector>> scaleState;
    public final ValueBox<Animatable2<Float, ScalarAnimationVector>> boundsScaleState;

    public BoundsUpdateAction(CoroutineContextHolder scope, BoundsStateHolder albumBoundsState, SocMediaResource socMediaResource, boolean z, ValueBox<Animatable2<PackedOffset, OffsetAnimationVector>> offsetState, ValueBox<Animatable2<Float, ScalarAnimationVector>> scaleState, ValueBox<Animatable2<Float, ScalarAnimationVector>> boundsScaleState) {
        super(2);
        this.scope = scope;
        this.boundsState = albumBoundsState;
        this.resource = socMediaResource;
        this.isVisible = z;
        this.offsetState = offsetState;
        this.scaleState = scaleState;
        this.boundsScaleState = boundsScaleState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a PackedOffset, or the cast throws ClassCastException. Only
        // its raw packed long is passed on, not the wrapper.
        AlbumPreviewKt.launchDragAnimation(this.scope, this.boundsState, this.resource, this.isVisible, this.offsetState, this.scaleState, this.boundsScaleState, ((PackedOffset) obj2).packedValue);
        return Unit.INSTANCE;
    }
}
