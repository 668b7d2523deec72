/*
 * Listener for updates to a list of long ids; its add and remove callbacks receive a Kotlin
 * EmptyList.
 */
package app.ui;

import kotlin.collections.EmptyList;
import java.util.List;

public interface ItemIdListener {
    void onItemIdsUpdated(List<Long> ids);

    void onItemAdded(EmptyList emptyList2);

    void onItemRemoved(EmptyList emptyList2);

}
