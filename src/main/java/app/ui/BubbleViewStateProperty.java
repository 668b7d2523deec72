package app.ui;

/** Property reference to the bubble view state of a {@link SkylightPanel}. */
public final class BubbleViewStateProperty extends PropertyReferenceBase {
    /**
     * Holds no per-call state, so this one shared instance can be reused.
     */
    public static final BubbleViewStateProperty INSTANCE = new BubbleViewStateProperty();

    public BubbleViewStateProperty() {
        super(SkylightPanel.class, "bubbleViewState", "getBubbleViewState()Lcom/ss/android/ugc/aweme/minidrama/common/component/topfeed/skylight/BubbleViewState;", 0);
    }

    @Override
    public Object get(Object obj) {
        // Unchecked cast, so any argument other than a SkylightPanel throws ClassCastException.
        return ((SkylightPanel) obj).bubbleViewState;
    }
}
