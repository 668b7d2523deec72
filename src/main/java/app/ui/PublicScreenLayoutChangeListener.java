/*
 * Forwards size changes of the public-screen view to every item listener registered with the
 * widget's presenter, together with the size of the anchor view's parent. The parent size is read
 * lazily and cached in width and height.
 */
package app.ui;

import android.view.View;
import android.view.ViewParent;

import com.bytedance.android.live.publicscreen.impl.widget.PublicScreenWidget;

import java.util.ArrayList;

public final class PublicScreenLayoutChangeListener implements View.OnLayoutChangeListener {
    public final View anchorView;
    public final PublicScreenWidget widget;
    public int width;
    public int height;

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The parent size is read again on each layout until both values are nonzero, so an early
        // pass that sees a zero-sized parent does not stick. If the parent is not a View, the
        // cache stays at zero.
        if (this.width == 0 || this.height == 0) {
            ViewParent parent = this.anchorView.getParent();
            if (parent instanceof View) {
                View parentView = (View) parent;
                this.width = parentView.getWidth();
                this.height = parentView.getHeight();
            }
        }
        int newWidth = right - left;
        int newHeight = bottom - top;
        BasePublicScreenPresenter presenter = this.widget.publicScreenPresenter;
        // Nothing is dispatched without a presenter, a positive cached parent size and a positive
        // new size. For example, left 10 and right 10 give width 0, and that layout is skipped.
        if (presenter != null && this.width > 0 && this.height > 0 && newWidth > 0) {
            if (newHeight > 0) {
                int pw = this.width;
                int ph = this.height;
                for (PublicScreenItemListener listener : (ArrayList<PublicScreenItemListener>) (ArrayList) presenter.listenerRegistry.listeners) {
                    listener.onLayoutSizeChanged(newWidth, newHeight, pw, ph);
                }
            }
        }
    }

    public PublicScreenLayoutChangeListener(PublicScreenWidget widget, View anchorView) {
        this.widget = widget;
        this.anchorView = anchorView;
    }
}
