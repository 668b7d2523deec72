package app.ui;

import android.widget.FrameLayout;

/**
 * When the panel move callback fires, detaches the frame through ViewUtils5, hides it with
 * visibility 8 (View.GONE) and removes it from ChipView2's attachedViews. All callback arguments
 * are ignored.
 */
public final class ChipDismissHandler implements PanelMoveListener {
    public final FrameLayout view;
    public final ChipView2 chipView;

    public ChipDismissHandler(FrameLayout frameLayout, ChipView2 chipView2) {
        this.view = frameLayout;
        this.chipView = chipView2;
    }

    @Override // X.PanelMoveListener
    public final void onPanelMoved(AnimatedProperty animatedProperty, boolean z, float f, float f2) {
        ViewUtils5.detachView(this.view);
        ViewUtils5.setVisibilityOf(8, this.view);
        this.chipView.attachedViews.remove(this.view);
    }
}
