/*
 * Declares callbacks for a popup being shown, hidden with an action type, and having its text
 * selection change.
 */
package app.ui;

import java.util.List;

public interface PopupCallback {

    void onHidden(ActionType10 actionType);
    void onSelectionChanged(int firstDifferent, int lastDifferent, List<String> oldText, List<String> newText);
    void onShown();
}
