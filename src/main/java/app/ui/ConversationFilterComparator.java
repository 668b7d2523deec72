/*
 * Orders conversations by a sort key that GateBellmont's sort key provider computes per
 * conversation id, for the filter tab and filter set captured at construction. Each comparison
 * looks up both keys again and wraps the filters in a new SessionFilter each time. It passes b's
 * key before a's, which reverses compareLong's order.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.filter.FilterTabType;

import java.util.Comparator;
import java.util.Set;

public final class ConversationFilterComparator<T> implements Comparator {

    public final FilterTabType filterTab;
    public final Set filters;

    public ConversationFilterComparator(FilterTabType tabType, Set filters) {
        this.filterTab = tabType;
        this.filters = filters;
    }

    @Override
    public final int compare(Object a, Object b) {
        Conversation3 itemA = (Conversation3) a;
        Long keyA = GateBellmont.getApi()
                .getSortKeyProvider()
                .getConversationSortKey(
                        itemA.getConversationId(),
                        this.filterTab,
                        new SessionFilter(this.filters));

        Conversation3 itemB = (Conversation3) b;
        Long keyB = GateBellmont.getApi()
                .getSortKeyProvider()
                .getConversationSortKey(
                        itemB.getConversationId(),
                        this.filterTab,
                        new SessionFilter(this.filters));

        return CompareUtils.compareLong(keyB, keyA);
    }
}
