/*
 * Stops the caret or selection of the host's active editor from landing strictly inside a mention
 * range in host.mentions. wrapInputConnection builds an EditState over the active editor and the
 * mentions and stores it in host.editState; onSelectionChanged then reads that state for its early
 * exit and for the mentionsDirty flag. Until a connection has been wrapped, editState is null:
 * both of those steps are skipped, but snapping still runs.
 */
package app.ui;

import android.view.inputmethod.InputConnection;

import java.util.Iterator;

public final class EditTextCursorListener implements InputSelectionListener {
    public final InputController host;

    public EditTextCursorListener(InputController inputController) {
        this.host = inputController;
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        // When the selection matches the state's activeRange, as judged by matchesRange, it is
        // left alone.
        EditState editState = this.host.editState;
        if (editState != null) {
            TextSelectionRange textSelectionRange = editState.activeRange;
            if (textSelectionRange != null && textSelectionRange.matchesRange(selStart, selEnd)) {
                return;
            }
        }
        // When the selection sits in a mention and ends exactly at that mention's end,
        // mentionsDirty is cleared.
        TextSelectionRange containing = SelectionRangeFinder.findContaining(selStart, selEnd, this.host.mentions);
        if (containing != null && containing.end == selEnd) {
            EditState editState2 = this.host.editState;
            if (editState2 != null) {
                editState2.mentionsDirty = false;
            }
        }
        Iterator<TextSelectionRange> iterator = this.host.mentions.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            TextSelectionRange next = iterator.next();
            // Only the first mention in list order for which strictlyInside holds is handled; the
            // method returns after it.
            if (next.strictlyInside(selStart, selEnd)) {
                try {
                    if (selStart == selEnd) {
                        // A bare caret is moved to whichever edge of the mention nearestEdge
                        // picks.
                        this.host.getActiveEditor().setSelection(next.nearestEdge(selStart));
                    } else {
                        // A range that stops short of the mention's end is stretched to that end,
                        // keeping its start.
                        if (selEnd < next.end) {
                            this.host.getActiveEditor().setSelection(selStart, next.end);
                        }
                        // A range that starts after the mention's start has its start pulled back
                        // to it, keeping the original selEnd.
                        if (selStart > next.start) {
                            this.host.getActiveEditor().setSelection(next.start, selEnd);
                        }
                    }
                    return;
                } catch (IndexOutOfBoundsException e) {
                    // An out-of-range setSelection is logged and ignored, which leaves the
                    // selection unchanged.
                    ViewUtils2.logException(e);
                    return;
                }
            }
        }
    }

    @Override
    public InputConnection wrapInputConnection(InputConnection inputConnection) {
        // Every new input connection replaces host.editState, so the most recently wrapped
        // connection decides the state seen by onSelectionChanged.
        EditState editState = new EditState(inputConnection, this.host.getActiveEditor(), this.host.mentions);
        this.host.editState = editState;
        return editState;
    }
}
