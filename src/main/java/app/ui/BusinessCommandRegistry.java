/*
 * Static registry that maps business command codes to handlers, filled once in the static
 * initializer. registerHandler keys each handler by its getType value, so a later handler with the
 * same code replaces the earlier one. The four int constants cache message type values from
 * MessageType8.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BusinessCommandRegistry {
    public static final int B2C_ACTION_BAR_REFRESH_TYPE = MessageType8.MsgTypeB2CActionBarRefresh.getValue();
    public static final Map<Integer, BusinessCommandHandler2> handlers;
    public static final int STATUS_MSG_TYPE = MessageType8.MESSAGE_TYPE_STATUS.getValue();
    public static final int STREAK_MSG_TYPE = MessageType8.MsgTypeStreakCommandMessage.getValue();
    public static final int STREAK_PET_MSG_TYPE = MessageType8.MsgTypeStreakPetCommandMessage.getValue();

    public static void registerHandler(BusinessCommandHandler2 handler) {
        Map<Integer, BusinessCommandHandler2> map = handlers;
        Integer valueOf = Integer.valueOf(handler.getType());
        map.put(valueOf, handler);
    }

    static {
        // The map must exist before the registerHandler calls below run; LinkedHashMap keeps the
        // order of registration when iterated.
        handlers = new LinkedHashMap<>();
        // StreakPetCommandHandler2 and StreakGroupPetCommandHandler both call onPetCommand, but
        // under codes 2001 and 2004, so neither replaces the other.
        registerHandler(new StreakCommandHandler());
        registerHandler(new StreakPetCommandHandler2());
        registerHandler(new StreakGroupPetCommandHandler());
        registerHandler(new B2cActionBarRefreshHandler());
        registerHandler(new StickerCreationResultHandler());
        registerHandler(new GroupBizExtUpdateHandler());
        registerHandler(new GroupAuditAppendHandler());
        registerHandler(new GroupAuditAckHandler());
        registerHandler(new AiBotCommandHandler());
        registerHandler(new StreakPetRefreshHandler());
        registerHandler(new StreakPetActiveRefreshHandler());
    }
}
