/*
 * Key handler tied to a Photo2StickerTopBarComponent. onKeyDown ignores the key code and event and
 * returns true exactly when the controller's canShowPreview is false.
 */
package app.ui;

import android.view.KeyEvent;

public final class KeyDownListener implements KeyEventListener {
    public final Photo2StickerTopBarComponent controller;

    public KeyDownListener(Photo2StickerTopBarComponent controller) {
        this.controller = controller;
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        return !this.controller.canShowPreview();
    }
}
