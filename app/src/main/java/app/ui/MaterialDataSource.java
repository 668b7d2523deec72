/*
 * Contract for clearing the current selection and for reading the selected items.
 */
package app.ui;

import java.util.List;

public interface MaterialDataSource {
    void clearSelection();
    List<Object> getSelectedItems();

}
