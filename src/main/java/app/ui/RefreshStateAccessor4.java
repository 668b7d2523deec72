/*
 * Singleton property reference for refreshState. Instead of reading a field, get derives the value
 * from the state with ListStateExtensions.getRefreshState.
 */
package app.ui;

public final class RefreshStateAccessor4 extends PropertyReference2 {
    public static final RefreshStateAccessor4 INSTANCE;

    static {
        RefreshStateAccessor4 accessor4 = new RefreshStateAccessor4();
        INSTANCE = accessor4;
    }

    public RefreshStateAccessor4() {
        super(PaidContentCollectionListState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        PaidContentCollectionListState paidContentCollectionListState = (PaidContentCollectionListState) obj;
        // A null argument fails here with NullPointerException before the extension is reached.
        paidContentCollectionListState.getClass();
        return ListStateExtensions.getRefreshState(paidContentCollectionListState);
    }
}
