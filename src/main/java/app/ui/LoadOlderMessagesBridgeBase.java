/*
 * Base for the ecim.loadOlderMessages bridge method; it fixes the name and PRIVATE access level
 * and leaves handling to subclasses.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class LoadOlderMessagesBridgeBase extends BaseBridgeMethod6<LoadOlderMessagesParams, LoadOlderMessagesResult> {

    public static final Map<String, Object> ticketInfo = SingletonMaps.mapOf(new Pair<>("TicketID", "37085"));
    /**
     * The spec names the four params and the single hasMore result; keep it matched to
     * LoadOlderMessagesParams and LoadOlderMessagesResult.
     */
    @BridgeMethodSpec(name = "ecim.loadOlderMessages", params = {"tenantId", "containerId", "conversationId", "limit"}, results = "hasMore")
    public final String name;
    public final BridgeAccessLevel access;

    public LoadOlderMessagesBridgeBase() {
        this.name = "ecim.loadOlderMessages";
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
