/*
 * Singleton reference to TakoNovelBotState's latestMessage, typed as a Message by the getter
 * signature; get returns the field from the cast state.
 */
package app.ui;

public final class LatestMessageProperty extends StatePropertyReference {
    public static final LatestMessageProperty INSTANCE = new LatestMessageProperty();

    public LatestMessageProperty() {
        super(TakoNovelBotState.class, "latestMessage", "getLatestMessage()Lcom/ss/android/ugc/aweme/tako/ccl/model/api/Message;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((TakoNovelBotState) obj).latestMessage;
    }
}
