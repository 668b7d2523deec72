/*
 * Singleton property reference reading publishEvent from an UpvotePublishState passed to get; a
 * different argument type fails the cast.
 */
package app.ui;

public final class PublishEventProperty3 extends PropertyReference {
    public static final PublishEventProperty3 INSTANCE = new PublishEventProperty3();

    public PublishEventProperty3() {
        super(UpvotePublishState.class, "publishEvent", "getPublishEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((UpvotePublishState) obj).publishEvent;
    }
}
