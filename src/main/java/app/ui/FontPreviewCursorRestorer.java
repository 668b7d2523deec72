/*
 * Runnable that FontSizeAnimator posts after changing a BoardTextView's font size. It sets the
 * view's needsCallback flag and re-applies the view's own current text. Only while the cursor is
 * visible, it puts the selection back at the saved offset when that lies inside the text, or at
 * the end otherwise. run wraps this in a named trace section and rethrows any throwable
 * ExceptionFilter does not report as handled.
 */
package app.ui;

import android.text.Editable;

public final class FontPreviewCursorRestorer implements Runnable {
    public final BoardTextView editText;
    public final int savedCursor;

    public FontPreviewCursorRestorer(BoardTextView view, int i) {
        this.editText = view;
        this.savedCursor = i;
    }

    public void restoreCursor() {
        this.editText.needsCallback = true;
        // needsCallback is set before setText, so it is already true while the view handles the
        // re-applied text.
        this.editText.setText(TextUtils6.getText(this.editText, new EncodedString("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6CV0TNJrjFT+VGtwrDPgFrNfxjCwZSeODpCZgAi+sxACTDGSjySpEBXETYFW6HJz8IX7dXItfrncbtCedtf5uC7mnQVOggE5DBr2G/XLFdWy3WIL28DuUkAzlc2EtNNmOYWLzOhf+mr/ENHO9fsp", null)));
        if (this.editText.isCursorVisible()) {
            int cursor = this.savedCursor;
            // A saved cursor is reused only when 0 <= cursor < length. With a 10-character text, 4
            // is kept, while 10 or -1 fall through to the end, position 10.
            if (cursor >= 0) {
                Editable currentText = TextUtils6.getText(this.editText, new EncodedString("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6CV0TNJrjFT+VGtwrDPgFrNfxjCwZSeODpCZgAi+sxACTDGSjySpEBXETYFW6HJz8IX7dXItfrncbtCedtf5uC7mnQVOggE5DBr2G/XLFdWy3WIL28DuUkAzlc2EtNNmOYWLzOhf+mr/ENHO9fsp", null));
                if (currentText != null && cursor < currentText.length()) {
                    this.editText.setSelection(this.savedCursor);
                    return;
                }
            }
            BoardTextView editText = this.editText;
            Editable fullText = TextUtils6.getText(editText, new EncodedString("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6CV0TNJrjFT+VGtwrDPgFrNfxjCwZSeODpCZgAi+sxACTDGSjySpEBXETYFW6HJz8IX7dXItfrncbtCedtf5uC7mnQVOggE5DBr2G/XLFdWy3WIL28DuUkAzlc2EtNNmOYWLzOhf+mr/ENHO9fsp", null));
            editText.setSelection(fullText != null ? fullText.length() : 0);
        }
    }
    @Override
    public void run() {
        TraceSection.begin("FullyCustomizedBoardFontEditPreviewText@42f4.autoSizeIfApplicable$onSizeChange$1$1");
        try {
            restoreCursor();
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceSection.end("FullyCustomizedBoardFontEditPreviewText@42f4.autoSizeIfApplicable$onSizeChange$1$1");
    }
}
