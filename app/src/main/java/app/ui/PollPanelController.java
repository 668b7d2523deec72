/*
 * Interface for a panel that takes refresh listeners, can be dismissed and reports whether it is
 * showing.
 */
package app.ui;

public interface PollPanelController {
    void addListener(StickerRefreshListener listener);

    void removeListener(StickerRefreshListener listener);
    void dismiss();

    boolean isShowing();
}
