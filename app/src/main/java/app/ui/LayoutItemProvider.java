/*
 * Supplies a list of MediaCellItem entries, the cell type that GrayActionItem and
 * ResourceLayoutItem implement.
 */
package app.ui;

import java.util.List;

public interface LayoutItemProvider {
    List<MediaCellItem> getItems();
}
