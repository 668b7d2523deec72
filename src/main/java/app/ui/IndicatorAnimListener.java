/*
 * Feeds each animated fraction from TabIndicatorRecyclerView.animateTo back into updateIndicator
 * for one fixed target position, so the tab strip scrolls frame by frame toward that tab.
 */
package app.ui;

import android.animation.ValueAnimator;

public final class IndicatorAnimListener implements ValueAnimator.AnimatorUpdateListener {

    public final TabIndicatorRecyclerView owner;
    public final int position;

    public IndicatorAnimListener(TabIndicatorRecyclerView recyclerView, int position) {
        this.owner = (TabIndicatorRecyclerView) recyclerView;
        this.position = position;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        TabIndicatorRecyclerView recycler = this.owner;
        int position = this.position;
        Object value = valueAnimator.getAnimatedValue();
        float f = (float) ((Float) value);
        // Passing true zeroes the indicator offsets on every frame, so only the scroll offset
        // animates.
        recycler.updateIndicator(f, position, true);
    }
}
