/*
 * Dismiss callback that, when the dismissal fires, calls updateVisibility(true, false) on the
 * ExtraCardManager captured at construction.
 */
package app.ui;

public final class CardManagerCloseCallbackA implements DismissListener4 {
    public final ExtraCardManager cardManager;

    public CardManagerCloseCallbackA(ExtraCardManager manager) {
        this.cardManager = manager;
    }

    @Override
    public final void onDismiss() {
        ExtraCardManager manager = this.cardManager;
        manager.updateVisibility(true, false);
    }

}
