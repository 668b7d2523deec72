/*
 * Base for the ecim.removeLocalMessage bridge method; it fixes the name and PRIVATE access, and
 * its results use the shared code and msg model.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class RemoveLocalMessageBridgeBase extends BaseBridgeMethod6<RemoveLocalMessageParams, CodeMsgResultModel> {

    public static final Map<String, Object> ticketInfo = SingletonMaps.mapOf(new Pair<>("TicketID", "37089"));
    /**
     * These four params must stay matched to the required keys of RemoveLocalMessageParams.
     */
    @BridgeMethodSpec(name = "ecim.removeLocalMessage", params = {"tenantId", "containerId", "conversationId", "uuid"}, results = {"code",
            "msg"})
    public final String name;
    public final BridgeAccessLevel access;

    public RemoveLocalMessageBridgeBase() {
        this.name = "ecim.removeLocalMessage";
        this.access = BridgeAccessLevel.PRIVATE;
    }

    @Override
    public final BridgeAccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
