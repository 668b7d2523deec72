/*
 * Shared property reference to CreativeToolDetailState.pageDetail; get casts its argument and
 * returns that field, so any other type throws ClassCastException.
 */
package app.ui;

public final class PageDetailProperty extends PropertyReference {
    public static final PageDetailProperty INSTANCE = new PageDetailProperty();

    public PageDetailProperty() {
        super(CreativeToolDetailState.class, "pageDetail", "getPageDetail()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CreativeToolDetailState) obj).pageDetail;
    }
}
