/*
 * Dialog key listener that reports the share package as hidden to the panel's lifecycle listener
 * when the back key arrives, and never consumes any key.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class DialogBackKeyListener3 implements DialogInterface.OnKeyListener {
    public final MoreSharePanel dialog;

    public DialogBackKeyListener3(MoreSharePanel moreSharePanel) {
        this.dialog = moreSharePanel;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        // 4 is KEYCODE_BACK
        if (keyCode != 4) {
            return false;
        }
        MoreSharePanel panel = this.dialog;
        // With no lifecycle listener set, back is ignored here.
        ShareEventCallback2 shareEventCallback = panel.lifecycleListener;
        if (shareEventCallback != null) {
            // No key action is checked, so this fires for both the down and the up event of one
            // press.
            shareEventCallback.onSharePackageHidden(panel.sharePackage);
            // Returning false leaves the dialog's own back handling in place.
            return false;
        }
        return false;
    }
}
