/*
 * Computes a diff payload between two message items. When both items are keyed and their
 * hasSameKey flags differ, it rebuilds the payload with an empty set and a new DiffPayload4.
 */
package app.ui;

public final class DiffResolver {
    public static final PayloadWrapper diffContent(KeyedDiffable oldItem, DiffItem2 newItem) {
        if (newItem instanceof KeyedDiffable) {
            if (oldItem.hasSameKey() != ((KeyedDiffable)newItem).hasSameKey()) {
                PayloadWrapper payload = DiffUtils.computePayload(oldItem, newItem);
                if (payload != null) {
                    // When the base diff is null, the result stays null even though the key flags
                    // differ.
                    return PayloadWrapper.copyDefault(payload, EmptySet2.INSTANCE, new DiffPayload4(), 4);
                }
                return null;
            }
            return DiffUtils.computePayload(oldItem, newItem);
        } else {
            return DiffUtils.computePayload(oldItem, newItem);
        }
    }
}
