/*
 * Zero-argument callback that captures the preview's bounds holder, media item, dismiss flag
 * holder, animation boxes, coroutine scope and dismiss callback. Each invocation hands all of them
 * to AlbumPreviewKt.animateDismissToSource together with the string "back". It keeps no state
 * between calls, so every invocation passes the same captured references, and the callee sees any
 * changes made to the bounds holder or the boxed animatables since construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BackPressAction extends LambdaBase implements Function0 {
    public final BoundsStateHolder boundsState;
    public final SocMediaResource resource;
    public final boolean animate;
    public final FloatRect2 bounds;
    public final CoroutineContextHolder scope;
    public final MutableValueHolder<Boolean> dismissing;
    public final Animatable2<FloatRect2, RectAnimationVector> boundsAnim;
    public final ValueBox<Animatable2<Float, ScalarAnimationVector>> scaleAnim;
    public final Function1<String, Unit> onDismiss;
    public final ValueBox<Animatable2<Float, ScalarAnimationVector>> alphaAnim;
    public final ValueBox<Animatable2<PackedOffset, OffsetAnimationVector>> translateState;

    public BackPressAction(BoundsStateHolder albumBoundsState, SocMediaResource socMediaResource, boolean z, FloatRect2 floatRect, CoroutineContextHolder coroutineContextHolder, MutableValueHolder<Boolean> mutableValueHolder, Animatable2<FloatRect2, RectAnimationVector> boundsAnim, ValueBox<Animatable2<Float, ScalarAnimationVector>> scaleAnim, Function1<? super String, Unit> function1, ValueBox<Animatable2<Float, ScalarAnimationVector>> alphaAnim, ValueBox<Animatable2<PackedOffset, OffsetAnimationVector>> translateState) {
        // Arity 0 matches the Function0 contract this object implements.
        super(0);
        this.boundsState = albumBoundsState;
        this.resource = socMediaResource;
        this.animate = z;
        this.bounds = floatRect;
        this.scope = coroutineContextHolder;
        this.dismissing = mutableValueHolder;
        this.boundsAnim = boundsAnim;
        this.scaleAnim = scaleAnim;
        // The unchecked cast narrows the wildcard-typed callback so it can be stored and passed on
        // as a plain Function1 of String.
        this.onDismiss = (Function1<String, Unit>) function1;
        this.alphaAnim = alphaAnim;
        this.translateState = translateState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The literal "back" is the only argument not read from a field, so every dismissal
        // started from this callback carries that same string.
        AlbumPreviewKt.animateDismissToSource(this.boundsState, this.resource, this.animate, this.bounds, this.scope, this.dismissing, this.boundsAnim, this.scaleAnim, this.onDismiss, this.alphaAnim, this.translateState, "back");
        return Unit.INSTANCE;
    }
}
