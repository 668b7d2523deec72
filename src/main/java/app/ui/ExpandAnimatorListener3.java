/*
 * Animator listener for showing or hiding a pick list inside a bar view. At start it makes the
 * list and the bar content visible, and the divider too when the bar allows dividers and its
 * adapter has items. At end, when collapsing, it pins the list height to 0. It then sets the bar's
 * list and divider visibility to match expanded and posts a follow-up runnable to the list.
 */
package app.ui;

import Y.ARunnableS109S0100000_24;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class ExpandAnimatorListener3 extends AnimatorListenerAdapter {
    public final PickRecyclerView view;
    public final GiftPickBarView barView;
    public final boolean expanded;

    public ExpandAnimatorListener3(PickRecyclerView view, GiftPickBarView barView, boolean expanded) {
        this.view = view;
        this.barView = barView;
        this.expanded = expanded;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Only a collapse pins the height, so the list stays closed after the animator stops.
        if (!expanded) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // The height is zeroed only for constraint-type params; with other params the height
            // stays where the animation left it.
            ViewGroup.MarginLayoutParams params = layoutParams instanceof ConstraintLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
            if (params != null) {
                params.height = 0;
                ViewHelper.prepare(view);
                view.setLayoutParams(params);
                view.requestLayout();
            }
        }
        barView.setRecyclerViewVisible(expanded);
        barView.setDividerVisible(expanded);
        HandlerHook.viewPost(view, new ARunnableS109S0100000_24(view, 13));
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        // Both views are shown before the first frame in either direction, so an expanding list is
        // visible while it grows.
        ViewUtils.setVisible(view);
        ViewUtils.setVisible(barView.contentView);
        if (barView.dividerEnabled) {
            RecyclerAdapter adapter = barView.adapter;
            if (adapter != null && adapter.getItemCount() > 0) {
                ViewUtils.setVisible(barView.dividerView);
            }
        }
    }
}
