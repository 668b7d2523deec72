/*
 * A property reference to the onPageSelectedEvent field of VideoFeedMultiTagState, shared through
 * INSTANCE; get throws ClassCastException for any receiver of another type.
 */
package app.ui;

public final class PageSelectedEventRefC
extends MutablePropertyReference1 {
    public static final PageSelectedEventRefC INSTANCE;

    static {
        PageSelectedEventRefC pageSelectedEventRefC;
        INSTANCE = pageSelectedEventRefC = new PageSelectedEventRefC();
    }

    public PageSelectedEventRefC() {
        super(VideoFeedMultiTagState.class, "onPageSelectedEvent", "getOnPageSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object object) {
        return ((VideoFeedMultiTagState)object).onPageSelectedEvent;
    }
}
