/*
 * Logs the group chooser page-show event with counts of the listed group chats. The constructor
 * captures the template's factory as the analytics environment, and its state handler supplies
 * enter_from. reportPageShow sends the total count and the count of items not disabled, together
 * with the common parameters, through the chat detail analytics service. It does nothing when that
 * service is not found.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.im.service.analytics.IIMChatDetailAnalytics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Pair;

/**
 * Reports the group_choose_page_show event for the group chooser.
 */
public final class GroupChooserAnalytics {
    public final ChatSessionBase analyticsEnv;

    public GroupChooserAnalytics(BaseInviteTemplate template) {
        analyticsEnv = template.getFactory();
    }

    public final void reportPageShow(List<SelectorContactItem> items) {
        IIMChatDetailAnalytics IIMChatDetailAnalytics =
                PluggableExtentionKt.pluggableSpiForReal(IIMChatDetailAnalytics.class);
        if (IIMChatDetailAnalytics != null) {
            // With a null list, pub_chat_list is logged as the text "null" and avl_pub_chat_list
            // as 0.
            IIMChatDetailAnalytics.logEvent("group_choose_page_show",
                    new Pair[]{
                            new Pair("pub_chat_list", String.valueOf(items != null ? Integer.valueOf(items.size()) : null)),
                            new Pair("avl_pub_chat_list", String.valueOf(countAvailableItems(items))),
                            new Pair("enter_from", analyticsEnv.getStateHandler().getEnterFrom())},
                    ServiceLocator.INSTANCE.getCommonParams());
        }
    }

    /**
     * Counts the items not currently disabled; for example, three items with one disabled gives 2,
     * and a null list gives 0.
     */
    public static int countAvailableItems(List<SelectorContactItem> items) {
        if (items != null) {
            Iterable<SelectorContactItem> input = items;
            Collection<SelectorContactItem> filtered = new ArrayList<>();
            for (SelectorContactItem selectorContactItem : input) {
                SelectorContactItem selectorContactItem2 = selectorContactItem;
                if (!selectorContactItem2.isCurrentDisable) {
                    filtered.add(selectorContactItem2);
                }
            }
            return ((List<SelectorContactItem>) filtered).size();
        }
        return 0;
    }

}
