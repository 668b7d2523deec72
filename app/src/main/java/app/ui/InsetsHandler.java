/*
 * Contract for passing window insets through and reporting a height from them.
 */
package app.ui;

import android.view.WindowInsets;

public interface InsetsHandler {
    WindowInsets applyInsets(WindowInsets insets);

    int getInsetHeight(WindowInsets insets);
}
