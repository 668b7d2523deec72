/*
 * Abstract bridge method named fetchAweme with private access, typed to the fetch params and
 * result models; subclasses supply the handling, and DEFAULT_PARAMS offers a fixed one-entry map.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class AwemeFetchBridgeMethod extends BaseBridgeMethod6<AwemeFetchParams, AwemeFetchResult2> {
    public final AccessLevel access = AccessLevel.PRIVATE;
    @BridgeMethodInfo(name = "fetchAweme", params = {"url", "params", "awemePath", "needResEvent"}, results = "response")
    public final String name = "fetchAweme";
    public static final Map<String, Object> DEFAULT_PARAMS = MapFactory.mapOf(new Pair<>("TicketID", "38625"));

    @Override
    public final AccessLevel getAccess() {
        return access;
    }

    @Override
    public final String getName() {
        return name;
    }
}
