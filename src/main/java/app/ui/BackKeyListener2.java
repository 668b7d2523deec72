/*
 * Turns a released back key on the container dialog into a ClickReturnContinuation launched in the
 * dialog's lifecycle scope.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.android.live.effect.karaoke.view.KaraokeContainerDialog;

public final class BackKeyListener2 implements DialogInterface.OnKeyListener {
    public final KaraokeContainerDialog dialog;

    public BackKeyListener2(KaraokeContainerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Only a released back key is handled
        if (keyCode != 4 || keyEvent.getAction() != 1) {
            // Returning false leaves every other key, and the key press itself, to the dialog's
            // normal handling.
            return false;
        }
        CoroutineLauncher3.launch(LifecycleOwnerKt.getLifecycleScope(this.dialog), null, null, new ClickReturnContinuation(this.dialog, null), 3);
        // True consumes the release, so the dialog does not also run its default back handling.
        return true;
    }
}
