/*
 * Holds an animator and a view plus mutable fields: the screen-inset listener writes insetTop, and
 * the padding listener derives inPaddingRange from it.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;

public final class TabIndicatorState {
    public int insetTop;
    public boolean inPaddingRange;
    public ValueAnimator pendingAnimator;
    public final ValueAnimator animator;
    public final View view;

    public TabIndicatorState(ValueAnimator valueAnimator, View view) {
        this.animator = valueAnimator;
        this.view = view;
    }
}
