/*
 * Layout listener that vertically centres the shadow assem's indicator view against the observed
 * view whenever the observed view's size changes. It remembers the last width and height, so
 * repeated layout passes with the same size do no work. It then writes the computed top margin
 * back through ViewUtils2.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.ui.feed.photos.assem.PhotoModePanelControlShadowAssem;

public final class PanelMarginListener implements View.OnLayoutChangeListener {
    public final PhotoModePanelControlShadowAssem assem;
    public int lastWidth;
    public int lastHeight;

    public PanelMarginListener(PhotoModePanelControlShadowAssem photoModePanelControlShadowAssem) {
        this.assem = photoModePanelControlShadowAssem;
        // A laid-out view never reports a size of -1, so the first layout change always goes on to
        // compute the margin.
        this.lastWidth = -1;
        this.lastHeight = -1;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        if (view == null) {
            return;
        }
        // Only a change in width or height triggers recomputation; a move with the same size is
        // ignored.
        if (this.lastWidth == view.getWidth() && this.lastHeight == view.getHeight()) {
            return;
        }
        this.lastWidth = view.getWidth();
        this.lastHeight = view.getHeight();
        View indicator = this.assem.indicatorView;
        ViewGroup.LayoutParams layoutParams = null;
        if (indicator != null) {
            layoutParams = indicator.getLayoutParams();
        }
        // If the indicator is missing or its params lack margins, the margin is left alone, but
        // the new size has already been recorded above.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
            PhotoModePanelControlShadowAssem photoModePanelControlShadowAssem = this.assem;
            if (marginParams != null) {
                // Uses half the gap between the declared height and the actual height. For
                // example, a declared height of 120 and an actual height of 80 give a top margin
                // of (120 - 80) / 2 = 20.
                marginParams.topMargin = (view.getLayoutParams().height - view.getHeight()) / 2;
                if (photoModePanelControlShadowAssem.indicatorView != null) {
                    // Hands the changed params back through ViewUtils2 instead of relying only on
                    // the field being changed in place.
                    ViewUtils2.setLayoutParams(photoModePanelControlShadowAssem.indicatorView, marginParams);
                }
            }
        }
    }
}
