/*
 * Combines a list of item filters into a single filter that accepts an item only when each filter
 * in the list accepts it.
 */
package app.ui;

import java.util.Iterator;
import java.util.List;

public final class CompositeMessageFilter implements ItemFilter3 {

    public final List<ItemFilter3<ChatMessage3>> filters;

    // An empty filter list rejects the item; otherwise every filter has to accept it.
    @Override
    public final boolean filter(Object obj) {
        if (!this.filters.isEmpty()) {
            Iterator<ItemFilter3<ChatMessage3>> it = this.filters.iterator();
            while (it.hasNext()) {
                // LiveUtilsKt.isFalse decides rejection from each result, and the first rejection
                // returns at once, so later filters are not called.
                if (LiveUtilsKt.isFalse(((ItemFilter3) it.next()).filter(obj))) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public CompositeMessageFilter(List<ItemFilter3<ChatMessage3>> list) {
        // The list is kept as passed, so later changes to it change which filters apply.
        this.filters = list;
    }
}
