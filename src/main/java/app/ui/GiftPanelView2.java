/*
 * Callbacks the gift panel presenter drives; GiftExclusivePageFilter calls showPages, which
 * receives null when no page list was loaded.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.model.GiftPage;

import java.util.List;

public interface GiftPanelView2 {
    void setLoadingVisible(boolean visible);
    void updateTabSelection(int pageIndex, boolean isSelected, boolean forceUpdate);
    void showLoading();
    void refresh();
    void hide();
    void dismiss();
    void updateCoinCount(int count);
    void updateState(GiftPanelState2 state);
    void showPages(List<? extends GiftPage> pages);
}
