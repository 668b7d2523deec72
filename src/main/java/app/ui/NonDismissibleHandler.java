/*
 * A back-press callback built with true, whose handler does nothing.
 */
package app.ui;

public final class NonDismissibleHandler extends BackPressCallbackBase {
    public NonDismissibleHandler() {
        super(true);
    }

    @Override
    public final void onBackPressed() {
    }
}
