/*
 * Kotlin-style property reference reading the scrollToPositionEvent field of FeedConfig2, shared
 * as one static INSTANCE for observers of that event.
 */
package app.ui;

public final class ListScrollToPositionEventProperty extends PropertyReference {

    public static final ListScrollToPositionEventProperty INSTANCE = new ListScrollToPositionEventProperty();

    public ListScrollToPositionEventProperty() {
        super(FeedConfig2.class, "scrollToPositionEvent", "getScrollToPositionEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((FeedConfig2) receiver).scrollToPositionEvent;
    }
}
