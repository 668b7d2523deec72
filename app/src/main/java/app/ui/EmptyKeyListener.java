/*
 * Dialog key listener offered as one shared static instance.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class EmptyKeyListener implements DialogInterface.OnKeyListener {
    public static final EmptyKeyListener instance = new EmptyKeyListener();

    // Consumes every key event
    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent event) {
        // Returning true tells the dialog the event is handled, so its default key handling,
        // including cancel on back, is skipped.
        return true;
    }
}
