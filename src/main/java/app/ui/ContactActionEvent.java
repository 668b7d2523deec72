/*
 * Action carrying a ButtonState5; BaseContactPresenter.setAction dispatches it, tracked as
 * "confirm".
 */
package app.ui;

public final class ContactActionEvent extends ContactAction {
    public final ButtonState5 event;

    public ContactActionEvent(final ButtonState5 event) {
        this.event = event;
    }
}
