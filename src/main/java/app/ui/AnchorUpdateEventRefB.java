/*
 * A shared property reference to the anchorUpdateEvent field of AnchorEventBus, whose single
 * INSTANCE is built once in the static initializer.
 */
package app.ui;

public final class AnchorUpdateEventRefB
extends MutablePropertyReference1 {
    public static final AnchorUpdateEventRefB INSTANCE;

    static {
        AnchorUpdateEventRefB anchorUpdateEventRefB;
        INSTANCE = anchorUpdateEventRefB = new AnchorUpdateEventRefB();
    }

    public AnchorUpdateEventRefB() {
        super(AnchorEventBus.class, "anchorUpdateEvent", "getAnchorUpdateEvent()Lcom/ss/android/ugc/aweme/feed/event/FeedAnchorUpdateEvent;", 0);
    }

    @Override
    public final Object get(Object object) {
        // get casts the receiver to AnchorEventBus, which throws for any other type, and returns
        // the field directly.
        return ((AnchorEventBus)object).anchorUpdateEvent;
    }
}
