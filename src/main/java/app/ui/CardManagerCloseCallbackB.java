/*
 * Behaves like CardManagerCloseCallbackA: on dismissal it calls updateVisibility(true, false) on
 * the captured manager.
 */
package app.ui;

public final class CardManagerCloseCallbackB implements DismissListener4 {

    public final ExtraCardManager cardManager;

    public CardManagerCloseCallbackB(ExtraCardManager manager) {
        this.cardManager = manager;
    }

    @Override
    public final void onDismiss() {
        ExtraCardManager manager = this.cardManager;
        manager.updateVisibility(true, false);
    }
}
