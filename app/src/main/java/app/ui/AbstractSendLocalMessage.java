/*
 * Declares the bridge method ecim.sendLocalMessage with PRIVATE access and a fixed name, both
 * returned by final overrides, so subclasses only add handle.
 */
package app.ui;

import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.Pair;

public abstract class AbstractSendLocalMessage extends BaseBridgeMethod6<SendLocalMessageParams, SendLocalMessageResult> {

    public final AccessLevel accessLevel = AccessLevel.PRIVATE;
    /**
     * The thirteen result keys are flat fields that match SendLocalMessageResult one for one; they
     * are not nested under a msg key.
     */
    @BridgeMethodInfo(name = "ecim.sendLocalMessage", params = {"tenantId", "containerId", "conversationId", "message"}, results = {"content", "conversationShortId", "conversationType", "createdAt", "ext", "localExt", "msgId", "msgStatus", "msgType", "sender", "uuid", "indexInConversation", "orderInConversation"})
    public final String name = "ecim.sendLocalMessage";

    public static final Map<String, Object> TICKET_INFO = MapsKt.mapOf(new Pair<>("TicketID", "37092"));

    @Override
    public final AccessLevel getAccess() {
        return this.accessLevel;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    public AbstractSendLocalMessage() {
        super();
    }

}
