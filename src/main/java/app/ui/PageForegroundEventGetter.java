/*
 * Singleton property reference for FriendsV3PageState's pageForegroundEvent. get casts its
 * argument to FriendsV3PageState and returns that field, throwing ClassCastException for any other
 * type.
 */
package app.ui;

public final class PageForegroundEventGetter extends PropertyReference {
    public static final PageForegroundEventGetter INSTANCE;

    static {
        INSTANCE = new PageForegroundEventGetter();
    }

    public PageForegroundEventGetter() {
        super(FriendsV3PageState.class, "pageForegroundEvent", "getPageForegroundEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        Object value = ((FriendsV3PageState) obj).pageForegroundEvent;
        return value;
    }
}
