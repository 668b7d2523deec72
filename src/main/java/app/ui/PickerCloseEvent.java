/*
 * Stateless Action9 event built with the flag false and exposed as the INSTANCE singleton.
 */
package app.ui;

public final class PickerCloseEvent extends Action9 {
    public static final PickerCloseEvent INSTANCE = new PickerCloseEvent();

    public PickerCloseEvent() {
        super(false);
    }
}
