/*
 * Mirrors the load-more indicator into the clear-mode panel. Showing it sets swipeLocked and
 * reports "loadmore_show" with true; hiding it clears the flag and reports "loadmore_hide" with
 * false.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.panel.clearmode.ClearModePanelComponent;

public final class ClearModeLoadMoreListener extends BaseHideListener {
    public final ClearModePanelComponent panel;

    public ClearModeLoadMoreListener(ClearModePanelComponent clearModePanelComponent) {
        super();
        this.panel = clearModePanelComponent;
    }

    @Override
    public final void onHide() {
        ClearModePanelComponent clearModePanelComponent = this.panel;
        // The flag check makes the report fire only on a real transition, so an onHide without a
        // preceding onShow sends nothing.
        if (!clearModePanelComponent.swipeLocked) {
            return;
        }
        clearModePanelComponent.swipeLocked = false;
        clearModePanelComponent.sendClearModeStatus("loadmore_hide", false);
        this.panel.logger.info("DefaultLoadMoreUiListene onHide()");
    }

    @Override
    public final void onShow() {
        ClearModePanelComponent clearModePanelComponent = this.panel;
        // A second onShow while the panel is already locked is ignored, so the status is not sent
        // twice.
        if (clearModePanelComponent.swipeLocked) {
            return;
        }
        clearModePanelComponent.swipeLocked = true;
        clearModePanelComponent.sendClearModeStatus("loadmore_show", true);
        this.panel.logger.info("DefaultLoadMoreUiListene onShow()");
    }
}
