/*
 * Declares what a host fragment offers the quick emoji panel: action dispatch, visibility
 * callbacks and state.
 */
package app.ui;

public interface QuickEmojiPanelHost {
    void dispatchAction(FeedItemData action);

    void onPanelHidden();

    void onPanelShown();

    void setPanelVisible(boolean visible);

    HostStateHolder getState();
}
