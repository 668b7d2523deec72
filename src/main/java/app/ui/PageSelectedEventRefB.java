/*
 * A single-instance reference to VideoFeedMultiTagState's onPageSelectedEvent property, whose get
 * casts its argument to that state type and returns the field as is.
 */
package app.ui;

public final class PageSelectedEventRefB
extends MutablePropertyReference1 {
    public static final PageSelectedEventRefB INSTANCE;

    static {
        PageSelectedEventRefB pageSelectedEventRefB;
        INSTANCE = pageSelectedEventRefB = new PageSelectedEventRefB();
    }

    public PageSelectedEventRefB() {
        super(VideoFeedMultiTagState.class, "onPageSelectedEvent", "getOnPageSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object object) {
        return ((VideoFeedMultiTagState)object).onPageSelectedEvent;
    }
}
