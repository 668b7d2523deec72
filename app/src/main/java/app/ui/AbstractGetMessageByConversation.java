/*
 * Declares the bridge method ecim.getMessageByConversation. Concrete subclasses supply handle,
 * while this base fixes the PRIVATE access level and the name, and final getters return both.
 */
package app.ui;

import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.Pair;

public abstract class AbstractGetMessageByConversation extends BaseBridgeMethod6<GetMessageByConversationParams, MessageListResult2> {

    public final AccessLevel accessLevel = AccessLevel.PRIVATE;
    /**
     * The annotation lists three input keys and a single msgList result key.
     */
    @BridgeMethodInfo(name = "ecim.getMessageByConversation", params = {"tenantId", "containerId", "conversationId"}, results = {"msgList"})
    public final String name = "ecim.getMessageByConversation";

    public static final Map<String, Object> TICKET_INFO = MapsKt.mapOf(new Pair<>("TicketID", "36934"));

    @Override
    public final AccessLevel getAccess() {
        return this.accessLevel;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    public AbstractGetMessageByConversation() {
        super();
    }

}
