/*
 * Singleton property reference that gives the superclass the name vmCurrentTopic on PostVMState,
 * while get casts its argument to PostVMState and reads that field directly.
 */
package app.ui;

public final class FeedCurrentTopicProperty extends PropertyReference3 {
    public static final FeedCurrentTopicProperty INSTANCE = new FeedCurrentTopicProperty();

    public FeedCurrentTopicProperty() {
        super(PostVMState.class, "vmCurrentTopic", "getVmCurrentTopic()Lcom/bytedance/android/livesdk/chatroom/api/SpaceTopicContent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PostVMState) obj).vmCurrentTopic;
    }
}
