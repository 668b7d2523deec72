package app.ui;

import android.widget.FrameLayout;

/**
 * Same steps as ChipDismissHandler, but for a ChipView: detach the frame, hide it with visibility
 * 8 (View.GONE), then drop it from attachedViews, whatever the callback arguments say.
 */
public final class ChipDismissListener implements PanelMoveListener {
    public final FrameLayout view;
    public final ChipView chipView;

    public ChipDismissListener(FrameLayout frameLayout, ChipView chipView) {
        this.view = frameLayout;
        this.chipView = chipView;
    }

    @Override // X.PanelMoveListener
    public final void onPanelMoved(AnimatedProperty animatedProperty, boolean z, float f, float f2) {
        ViewUtils5.detachView(this.view);
        ViewUtils5.setVisibilityOf(8, this.view);
        this.chipView.attachedViews.remove(this.view);
    }
}
