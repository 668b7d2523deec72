/*
 * Turns a back key press into a click on the edit scene's cancel view while that scene is visible.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.View;

public final class ClipBackKeyListener implements KeyEventListener {
    public final EditAudioRecordScene target;

    public ClipBackKeyListener(EditAudioRecordScene editAudioRecordScene) {
        this.target = editAudioRecordScene;
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Key code 4 is KeyEvent.KEYCODE_BACK. Returning false leaves other keys, and a hidden
        // scene, to other handlers.
        if (keyCode != 4 || !this.target.isVisible()) {
            return false;
        }
        View view = this.target.cancelView;
        if (view == null) {
            view = null;
        }
        view.performClick();
        return true;
    }
}
