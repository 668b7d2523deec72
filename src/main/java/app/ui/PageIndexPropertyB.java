/*
 * Binds SeriesCenterState.pageIndex to a shared property reference; the int value is returned
 * boxed as an Integer.
 */
package app.ui;

public final class PageIndexPropertyB extends StatePropertyRef {
    public static final PageIndexPropertyB INSTANCE = new PageIndexPropertyB();
    public PageIndexPropertyB() { super(SeriesCenterState.class, "pageIndex", "getPageIndex()I", 0); }
    @Override
    public Object get(Object obj) { return ((SeriesCenterState) obj).pageIndex; }
}
