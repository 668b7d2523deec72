/*
 * Singleton property reference whose get yields the publishEvent event of an UpvotePublishState;
 * arguments of another type fail the cast.
 */
package app.ui;

public final class PublishEventProperty4 extends PropertyReference {
    public static final PublishEventProperty4 INSTANCE = new PublishEventProperty4();

    public PublishEventProperty4() {
        super(UpvotePublishState.class, "publishEvent", "getPublishEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((UpvotePublishState) obj).publishEvent;
    }
}
