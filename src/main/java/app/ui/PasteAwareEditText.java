/*
 * Search edit text that tells an optional listener whenever the paste or plain-text paste menu
 * item is chosen. It also keeps the enter action available on the soft keyboard.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.ss.android.ugc.tiktok.lite.R;

public final class PasteAwareEditText extends SearchEditText {
    public PasteListener pasteListener;
    public PasteAwareEditText(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.x5);
    }

    @Override
    public final InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // The flag is cleared after the superclass has filled in the attributes, so this overrides
        // any value set there.
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        EditorInfo editorInfo = outAttrs;
        // Keep the enter action on the keyboard
        editorInfo.imeOptions = editorInfo.imeOptions & ~EditorInfo.IME_FLAG_NO_ENTER_ACTION;
        return connection;
    }

    @Override
    public final boolean onTextContextMenuItem(int id) {
        // Other menu items go straight to the superclass with no notification.
        if (id == android.R.id.paste || id == android.R.id.pasteAsPlainText) {
            PasteListener listener = pasteListener;
            if (listener != null) {
                // The listener runs before the paste itself, so it still sees the text as it was.
                listener.onPaste();
            }
        }
        return super.onTextContextMenuItem(id);
    }

    public final void setOnPasteListener(PasteListener listener) {
        pasteListener = listener;
    }
}
