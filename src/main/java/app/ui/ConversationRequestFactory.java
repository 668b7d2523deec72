/*
 * Wraps one filter in a ConversationQuery, taking defaults where mask bits say so; descending is
 * always false.
 */
package app.ui;

import java.util.Collections;

public final class ConversationRequestFactory {
    // Each set bit of mask replaces the matching argument with its default.
    public static ConversationQuery create(ConversationFilter4 filter,
                                           int limit,
                                           long maxSeqId,
                                           int mask) {
        // Order and cursor have no argument; a clear bit leaves them null.
        ConversationOrder order = (mask & 2) != 0 ? ConversationOrder.SORT_ORDER_DESC : null;
        int resolvedLimit = (mask & 4) != 0 ? -1 : limit;
        long resolvedMaxSeqId = (mask & 8) != 0 ? Long.MAX_VALUE : maxSeqId;
        String cursor = (mask & 0x20) != 0 ? "" : null;
        // Example: mask 0x2E gives SORT_ORDER_DESC, -1, Long.MAX_VALUE and an empty cursor; mask 0
        // gives nulls plus the passed limit and maxSeqId.
        return new ConversationQuery(Collections.singletonList(filter), order, resolvedLimit, resolvedMaxSeqId, false, cursor);
    }
}
