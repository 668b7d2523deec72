/*
 * A shared property reference to AnchorEventBus's anchorUpdateEvent field, giving the superclass
 * the owner class, the property name and the getter signature.
 */
package app.ui;

public final class AnchorUpdateEventRef
extends MutablePropertyReference1 {
    public static final AnchorUpdateEventRef INSTANCE;

    static {
        AnchorUpdateEventRef anchorUpdateEventRef;
        INSTANCE = anchorUpdateEventRef = new AnchorUpdateEventRef();
    }

    public AnchorUpdateEventRef() {
        super(AnchorEventBus.class, "anchorUpdateEvent", "getAnchorUpdateEvent()Lcom/ss/android/ugc/aweme/feed/event/FeedAnchorUpdateEvent;", 0);
    }

    @Override
    public final Object get(Object object) {
        // The argument must be an AnchorEventBus, or the cast throws ClassCastException.
        return ((AnchorEventBus)object).anchorUpdateEvent;
    }
}
