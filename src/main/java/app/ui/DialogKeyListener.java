/*
 * Routes the dialog's back key to the DialogLeaf, acting once per press on key release.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.bytedance.android.livesdk.ui.framework.DialogLeaf;

public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final DialogLeaf leaf;

    public DialogKeyListener(DialogLeaf dialogLeaf) {
        this.leaf = dialogLeaf;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Back key-down events and all other keys return false, so they are left unconsumed for
        // the dialog's default handling.
        if (KeyEvent.KEYCODE_BACK != keyCode || KeyEvent.ACTION_UP != keyEvent.getAction()) {
            return false;
        }
        this.leaf.onBackPressed();
        return true;
    }
}
