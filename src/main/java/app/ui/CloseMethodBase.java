/*
 * Base for the bridge method named x.close, which takes CloseParams and returns CloseResult. It
 * fixes the method name and gives the method PROTECT access, and the subclass implements handle.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class CloseMethodBase extends BaseBridgeMethod6<CloseParams, CloseResult> {
    public static final Map<String, Object> ticketInfo;
    @BridgeMethodInfo(
            name = "x.close",
            results = {""},
            params = {"containerID", "animated"}
    )
    public final String name = "x.close";
    /**
     * Assigned once in the constructor and returned by getAccess.
     */
    public final AccessLevel access;

    static {
        ticketInfo = MapBuilders.mapOf(new Pair<>("TicketID", "37735"));
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    public CloseMethodBase() {
        this.access = AccessLevel.PROTECT;
    }
}
