/*
 * Singleton property reference returning the publishEvent event field of the UpvotePublishState
 * given to get, after a cast.
 */
package app.ui;

public final class PublishEventProperty32 extends PropertyReference {
    public static final PublishEventProperty32 INSTANCE = new PublishEventProperty32();

    public PublishEventProperty32() {
        super(UpvotePublishState.class, "publishEvent", "getPublishEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((UpvotePublishState) obj).publishEvent;
    }
}
