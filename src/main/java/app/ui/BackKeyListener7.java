/*
 * Dialog key listener tied to a BaseDialogFragment that checks for the back key (key code 4,
 * KeyEvent.KEYCODE_BACK) yet always returns false. Every key event, including back, therefore goes
 * on to the dialog's default handling.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.bytedance.android.live.core.widget.BaseDialogFragment;

public final class BackKeyListener7 implements DialogInterface.OnKeyListener {
    public final BaseDialogFragment owner;

    public BackKeyListener7(BaseDialogFragment baseDialogFragment) {
        this.owner = baseDialogFragment;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int i2, KeyEvent keyEvent) {
        BaseDialogFragment baseDialogFragment = this.owner;
        baseDialogFragment.getClass();
        if (4 == i2) {
            keyEvent.getAction();
        }
        return false;
    }
}
