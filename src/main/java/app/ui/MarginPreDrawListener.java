/*
 * Adjusts the auth hint row's vertical margins once, on the first pre-draw pass where both its
 * parent and its grandparent are views. The holder's constructor registers the listener and stores
 * it in a ValueBox, which the listener reads to unregister itself from the row's ViewTreeObserver.
 * Until both parents exist it returns true and stays registered, so drawing goes on and the check
 * repeats on later passes.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

public final class MarginPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final AuthHintViewHolder holder;
    /**
     * Set after construction to point at this listener, so onPreDraw can remove itself.
     */
    public final ValueBox<ViewTreeObserver.OnPreDrawListener> listenerRef;

    public MarginPreDrawListener(AuthHintViewHolder authHintViewHolder,
            ValueBox<ViewTreeObserver.OnPreDrawListener> valueBox) {
        this.holder = authHintViewHolder;
        this.listenerRef = valueBox;
    }

    // Splits the container's free height evenly between the title's top and the subtitle's bottom margin.
    @Override
    public final boolean onPreDraw() {
        ViewParent parent = this.holder.rootView.getParent();
        ViewParent grandParent;
        if (parent != null) {
            grandParent = parent.getParent();
        } else {
            grandParent = null;
        }
        View container;
        if (grandParent instanceof View) {
            container = (View) grandParent;
        } else {
            container = null;
        }
        if (container != null) {
            int measuredHeight = container.getMeasuredHeight();
            ViewParent directParent = this.holder.rootView.getParent();
            if (directParent instanceof View) {
                View parentView = (View) directParent;
                int measuredHeight2 = parentView.getMeasuredHeight();
                // Removed before the margins change, so the relayout it requests cannot run the
                // adjustment a second time.
                ViewUtils.removeOnPreDrawListener(this.holder.rootView.getViewTreeObserver(), this.listenerRef.element);
                // The height the grandparent has beyond the parent. It is negative when the parent
                // is taller.
                int freeHeight = measuredHeight - measuredHeight2;
                ViewGroup.LayoutParams titleParams = this.holder.titleView.getLayoutParams();
                int withTopMargin = freeHeight
                        + (titleParams instanceof ViewGroup.MarginLayoutParams
                                ? ((ViewGroup.MarginLayoutParams) titleParams).topMargin : 0);
                ViewGroup.LayoutParams subtitleParams = this.holder.subtitleView.getLayoutParams();
                int bottomMargin;
                if (subtitleParams instanceof ViewGroup.MarginLayoutParams) {
                    bottomMargin = ((ViewGroup.MarginLayoutParams) subtitleParams).bottomMargin;
                } else {
                    bottomMargin = 0;
                }
                // For example, 200px free height, a 20px title top and a 40px subtitle bottom give
                // (220 + 40) / 2 = 130px for both margins. A negative or small result is raised to
                // the 12-unit minimum.
                int margin = (withTopMargin + bottomMargin) / 2;
                if (margin < DimensionUtils.toPixels(DpConverter.dp(12))) {
                    margin = DimensionUtils.toPixels(DpConverter.dp(12));
                }
                ViewGroup.LayoutParams layoutParams = this.holder.titleView.getLayoutParams();
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = margin;
                }
                ViewGroup.LayoutParams layoutParams2 = this.holder.subtitleView.getLayoutParams();
                if (layoutParams2 instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) layoutParams2).bottomMargin = margin;
                }
                this.holder.titleView.requestLayout();
                // Returning false cancels this drawing pass, so the next pass draws with the new
                // margins.
                return false;
            }
        }
        return true;
    }
}
