/*
 * Declares ecim.sendMessage with PRIVATE access and a fixed name, both returned by final getters;
 * SendMessageMethod2 supplies the handling.
 */
package app.ui;

import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.Pair;

public abstract class AbstractSendMessage extends BaseBridgeMethod6<SendMessageParams2, SendMessageResult> {

    public final AccessLevel accessLevel = AccessLevel.PRIVATE;
    /**
     * The results nest the sent message under msg and add six optional status and error fields,
     * matching SendMessageResult.
     */
    @BridgeMethodInfo(name = "ecim.sendMessage", params = {"tenantId", "containerId", "conversationId", "message"}, results = {"msg", "errorCode", "statusCode", "errorMsg", "logId", "checkCode", "checkMsg"})
    public final String name = "ecim.sendMessage";

    public static final Map<String, Object> TICKET_INFO = MapsKt.mapOf(new Pair<>("TicketID", "37091"));

    @Override
    public final AccessLevel getAccess() {
        return this.accessLevel;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    public AbstractSendMessage() {
        super();
    }

}
