/*
 * Singleton property reference that reads the publishEvent field of an UpvotePublishState,
 * registered with its name and getter signature.
 */
package app.ui;

public final class PublishEventAccessor extends PropertyGetterBase {

    public static final PublishEventAccessor INSTANCE = new PublishEventAccessor();

    public PublishEventAccessor() {
        super(UpvotePublishState.class, "publishEvent", "getPublishEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public Object get(Object obj) {
        // Cast fails for any argument that is not an UpvotePublishState.
        return ((UpvotePublishState) obj).publishEvent;
    }
}
