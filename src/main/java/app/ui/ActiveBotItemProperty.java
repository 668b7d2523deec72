/*
 * Singleton property reference that exposes the activeBotItem field of MessageRepoState2 through
 * get(Object).
 */
package app.ui;

public final class ActiveBotItemProperty extends StatePropertyReference {
    public static final ActiveBotItemProperty INSTANCE;

    public ActiveBotItemProperty() {
        super(MessageRepoState2.class, "activeBotItem",
                "getActiveBotItem()Lcom/ss/android/ugc/aweme/tako/botpage/actionbar/model/TakoActiveBotItem;", 0);
    }

    @Override
    public final Object get(Object obj) {
        MessageRepoState2 state = (MessageRepoState2) obj;
        return state.activeBotItem;
    }

    static {
        // INSTANCE is created once during class initialization and is shared by every caller.
        ActiveBotItemProperty instance = new ActiveBotItemProperty();
        INSTANCE = instance;
    }
}
