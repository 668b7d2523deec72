/*
 * Property reference to the int pageState field of UploadConfig3; get returns it boxed as Object.
 */
package app.ui;

// 页面状态
public final class PageStateProperty7 extends PropertyReference {
    public static final PageStateProperty7 INSTANCE = new PageStateProperty7();

    public PageStateProperty7() {
        super(UploadConfig3.class, "pageState", "getPageState()I", 0);
    }

    public Object get(Object obj) {
        return ((UploadConfig3) obj).pageState;
    }
}
