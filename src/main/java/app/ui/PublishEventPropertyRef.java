/*
 * Property reference to UpvotePublishState.publishEvent, an AssemEvent per its signature; get
 * casts its argument, so other objects throw ClassCastException.
 */
package app.ui;

public final class PublishEventPropertyRef extends PropertyReference {
    public static final PublishEventPropertyRef INSTANCE = new PublishEventPropertyRef();

    public PublishEventPropertyRef() {
        super(UpvotePublishState.class, "publishEvent", "getPublishEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((UpvotePublishState) obj).publishEvent;
    }
}
