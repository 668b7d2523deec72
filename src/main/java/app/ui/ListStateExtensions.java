/*
 * Static helpers that read the item list and the latest, load-more and refresh load states
 * directly from a contract's AssemListState rather than through the contract's own getters.
 */
package app.ui;

import java.util.List;

public final class ListStateExtensions {
    public static <S, ITEM> List<ITEM> getListItems(ListContract<S, ITEM> contract) {
        return contract.getListState().listItemState;
    }

    public static <S, ITEM> LoadState3<LoadingState7> getLoadLatestState(ListContract<S, ITEM> contract) {
        return contract.getListState().loadLatestState;
    }

    public static <S, ITEM> LoadState3<LoadingState7> getLoadMoreState(ListContract<S, ITEM> contract) {
        return contract.getListState().loadMoreState;
    }

    public static <S, ITEM> LoadState3<LoadingState7> getRefreshState(ListContract<S, ITEM> contract) {
        return contract.getListState().refreshState;
    }
}
