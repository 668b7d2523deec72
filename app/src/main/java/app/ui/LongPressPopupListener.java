/*
 * Callback contract for text selection and selection-range changes from a long-press popup.
 */
package app.ui;

import java.util.List;

public interface LongPressPopupListener {
    void onTextSelected(String text);

    void onSelectionChanged(int start, int end, String selectedText, List before, List after);
}
