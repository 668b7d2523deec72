/*
 * Refreshes the owning share view's controller when invoked and does nothing if the view has no
 * controller.
 */
package app.ui;

public final class ContactsRefreshCallback implements ShareActionCallback2 {
    public final MinisInternalShareView owner;

    public ContactsRefreshCallback(MinisInternalShareView minisInternalShareView) {
        this.owner = minisInternalShareView;
    }

    @Override
    public final void invoke() {
        // The controller is read at call time, so one set after construction is used.
        ShareController shareController = owner.controller;
        if (shareController != null) {
            shareController.refresh();
        }
    }
}
