/*
 * A separate singleton with the same reader as PageDetailProperty: get casts to
 * CreativeToolDetailState and returns pageDetail, throwing ClassCastException for other types.
 */
package app.ui;

public final class PageDetailPropertyB extends PropertyReference {
    public static final PageDetailPropertyB INSTANCE = new PageDetailPropertyB();

    public PageDetailPropertyB() {
        super(CreativeToolDetailState.class, "pageDetail", "getPageDetail()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CreativeToolDetailState) obj).pageDetail;
    }
}
