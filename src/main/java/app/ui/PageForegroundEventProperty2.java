/*
 * Singleton property reference whose get casts its argument to FriendsV3PageState and returns the
 * pageForegroundEvent event field held there.
 */
package app.ui;

public final class PageForegroundEventProperty2 extends PropertyReference {
    public static final PageForegroundEventProperty2 INSTANCE = new PageForegroundEventProperty2();

    public PageForegroundEventProperty2() {
        super(FriendsV3PageState.class, "pageForegroundEvent", "getPageForegroundEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((FriendsV3PageState) obj).pageForegroundEvent;
    }
}
