/*
 * Supplies the aweme list of the search patch tied to a list state's content layout. getAwemeList
 * looks the patch state up through LiveRequestManager on every call, so it follows the current
 * patch, and returns null when no state or patch exists.
 */
package app.ui;

import com.ss.android.ugc.aweme.discover.mixfeed.DynamicPatch;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

public final class AwemeListSource implements AwemeListProvider {
    public final SearchListState state;

    @Override // app.ui.AwemeListProvider
    public final List<Aweme> getAwemeList() {
        SearchPatchState patchState = LiveRequestManager.INSTANCE.findPatchState(this.state.contentLayout);
        if (patchState != null) {
            DynamicPatch patch = patchState.patch;
            if (patch != null) {
                return patch.getAwemeList();
            }
        }
        return null;
    }

    public AwemeListSource(SearchListState listState) {
        this.state = listState;
    }
}
