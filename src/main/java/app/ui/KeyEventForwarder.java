/*
 * Reports each key-down to KeyEventReporter without consuming it.
 */
package app.ui;

import android.view.KeyEvent;

public final class KeyEventForwarder implements KeyEventListener {
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        KeyEventReporter.INSTANCE.reportKey(keyCode, event);
        // Returning false lets the key continue to other handlers.
        return false;
    }
}
