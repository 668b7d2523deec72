package app.ui;

public final class BotTypeHelper {

    // Bot types 8, 9 and 10 are not treated as normal bots
    public static boolean isNormalBotType(ServerMessage message) {
        int botType = message.meta.botType;
        return !(botType == 8 || botType == 10 || botType == 9);
    }

    /**
     * Gives the class reference of ServerMessage for lookups by type.
     */
    public static ClassReference getMessageClass() {
        return ClassReferenceFactory.create(ServerMessage.class);
    }

}
