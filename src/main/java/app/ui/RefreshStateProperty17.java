/*
 * Property accessor for refreshState on PaidContentCollectionListState. get casts its argument and
 * returns the value computed by ListStateExtensions.getRefreshState.
 */
package app.ui;

import X._18oh;

public final class RefreshStateProperty17 extends _18oh {
    public static final RefreshStateProperty17 INSTANCE = new RefreshStateProperty17();

    public RefreshStateProperty17() {
        super(PaidContentCollectionListState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ListStateExtensions.getRefreshState((PaidContentCollectionListState) obj);
    }
}
