/*
 * Singleton property reference that reads the hostFeedIsEmpty field of a
 * FeedSkylightContainerState directly. The superclass records the AssemEvent getter signature.
 */
package app.ui;

public final class HostFeedIsEmptyReference extends PropertyReference {
    public static final HostFeedIsEmptyReference INSTANCE = new HostFeedIsEmptyReference();

    @Override
    public final Object get(Object obj) {
        return ((FeedSkylightContainerState) obj).hostFeedIsEmpty;
    }

    public HostFeedIsEmptyReference() {
        super(FeedSkylightContainerState.class, "hostFeedIsEmpty", "getHostFeedIsEmpty()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
