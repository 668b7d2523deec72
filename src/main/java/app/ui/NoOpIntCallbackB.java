/*
 * Second shared ActionCallback53 whose onValueChanged discards its argument.
 */
package app.ui;

public final class NoOpIntCallbackB implements ActionCallback53 {
    public static final NoOpIntCallbackB INSTANCE = new NoOpIntCallbackB();

    @Override
    public final void onValueChanged(int i) {
    }
}
