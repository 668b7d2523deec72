/*
 * Turns a back key press into a click on the record scene's stop layout while that scene is
 * visible.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.View;

public final class PlayerBackKeyListener implements KeyEventListener {
    public final AudioRecordScene target;

    public PlayerBackKeyListener(AudioRecordScene audioRecordScene) {
        this.target = audioRecordScene;
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Key code 4 is KEYCODE_BACK. Returning true consumes the event, so no later handler
        // receives it.
        if (keyCode != 4 || !this.target.isVisible()) {
            return false;
        }
        View view = this.target.stopLayout;
        if (view == null) {
            view = null;
        }
        view.performClick();
        return true;
    }
}
