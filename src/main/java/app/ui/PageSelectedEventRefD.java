/*
 * A shared reference to VideoFeedMultiTagState's onPageSelectedEvent property, built once at class
 * initialization; get casts the receiver and returns the field directly.
 */
package app.ui;

public final class PageSelectedEventRefD
extends MutablePropertyReference1 {
    public static final PageSelectedEventRefD INSTANCE;

    static {
        PageSelectedEventRefD pageSelectedEventRefD;
        INSTANCE = pageSelectedEventRefD = new PageSelectedEventRefD();
    }

    public PageSelectedEventRefD() {
        super(VideoFeedMultiTagState.class, "onPageSelectedEvent", "getOnPageSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object object) {
        return ((VideoFeedMultiTagState)object).onPageSelectedEvent;
    }
}
