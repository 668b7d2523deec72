/*
 * Supplies a list of edit toolbar item models on request.
 */
package app.ui;

import java.util.List;

public interface ItemProvider3 {
    List<EditToolbarItemModel> getItems();
}
