/*
 * Callback for a selected index and for changes to a list of names.
 */
package app.ui;

import java.util.List;

public interface SelectionCallback3 {
    void onIndexSelected(int index);

    void onNamesChanged(List<String> list);

    void onNamesUpdated(List<String> list, boolean z);
}
