/*
 * A shared property reference that reads botInfo from a ChatBotState, carrying the property name
 * and getter signature for reflection-style use.
 */
package app.ui;

public final class BotInfoAccessor extends PropertyReference {
    public static final BotInfoAccessor INSTANCE = new BotInfoAccessor();

    public BotInfoAccessor() {
        super(ChatBotState.class, "botInfo", "getBotInfo()Lcom/ss/android/ugc/aweme/im/contacts/api/model/IMUser;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ChatBotState) obj).botInfo;
    }
}
