/*
 * Panel event listener that acts only when the panel closes: it hides the panel's cameraProxy
 * layout, and skips that step when the layout is null. The open, resume, pause and detach
 * callbacks do nothing.
 */
package app.ui;

import android.widget.LinearLayout;

import com.bytedance.android.livesdk.gift.base.business.dialog.v2.favorite.GiftFavoritePanelAssem;

/**
 * 收藏面板事件回调
 */
public final class FavoritePanelCallback implements LiveEventListener {
    public final GiftFavoritePanelAssem panel;

    public FavoritePanelCallback(GiftFavoritePanelAssem panel) {
        this.panel = panel;
    }

    @Override
    public final void onPanelOpened() {}

    @Override
    public final void onPanelClosed(LiveEvent event) {
        LinearLayout layout = panel.cameraProxy;
        if (layout != null) {
            // Passes 8 as the visibility value for the layout.
            ViewUtils5.setVisibility(8, layout);
        }
    }

    @Override
    public final void onPanelResumed() {}

    @Override
    public final void onPanelPaused() {}

    @Override
    public final void onPanelDetached(LiveEventError reason) {}
}
