/*
 * Abstract base for the OpenSendToDialog bridge method that fixes its name and a private access
 * level, typed on the params and result models.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class OpenSendToDialogBase extends BaseBridgeMethod6<OpenSendToDialogParams, OpenSendToDialogResult> {
    public static final Map<String, Object> TICKET_PARAMS = MapsKt.mapOf(new Pair<>("TicketID", "26062"));
    public final AccessLevel access = AccessLevel.PRIVATE;
    /**
     * The annotation lists nine parameter keys and one result key, matching the keyPath values in
     * the params and result interfaces.
     */
    @BridgeMethodAnnotation(name = "OpenSendToDialog", params = {"sendMessageScene", "nickName", "uid", "messageType", "conversationId", "messageToSend", "coverUrl", "content", "sendScene"}, results = "button")
    public final String name = "OpenSendToDialog";

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
