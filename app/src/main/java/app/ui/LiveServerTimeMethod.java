/*
 * Declares the bridge method getLiveServerTimeStamp with private access and leaves handle to
 * subclasses. It takes no params and returns a serverTime result.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class LiveServerTimeMethod extends BaseBridgeMethod6<LiveServerTimeParams, LiveServerTimeResult> {
    public static final Map<String, Object> ticketMap = MapUtils.mapOf(new Pair("TicketID", "34200"));
    @BridgeMethodInfo(name = "getLiveServerTimeStamp", params = "", results = "serverTime")
    public final String name = "getLiveServerTimeStamp";
    /**
     * getAccess returns this field, so every subclass reports private access.
     */
    public final AccessLevel access = AccessLevel.PRIVATE;

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
