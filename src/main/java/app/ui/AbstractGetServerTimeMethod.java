/*
 * Base for the getServerTime bridge method. It fixes the registered name and private access level
 * and leaves handle to the subclass.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class AbstractGetServerTimeMethod extends IdlBridgeMethod<GetServerTimeParams, GetServerTimeResult> {
    /**
     * The params string is empty, matching GetServerTimeParams, which declares no fields, and
     * serverTimestamp is the key GetServerTimeResult sets.
     */
    @BridgeMethod(name = "getServerTime", params = "", results = "serverTimestamp")
    public final String name = "getServerTime";
    public final AccessLevel access = AccessLevel.PRIVATE;
    public static final Map<String, Object> TICKET_MAP = MapUtils.mapOf(new Pair<>("TicketID", "39563"));

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
