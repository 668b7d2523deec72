/*
 * Property reference to DramaPicksState.loadMoreEmpty, shared as one INSTANCE. Its get method
 * casts the argument to DramaPicksState and returns the wrapper held in that field.
 */
package app.ui;

public final class PageLoadMoreEmptyProperty extends PropertyReference {
    public static final PageLoadMoreEmptyProperty INSTANCE = new PageLoadMoreEmptyProperty();

    public PageLoadMoreEmptyProperty() {
        super(DramaPicksState.class, "loadMoreEmpty", "getLoadMoreEmpty()Lcom/ss/android/ugc/aweme/minidrama/common/component/topfeed/common/utils/ValueWrapper;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((DramaPicksState) obj).loadMoreEmpty;
    }
}
