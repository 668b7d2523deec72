/*
 * Property reference that reads createdBotInfo from a BotCreationState, shared as a singleton
 * instance.
 */
package app.ui;

public final class CreatedBotInfoProperty extends PropertyAccessorReference {

    public static final CreatedBotInfoProperty INSTANCE = new CreatedBotInfoProperty();

    public CreatedBotInfoProperty() {
        super(BotCreationState.class, "createdBotInfo", "getCreatedBotInfo()Lcom/ss/android/ugc/aweme/im/ai/api/bot/IMAIBotInfo;", 0);
    }

    @Override
    public Object get(Object arg0) {
        // Casts the receiver, so any other type throws ClassCastException.
        return ((BotCreationState) arg0).createdBotInfo;
    }
}
