/*
 * Singleton property reference to the externalShareAwemeStartEvent field of AnchorEventBus; get
 * casts the receiver to AnchorEventBus and returns that field.
 */
package app.ui;

public final class ExternalShareEventProperty extends EventPropertyReference {
    public static final ExternalShareEventProperty instance = new ExternalShareEventProperty();

    public ExternalShareEventProperty() {
        super(AnchorEventBus.class, "externalShareAwemeStartEvent", "getExternalShareAwemeStartEvent()Lcom/ss/android/ugc/aweme/share/core/ChannelClickedStartEvent;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((AnchorEventBus) obj).externalShareAwemeStartEvent;
    }
}
