/*
 * Wraps one LayoutTransition, supplied at construction, in a public final field.
 */
package app.ui;

import android.animation.LayoutTransition;

public final class LayoutTransitionHolder {
    public final LayoutTransition transition;

    public LayoutTransitionHolder(LayoutTransition layoutTransition) {
        this.transition = layoutTransition;
    }
}
