/*
 * Singleton property reference for vmCurrentTopic on PostVMState; get reads the field after a
 * cast, so an argument of any other type fails with ClassCastException.
 */
package app.ui;

public final class FeedCurrentTopicPropertyAlt extends PropertyReference3 {
    public static final FeedCurrentTopicPropertyAlt INSTANCE = new FeedCurrentTopicPropertyAlt();

    public FeedCurrentTopicPropertyAlt() {
        super(PostVMState.class, "vmCurrentTopic", "getVmCurrentTopic()Lcom/bytedance/android/livesdk/chatroom/api/SpaceTopicContent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PostVMState) obj).vmCurrentTopic;
    }
}
