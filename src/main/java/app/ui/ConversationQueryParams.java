/*
 * Mutable query settings whose starting values match the defaults ConversationRequestFactory
 * substitutes for masked arguments; descending starts false.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class ConversationQueryParams {
    public final List<ConversationFilter4> filters = new ArrayList<>();
    public final ConversationOrder order = ConversationOrder.SORT_ORDER_DESC;
    public int limit = -1;
    public long maxSeqId = Long.MAX_VALUE;
    public boolean descending;
    public String cursor = "";
}
