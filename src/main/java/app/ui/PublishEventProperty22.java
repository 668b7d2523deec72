/*
 * Singleton property reference whose get casts its argument to UpvotePublishState and returns the
 * publishEvent event field it holds.
 */
package app.ui;

public final class PublishEventProperty22 extends PropertyReference {
    public static final PublishEventProperty22 INSTANCE = new PublishEventProperty22();

    public PublishEventProperty22() {
        super(UpvotePublishState.class, "publishEvent", "getPublishEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((UpvotePublishState) obj).publishEvent;
    }
}
