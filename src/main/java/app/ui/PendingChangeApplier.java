/*
 * Applies one ChangeSource's computed decorations to a wrapper's decorationMap, one item key at a
 * time.
 */
package app.ui;

public final class PendingChangeApplier {

    // Recomputes the decoration of every item key of the source and stores or drops it on the wrapper.
    public static void applyChanges(ChangeSource changeSource, ChatPageContext chatPageContext, final ChatListDataWrapper<?> wrapper) {
        for (ChatListItem4<?,?> itemKey: changeSource.getItemKeys()) {
            // A removable source is shown the current decoration but can only add a missing one or
            // remove an existing one; a non-null result for a key that already has a decoration
            // leaves the map as it is.
            if (changeSource.isRemovable()) {
                ChatListDataDecoration<?,?> currentDecoration = wrapper.decorationMap.get(itemKey);
                ChatListDataDecoration<?,?> newDecoration = changeSource.computeDecoration(chatPageContext, wrapper, itemKey, currentDecoration);
                if (currentDecoration != null) {
                    if (newDecoration == null) {
                        wrapper.decorationMap.remove(itemKey);
                    }
                } else if (newDecoration != null) {
                    wrapper.decorationMap.put(itemKey, newDecoration);
                }
            } else {
                // A non-removable source is computed without the current decoration and always
                // overwrites: non-null is stored, null removes the key.
                ChatListDataDecoration<?,?> newDecoration = changeSource.computeDecoration(chatPageContext, wrapper, itemKey, null);
                if (newDecoration != null) {
                    wrapper.decorationMap.put(itemKey, newDecoration);
                } else {
                    wrapper.decorationMap.remove(itemKey);
                }
            }
        }
    }
}
