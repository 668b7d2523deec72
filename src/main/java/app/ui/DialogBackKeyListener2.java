/*
 * Sends a dialog's back key to its LiveDialogFragment, so the fragment decides whether the key is
 * consumed.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.bytedance.android.livesdk.LiveDialogFragment;

public final class DialogBackKeyListener2 implements DialogInterface.OnKeyListener {
    public final LiveDialogFragment fragment;

    public DialogBackKeyListener2(LiveDialogFragment liveDialogFragment) {
        this.fragment = liveDialogFragment;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // Back key released
        if (4 != i || 1 != keyEvent.getAction()) {
            // Returning false lets the dialog handle every other key, and the back key's down
            // event, in the normal way.
            return false;
        }
        return this.fragment.onBackPressed();
    }
}
