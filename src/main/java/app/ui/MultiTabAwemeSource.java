/*
 * Supplies the aweme list of one tab in a multi-tab search patch. Each call reads the tab index
 * from the shared SearchListState and looks up the patch state for its content layout through
 * LiveRequestManager, so a changed index or patch takes effect on the next call.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.discover.mixfeed.DynamicPatch;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

public final class MultiTabAwemeSource implements AwemeListProvider {
    public final SearchListState state;

    @Override // app.ui.AwemeListProvider
    public final List<Aweme> getAwemeList() {
        SearchListState listState = this.state;
        int i = listState.tabIndex;
        SearchPatchState patchState = LiveRequestManager.INSTANCE.findPatchState(listState.contentLayout);
        if (patchState != null) {
            DynamicPatch dynamicPatch = patchState.patch;
            List<DynamicPatch.SearchMultiTabListData> awemeMultiTabList = dynamicPatch != null ? dynamicPatch.getAwemeMultiTabList() : null;
            // Out-of-range indexes return null before they can reach ListProtector.get. With 3
            // tabs, indexes 0 to 2 are served, while 3 or -1 give null.
            if (awemeMultiTabList != null && i >= 0 && i < awemeMultiTabList.size()) {
                return ListProtector.get(awemeMultiTabList, i).tabAwemeList;
            }
        }
        return null;
    }

    public MultiTabAwemeSource(SearchListState listState) {
        this.state = listState;
    }
}
