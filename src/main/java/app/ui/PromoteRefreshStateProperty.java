/*
 * Accessor for refreshState on PaidContentCollectionListState. Instead of reading a field, get
 * delegates to ListStateExtensions.getRefreshState. RefreshStateProperty17 has the same code.
 */
package app.ui;

import X._18oh;

public final class PromoteRefreshStateProperty extends _18oh {
    public static final PromoteRefreshStateProperty INSTANCE = new PromoteRefreshStateProperty();

    public PromoteRefreshStateProperty() {
        super(PaidContentCollectionListState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ListStateExtensions.getRefreshState((PaidContentCollectionListState) obj);
    }
}
