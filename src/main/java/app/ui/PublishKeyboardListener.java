/*
 * Listens for index events. On selection, when FilterGate allows, it logs the event and shows the
 * CoverSelectView overflow. On reselection it always hides the overflow, and dismissal does
 * nothing.
 */
package app.ui;

public final class PublishKeyboardListener implements IndexListener2 {
    public final CoverSelectView controller;

    public PublishKeyboardListener(CoverSelectView controller) {
        this.controller = controller;
    }

    @Override
    public void onItemSelected(int i) {
        if (FilterGate.isEnabled()) {
            Logger11.log("backPublish", "keyboardShow");
            controller.setOverflowVisible(true);
        }
    }

    @Override
    public void onItemReselected(int i) {
        controller.setOverflowVisible(false);
    }

    @Override
    public void onItemDismissed(int i) {
    }
}
