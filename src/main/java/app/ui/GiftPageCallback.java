package app.ui;

import com.bytedance.android.livesdk.gift.model.GiftPage;

import java.util.List;

/**
 * Callback for gift page loading events, giving callers a chance to display
 * gift pages or handle error states.
 */
public interface GiftPageCallback {
    /**
     * Callers here forward only the page list. Strategy data and timestamps never reach this.
     */
    void showPages(List<? extends GiftPage> pages);

    void onError(Exception exception, GiftPanelState3 panelState);
}
