/*
 * Refresh callback for pull-down: it sets the list assem's refresh source to "slide_down" and then
 * calls manualListRefresh on the view model it gets from the assem's lazy holder.
 */
package app.ui;

import com.bytedance.ext_power_list.AssemSingleListViewModel;
import com.ss.android.ugc.aweme.minidrama.tab.v2.DramaCategoryContentListAssem;

public final class DramaListRefreshHandler implements RefreshCallback {
    public final DramaCategoryContentListAssem assem;

    public DramaListRefreshHandler(DramaCategoryContentListAssem assem) {
        super();
        this.assem = assem;
    }

    @Override
    public final void refresh() {
        assem.refreshFrom = "slide_down";
        ((AssemSingleListViewModel) ((LazyValue) assem.listViewModelLazy).getValue()).manualListRefresh();
    }
}
