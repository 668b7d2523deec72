/*
 * Reflective property handle for the hostFeedIsEmpty field of FeedSkylightContainerState; get
 * casts its argument to that state and returns the field unchanged.
 */
package app.ui;

public final class HostFeedIsEmptyProperty extends PropertyReference {
    public static final HostFeedIsEmptyProperty INSTANCE = new HostFeedIsEmptyProperty();

    public HostFeedIsEmptyProperty() {
        super(FeedSkylightContainerState.class, "hostFeedIsEmpty", "getHostFeedIsEmpty()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((FeedSkylightContainerState) obj).hostFeedIsEmpty;
    }
}
