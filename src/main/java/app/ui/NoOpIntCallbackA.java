/*
 * Shared ActionCallback53 instance that ignores every value change.
 */
package app.ui;

public final class NoOpIntCallbackA implements ActionCallback53 {
    public static final NoOpIntCallbackA INSTANCE = new NoOpIntCallbackA();

    @Override
    public final void onValueChanged(int i) {
    }
}
