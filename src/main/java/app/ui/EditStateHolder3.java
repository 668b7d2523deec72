/*
 * Holds an observable edit-flags state whose three flags all start false.
 */
package app.ui;

public final class EditStateHolder3 {
    public final ObservableState3<EditFlags2> state = new ObservableState3<>(new EditFlags2(false, false, false));
}
