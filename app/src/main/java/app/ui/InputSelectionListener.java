/*
 * Callback contract for an edit field: it reports selection changes and may replace the field's
 * input connection.
 */
package app.ui;

import android.view.inputmethod.InputConnection;

public interface InputSelectionListener {
    void onSelectionChanged(int selStart, int selEnd);

    InputConnection wrapInputConnection(InputConnection inputConnection);
}
