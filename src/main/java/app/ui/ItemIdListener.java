package app.ui;

import java.util.List;

/**
 * Callbacks for changes to a collection of item ids.
 */
public interface ItemIdListener {
    void onItemIdsUpdated(List<Long> ids);

    void onItemAdded(EmptyList2 emptyList2);

    void onItemRemoved(EmptyList2 emptyList2);

}
