/*
 * InsetsHandler that returns the insets it receives unchanged and reports a height of zero for any
 * input.
 */
package app.ui;

import android.view.WindowInsets;

public final class NoOpInsetsHandler implements InsetsHandler {
    @Override
    public final WindowInsets applyInsets(WindowInsets insets) {
        return insets;
    }

    @Override
    public final int getInsetHeight(WindowInsets insets) {
        return 0;
    }
}
