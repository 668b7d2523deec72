/*
 * Reacts to feed load events for one offline mode switch component by writing that component's
 * fields. A fresh result resets lastPosition to -1. A further page of items, while a gate is on
 * and the status view flag is set, hides all page status views and clears the flag. The remaining
 * callbacks do nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.offlinemode.ui.popup.OfflineModeSwitchComponent;
import com.ss.android.ugc.feed.platform.panel.pagestate.IPageStateAbility;

import java.util.List;
import java.util.Map;

/**
 * Feed load listener of the offline mode switch component: resets its position on a new
 * result and hides the page status views once more items have loaded.
 */
public final class OfflineModeLoadCallback implements FeedLoadCallback {

    public final OfflineModeSwitchComponent component;

    public OfflineModeLoadCallback(OfflineModeSwitchComponent component) {
        this.component = component;
    }

    @Override
    public final void onLegacyResult(int result, String key, List widgets) {
    }

    @Override
    public final void onPageResult(int i, int i2, String str, List widgets, List awemes) {
    }

    @Override
    public final void onFeedReceived(List<? extends Aweme> widgets) {
        this.component.lastPosition = -1;
    }

    @Override
    public final void onItemUpdated(int i, Aweme aweme, String key) {
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onMoreReceived(List<? extends Aweme> widgets) {
        // Both conditions must hold; once the flag is cleared, later pages skip hideAllStatusView
        // until something sets the flag again.
        if (OfflineModeGate2.isEnabled() && this.component.statusViewShowing) {
            OfflineModeSwitchComponent.LOGGER.log("onLoadMoreResultLegacy: hideAllStatusView");
            IPageStateAbility value = (IPageStateAbility) this.component.pageStateAbility.getValue();
            if (value != null) {
                value.hideAllStatusView();
            }
            // Cleared even when no page state ability is bound.
            this.component.statusViewShowing = false;
        }
    }

    @Override
    public final void onExtraData(Map map) {
    }
}
