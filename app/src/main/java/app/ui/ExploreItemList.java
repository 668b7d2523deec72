/*
 * Contract for a mutable list of DiffItem2 entries, with id lookups from either end, a copy
 * accessor, bulk replacement and a loading flag.
 */
package app.ui;

import java.util.List;

public interface ExploreItemList {
    boolean isEmpty();

    List<DiffItem2> getItems();

    void addItem(DiffItem2 item);

    void removeItem(DiffItem2 item);

    List<DiffItem2> getItemsCopy();

    void updateItem(DiffItem2 item);

    int indexOfId(String id);

    int lastIndexOfId(String id);

    void replaceAll(List<? extends DiffItem2> items);

    void setLoading(boolean loading);
}
