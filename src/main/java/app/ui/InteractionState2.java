/*
 * Per-component interaction record: an enabled flag, a holder of the current RippleAlpha, a float
 * animatable, a list of interactions and the current press.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class InteractionState2 {
    public final ValueHolder2<RippleAlpha> alphaState;
    public final Animatable2<Float, FloatAnimationVector> animatable;
    public final boolean enabled;
    public final List<TuxSwitchState> interactions = new ArrayList<>();
    public TuxSwitchState pressInteraction;

    public InteractionState2(MutableValueHolder mutableValueHolder, boolean z) {
        this.enabled = z;
        this.alphaState = mutableValueHolder;
        // The animatable starts at 0f until something animates it.
        this.animatable = AnimatableFactory.create(Float.valueOf(0.0f));
    }
}
