/*
 * Reflective property handle for the bubbleDisplayState field of FeedSkylightContainerState; get
 * casts its argument to that state and returns the field directly.
 */
package app.ui;

public final class BubbleDisplayStateProperty extends PropertyReference {
    public static final BubbleDisplayStateProperty INSTANCE = new BubbleDisplayStateProperty();

    public BubbleDisplayStateProperty() {
        super(FeedSkylightContainerState.class, "bubbleDisplayState", "getBubbleDisplayState()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((FeedSkylightContainerState) obj).bubbleDisplayState;
    }
}
