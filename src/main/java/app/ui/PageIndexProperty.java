/*
 * Binds SeriesHistoryPageState.pageIndex to a shared property reference; the int field comes back
 * boxed as an Integer.
 */
package app.ui;

public final class PageIndexProperty extends StatePropertyRef {
    public static final PageIndexProperty INSTANCE = new PageIndexProperty();
    public PageIndexProperty() { super(SeriesHistoryPageState.class, "pageIndex", "getPageIndex()I", 0); }
    @Override
    public Object get(Object obj) { return ((SeriesHistoryPageState) obj).pageIndex; }
}
