/*
 * Declares a paged item source: fetch items given a flag, and ask whether more remain.
 */
package app.ui;

import java.util.List;

public interface ItemListSource {
    List getItems(boolean argb);

    boolean hasMoreItems();
}
