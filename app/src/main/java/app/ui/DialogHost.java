/*
 * Contract for a dialog-like object that exposes its window, a way to dismiss it, and its tag.
 */
package app.ui;

import android.view.Window;

public interface DialogHost {
    Window getWindow();

    void dismiss();

    Object getTag();
}
