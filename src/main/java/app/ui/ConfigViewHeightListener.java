/*
 * Keeps the config view of a text sticker edit view sized to the space above the keyboard, and is
 * registered as a keyboard height observer. It reads the edit view's current height on each
 * callback, so it follows the edit view as it resizes.
 */
package app.ui;

import android.view.View;

public final class ConfigViewHeightListener implements KeyboardHeightObserver {
    public final TextStickerEditView textStickerEditView;

    public ConfigViewHeightListener(TextStickerEditView textStickerEditView) {
        this.textStickerEditView = textStickerEditView;
    }

    // Resizes the config view to the space left above the keyboard.
    @Override
    public final void onKeyboardHeightChanged(int keyboardHeight, boolean visible) {
        View configView = this.textStickerEditView.configView;
        // Layout params are changed in place; for example, an edit view 1600 tall with a keyboard
        // of 700 gives a config height of 900. The visible flag is not read.
        configView.getLayoutParams().height = this.textStickerEditView.getHeight() - keyboardHeight;
        // Changing the params alone does not re-measure the view, so this call applies the new
        // height.
        this.textStickerEditView.configView.requestLayout();
    }
}
