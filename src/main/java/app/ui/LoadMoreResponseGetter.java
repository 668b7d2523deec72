/*
 * Same property reference as LoadMoreResponseAccessor: LandingPageData.loadMoreResponse is read as
 * a field after a cast and exposed through the shared INSTANCE.
 */
package app.ui;

public final class LoadMoreResponseGetter extends PropertyReference {
    public static final LoadMoreResponseGetter INSTANCE = new LoadMoreResponseGetter();

    public LoadMoreResponseGetter() {
        super(LandingPageData.class, "loadMoreResponse", "getLoadMoreResponse()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override // kotlin.reflect.KProperty1
    public final Object get(Object obj) {
        return ((LandingPageData) obj).loadMoreResponse;
    }
}
