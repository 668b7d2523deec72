/*
 * List state contract with getters for the item list and for the three load states: latest,
 * load-more and refresh.
 */
package app.ui;

import java.util.List;

public interface ListContract<S, ITEM> extends ListStateHolder3<S, ITEM> {
   List<ITEM> getListItemState();

   LoadState3<LoadingState7> getLoadLatestState();

   LoadState3<LoadingState7> getLoadMoreState();

   LoadState3<LoadingState7> getRefreshState();
}
