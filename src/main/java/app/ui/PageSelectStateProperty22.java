/*
 * Singleton property reference reading the pageSelectState event field from a FriendsV3PageState
 * argument; other argument types fail the cast.
 */
package app.ui;

public final class PageSelectStateProperty22 extends PropertyReference {
    public static final PageSelectStateProperty22 INSTANCE = new PageSelectStateProperty22();

    public PageSelectStateProperty22() {
        super(FriendsV3PageState.class, "pageSelectState", "getPageSelectState()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((FriendsV3PageState) obj).pageSelectState;
    }
}
