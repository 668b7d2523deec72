/*
 * Singleton property reference that reads the fakeMessages list straight from a
 * BusinessChatLandingMsgState passed as Object; any other type throws ClassCastException.
 */
package app.ui;

public final class FakeMessagesProperty extends PropertyReference3 {
    public static final FakeMessagesProperty INSTANCE = new FakeMessagesProperty();

    public FakeMessagesProperty() {
        super(BusinessChatLandingMsgState.class, "fakeMessages", "getFakeMessages()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((BusinessChatLandingMsgState) obj).fakeMessages;
    }
}
