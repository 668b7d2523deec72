/*
 * Logs a "click_remove_pop" analytics event for the template. It counts the items on the view's
 * current page and sends that count with the entry source, entry method, group role and result
 * through the IIMChatDetailAnalytics service, but only when that service is available.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.im.service.analytics.IIMChatDetailAnalytics;

import java.util.List;

import kotlin.Pair;

public final class RemoveClickTracker {
    public final BaseInviteTemplate presenter;

    public final void trackRemoveClick(Integer num, final String str) {
        ChatSessionBase templateFactory3 = presenter.getFactory();
        ContactSelectorContract bVar = presenter.view;
        ContactListData currentPage;
        List<ContactData> items;
        int size;
        // If the view, its current page or the page's item list is missing, the count is zero.
        if (bVar != null && (currentPage = bVar.getCurrentPage()) != null && (items = currentPage.items) != null) {
            size = items.size();
        } else {
            size = 0;
        }
        IIMChatDetailAnalytics analytics = PluggableExtentionKt.pluggableSpiForReal(IIMChatDetailAnalytics.class);
        if (analytics != null) {
            Pair[] pairArr = new Pair[5];
            pairArr[0] = new Pair<>("enter_from", templateFactory3.getEntranceConfig().getEnterFrom());
            pairArr[1] = new Pair<>("enter_method", templateFactory3.getEntranceConfig().getEnterMethod());
            // A null role is sent as the text "null"; for example, role 2 with three items sends
            // "2" and "3".
            pairArr[2] = new Pair<>("group_role", String.valueOf(num));
            pairArr[3] = new Pair<>("member_remove_cnt", String.valueOf(size));
            pairArr[4] = new Pair<>("result", str);
            analytics.logEvent("click_remove_pop", pairArr, ServiceLocator15.defaultCache.getContext());
        }
    }

    public RemoveClickTracker(final BaseInviteTemplate baseInviteTemplate) {
        presenter = baseInviteTemplate;
    }
}
