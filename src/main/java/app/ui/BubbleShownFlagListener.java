/*
 * Popup show listener that records in a shared settings flag that the bubble has been shown.
 */
package app.ui;

public final class BubbleShownFlagListener implements PopupShowListener {

    public static final BubbleShownFlagListener INSTANCE = new BubbleShownFlagListener();

    @Override
    public final void onShow() {
        MultiGuestSettings.bubbleShown.set(true);
    }
}
