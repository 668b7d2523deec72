/*
 * A shared property reference to the onPageSelectedEvent field of VideoFeedMultiTagState; its
 * INSTANCE is created once in the static initializer, and get casts the receiver before reading
 * the field.
 */
package app.ui;

public final class PageSelectedEventRef
extends MutablePropertyReference1 {
    public static final PageSelectedEventRef INSTANCE;

    static {
        PageSelectedEventRef pageSelectedEventRef;
        INSTANCE = pageSelectedEventRef = new PageSelectedEventRef();
    }

    public PageSelectedEventRef() {
        super(VideoFeedMultiTagState.class, "onPageSelectedEvent", "getOnPageSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object object) {
        return ((VideoFeedMultiTagState)object).onPageSelectedEvent;
    }
}
