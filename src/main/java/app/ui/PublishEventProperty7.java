/*
 * Kotlin property reference to UpvotePublishState.publishEvent, shared as one instance; get casts
 * the state object passed in and reads the field directly.
 */
package app.ui;

public final class PublishEventProperty7 extends PropertyReference {
    public static final PublishEventProperty7 INSTANCE = new PublishEventProperty7();

    public PublishEventProperty7() {
        super(UpvotePublishState.class, "publishEvent", "getPublishEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((UpvotePublishState) obj).publishEvent;
    }
}
