/*
 * Page state handler for relation search. When a refresh starts loading, it resets the result
 * list's state so old results do not stay on screen during the reload.
 */
package app.ui;

import com.ss.android.ugc.profile.business.ur.following.ui.assem.RelationSearchAssem;

public final class RelationSearchCleaner extends PageStateDispatcher {
    public final RelationSearchAssem assem;

    public RelationSearchCleaner(RelationSearchAssem relationSearchAssem) {
        super();
        this.assem = relationSearchAssem;
    }

    @Override
    public final void onRefreshLoading() {
        CommentRecyclerView recyclerView = this.assem.resultList;
        // If the list view or its state is absent, nothing is reset.
        if (recyclerView != null) {
            ListStateHolder<DiffItem> listState = recyclerView.getState();
            if (listState != null) {
                listState.reset(null);
            }
        }
    }
}
