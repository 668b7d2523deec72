/*
 * Keeps a row of indicator views in step with the pager: each time a page is selected, the child
 * at that index is marked selected and every other child is unselected. If the position is outside
 * the child range, every indicator ends up unselected.
 */
package app.ui;

import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class IndicatorPageListener extends PageChangeListener8 {
    public final ActivityWrapper pager;
    public final LinearLayout indicator;

    public IndicatorPageListener(ActivityWrapper activityWrapper, LinearLayout linearLayout) {
        this.pager = activityWrapper;
        this.indicator = linearLayout;
    }

    @Override
    public final void onPageSelected(int position) {
        ActivityWrapper activityWrapper = this.pager;
        ViewGroup viewGroup = this.indicator;
        // The only effect is a NullPointerException when pager is null; the pager is otherwise
        // unused here.
        activityWrapper.getClass();
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            viewGroup.getChildAt(i).setSelected(i == position);
        }
    }
}
