package app.ui;

import android.widget.FrameLayout;

/**
 * On a panel move, only drops the frame from ChipView2's attachedViews. Unlike ChipDismissHandler,
 * it leaves the frame attached and visible.
 */
public final class ChipWidthDismissHandler implements PanelMoveListener {
    public final ChipView2 chipView;
    public final FrameLayout view;

    public ChipWidthDismissHandler(FrameLayout frameLayout, ChipView2 chipView2) {
        this.chipView = chipView2;
        this.view = frameLayout;
    }

    @Override // X.PanelMoveListener
    public final void onPanelMoved(AnimatedProperty animatedProperty, boolean z, float f, float f2) {
        this.chipView.attachedViews.remove(this.view);
    }
}
