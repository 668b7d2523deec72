/*
 * Provides one shared, stateless key listener that makes a dialog swallow the back key.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class EnrollKeyListener implements DialogInterface.OnKeyListener {
    public static final EnrollKeyListener instance = new EnrollKeyListener();

    // Consumes the back key
    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Any other key returns false, so the dialog handles it as usual. Both key-down and key-up
        // back events are consumed.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
