/*
 * Wraps an input connection so that a delete key press while the owner field is empty is reported
 * to the owner's KeyImeListener before the key is passed on.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

public final class DeleteKeyInputConnection extends InputConnectionWrapper {
    public final ImeAwareEditText owner;

    @Override
    public final boolean sendKeyEvent(KeyEvent keyEvent) {
        KeyImeListener keyImeListener;
        // Delete key pressed while the text is empty
        if (keyEvent.getAction() == 0 && keyEvent.getKeyCode() == 67) {
            // Action 0 is ACTION_DOWN and key code 67 is KEYCODE_DEL; the owner's text is read
            // through TextCallProxy, and a null text or a missing listener skips the callback.
            CharSequence text = TextCallProxy.getStickerLabelTextImpl(this.owner, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOOlLYza1TEwipY1nMyY+d+EZGauZREZpjv41AK0DZyKCUeepsUcp5qhhEJod65y2nBxQxvaoSiOfIrB+TRUascrfX3iuvo=", null));
            if (text != null && text.length() == 0 && (keyImeListener = this.owner.keyImeListener) != null) {
                keyImeListener.onDeleteOnEmpty();
            }
        }
        // Forwarded in every case, so the callback never consumes the key.
        return super.sendKeyEvent(keyEvent);
    }

    public DeleteKeyInputConnection(ImeAwareEditText imeAwareEditText, InputConnection inputConnection) {
        super(inputConnection, false);
        this.owner = imeAwareEditText;
    }
}
