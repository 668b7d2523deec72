/*
 * Property reference to the int pageState field of ContentState2; get boxes it when returning
 * Object.
 */
package app.ui;

// 页面状态
public final class PageStateProperty23 extends PropertyReference {
    public static final PageStateProperty23 INSTANCE = new PageStateProperty23();

    public PageStateProperty23() {
        super(ContentState2.class, "pageState", "getPageState()I", 0);
    }

    public Object get(Object obj) {
        return ((ContentState2) obj).pageState;
    }
}
