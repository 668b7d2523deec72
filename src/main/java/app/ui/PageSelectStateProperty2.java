/*
 * Singleton property reference whose get casts its argument to FriendsV3PageState and returns its
 * pageSelectState event field.
 */
package app.ui;

public final class PageSelectStateProperty2 extends PropertyReference {
    public static final PageSelectStateProperty2 INSTANCE = new PageSelectStateProperty2();

    public PageSelectStateProperty2() {
        super(FriendsV3PageState.class, "pageSelectState", "getPageSelectState()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((FriendsV3PageState) obj).pageSelectState;
    }
}
