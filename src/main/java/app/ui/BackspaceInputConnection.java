/*
 * Input connection wrapper that lets an editable text view intercept backspace before the wrapped
 * connection sees it. It also reports mention spans removed by wider deletions. Key events and
 * one-character deletions are first offered to the view's backspace handler, and when the handler
 * consumes them they are not forwarded. Other deletions with a collapsed cursor pass the text of
 * each overlapping mention to a callback and then delegate.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import kotlin.jvm.functions.Function1;

public final class BackspaceInputConnection extends InputConnectionWrapper {
    public final EditableTextView editText;
    public final EditableTextView view;
    public BackspaceInputConnection(EditableTextView editText, InputConnection target, EditableTextView view) {
        super(target, true);
        this.editText = editText;
        this.view = view;
    }

    @Override
    public final boolean sendKeyEvent(KeyEvent event) {
        int action = event.getAction();
        // A delete key press that the view handles itself is only reported to its key listener
        if (action == 0 && event.getKeyCode() == 67 && EditableTextView.handleBackspace(view)) {
            // The event is not passed to the wrapped connection in this branch, yet true is still
            // returned.
            View.OnKeyListener listener = editText.getMOnKeyListener();
            if (listener != null) {
                listener.onKey(view, event.getKeyCode(), event);
            }
        } else if (!super.sendKeyEvent(event)) {
            return false;
        }
        return true;
    }

    @Override
    public final boolean deleteSurroundingText(int beforeLength, int afterLength) {
        // A deletion of one character before the cursor and none after goes through the same
        // backspace handler as the key event.
        if (beforeLength == 1 && afterLength == 0) {
            if (EditableTextView.handleBackspace(view)) {
                return true;
            }
        } else {
            EditableTextView textView = editText;
            // Deletions with a selected range skip mention reporting and go straight to the
            // wrapped connection.
            if (textView.getSelectionEnd() == textView.getSelectionStart()) {
                int selectionEnd = textView.getSelectionEnd();
                // The range is clamped at zero on the left: a cursor at 2 with beforeLength 5 and
                // afterLength 1 checks positions 0 to 3.
                for (MentionSpan3 mentionSpan : textView.getMentionSpansInRange(Math.max(0, selectionEnd - beforeLength), afterLength + selectionEnd)) {
                    String mentionText = mentionSpan.text;
                    if (mentionText != null) {
                        Function1 callback = textView.mentionDeleteCallback;
                        if (callback != null) {
                            callback.invoke(mentionText);
                        }
                    }
                }
            }
        }
        if (!super.deleteSurroundingText(beforeLength, afterLength)) {
            return false;
        }
        return true;
    }
}
