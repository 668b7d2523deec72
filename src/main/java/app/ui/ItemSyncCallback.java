/*
 * Two-way sync contract: one method merges an item and extra data into a state, the other applies
 * a state to an item.
 */
package app.ui;

import java.util.List;

public interface ItemSyncCallback<S extends ViewState, ITEM> {

    S itemSync2StateAccept(final S state, final ITEM info, final List<?> extra);

    @ItemAccept
    ITEM state2ItemAccept(final S state, final ITEM info);
}
