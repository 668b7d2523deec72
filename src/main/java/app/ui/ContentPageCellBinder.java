/*
 * Tab callback that tags each tab with the tab name of the page item stored at the same position
 * in the assem's pageItemMap.
 */
package app.ui;

import com.ss.android.ugc.tiktok.im.contact.selector.impl.assem.SelectorContentPageContainerAssem;

public final class ContentPageCellBinder implements ResultCallback37 {
    public final SelectorContentPageContainerAssem assem;

    public ContentPageCellBinder(SelectorContentPageContainerAssem selectorContentPageContainerAssem) {
        this.assem = selectorContentPageContainerAssem;
    }

    @Override
    public final void onResult(Tab2 tab, int position) {
        String tabName;
        // Tagging is skipped when no item exists at this position, the item has no tab info, or
        // its name is null, so such a tab keeps whatever tag it already had.
        SelectorTabsSource item = assem.pageItemMap.get(position);
        if (item != null) {
            ContentTabDataProtocolConfig tabInfo = item.getTabInfo();
            if (tabInfo != null) {
                tabName = tabInfo.tabName;
                if (tabName != null) {
                    tab.setTag(tabName);
                }
            }
        }
    }
}
