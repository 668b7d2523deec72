package app.ui;

import android.widget.FrameLayout;

/**
 * On a panel move, only drops the frame from the ChipView's attachedViews. Unlike
 * ChipDismissListener, it leaves the frame attached and visible.
 */
public final class ChipDismissListenerAlt implements PanelMoveListener {
    public final ChipView chipView;
    public final FrameLayout view;

    public ChipDismissListenerAlt(FrameLayout frameLayout, ChipView chipView) {
        this.chipView = chipView;
        this.view = frameLayout;
    }

    @Override // X.PanelMoveListener
    public final void onPanelMoved(AnimatedProperty animatedProperty, boolean z, float f, float f2) {
        this.chipView.attachedViews.remove(this.view);
    }
}
