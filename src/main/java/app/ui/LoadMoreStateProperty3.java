/*
 * Property reference that returns ItemListBuilder2.loadMoreState, casting its argument first; any
 * other argument type throws ClassCastException.
 */
package app.ui;

public final class LoadMoreStateProperty3 extends PropertyGetterReference {
    public static final LoadMoreStateProperty3 INSTANCE = new LoadMoreStateProperty3();

    @Override
    public final Object get(Object obj) {
        return ((ItemListBuilder2) obj).loadMoreState;
    }

    public LoadMoreStateProperty3() {
        super(ItemListBuilder2.class, "loadMoreState", "getLoadMoreState()Lcom/ss/android/ugc/aweme/search/pages/result/nimble/ui/pages/image/LoadingStatus;", 0);
    }
}
