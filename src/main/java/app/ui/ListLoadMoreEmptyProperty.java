/*
 * Property reference to SeriesState.loadMoreEmpty, shared as one INSTANCE. Its get method casts
 * the argument to SeriesState and returns the wrapper held in that field.
 */
package app.ui;

public final class ListLoadMoreEmptyProperty extends PropertyReference {
    public static final ListLoadMoreEmptyProperty INSTANCE = new ListLoadMoreEmptyProperty();

    public ListLoadMoreEmptyProperty() {
        super(SeriesState.class, "loadMoreEmpty", "getLoadMoreEmpty()Lcom/ss/android/ugc/aweme/minidrama/common/component/topfeed/common/utils/ValueWrapper;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SeriesState) obj).loadMoreEmpty;
    }
}
