/*
 * Property accessor for FriendsV3PageState's pageSelectState field, shared through INSTANCE; get
 * casts its argument, so any other type throws ClassCastException.
 */
package app.ui;

import X._18oh;

public final class PageSelectStateProperty extends _18oh {

    public static final PageSelectStateProperty INSTANCE = new PageSelectStateProperty();

    public PageSelectStateProperty() {
        super(FriendsV3PageState.class, "pageSelectState", "getPageSelectState()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((FriendsV3PageState) obj).pageSelectState;
    }
}
