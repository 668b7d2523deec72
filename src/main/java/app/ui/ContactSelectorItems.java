/*
 * Turns a SelectorSource into selector tabs. The pager config is read once at construction, and
 * getItems builds one ContactSelectorDataSource per page config on its first call, all sharing the
 * same ChatContext, then reuses that list.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class ContactSelectorItems implements SelectorProvider {
    public final ContentDataProtocolConfig pagerConfig;

    public final ChatContext chatContext;
    public final SelectorSource source;
    public List<? extends SelectorTabsSource> cachedTabs;

    @Override
    public final List<SelectorTabsSource> getItems() {
        // A null cache means the list is not yet built. An empty source still caches an empty
        // list, so later changes to the source's pages are never picked up.
        List<? extends SelectorTabsSource> ret = cachedTabs;
        if (ret != null) {
            return (List<SelectorTabsSource>) ret;
        }
        List<InviteGroupParams> sourcePages = source.getPageConfigs();
        ArrayList<SelectorTabsSource> items = new ArrayList<>();
        for (InviteGroupParams pageConfig : sourcePages) {
            ChatContext ctx = chatContext;
            items.add(new ContactSelectorDataSource(ctx, pageConfig));
        }
        cachedTabs = items;
        return items;
    }

    @Override
    public final ContentDataProtocolConfig getPagerConfig() {
        return this.pagerConfig;
    }

    public ContactSelectorItems(ChatContext context, SelectorSource source) {
        this.chatContext = context;
        this.source = source;
        this.pagerConfig = source.getSheetConfig();
    }
}
