/*
 * Key listener that sends the back key to the loading scene's handleBackPressed and reports it
 * consumed; every other key returns false, meaning not handled.
 */
package app.ui;

import android.view.KeyEvent;

public final class BackKeyListener3 implements KeyEventListener {
    public final I2VMagicLoadingScene target;

    public BackKeyListener3(I2VMagicLoadingScene i2VMagicLoadingScene) {
        this.target = i2VMagicLoadingScene;
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // 4 is the back key
        if (keyCode == 4) {
            this.target.handleBackPressed();
            return true;
        }
        return false;
    }
}
