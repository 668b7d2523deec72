/*
 * Declares the bridge method pipo.setCachedFPSessionID, pairing its parameter and result models
 * with a fixed name and PRIVATE access. A concrete subclass such as SetCachedFpSessionIdMethod
 * supplies handle.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class AbstractSetCachedFpSessionIdMethod extends BaseBridgeMethod<SetCachedFpSessionIdParams,  SetCachedFpSessionIdResult> {
    public static final Map<String, Object> TICKET_EXTRAS = MapUtils.mapOf(
            new Pair<>("TicketID", "40620")
    );
    /**
     * The key lists here document the contract, and the name must match the name field that
     * getName returns.
     */
    @BridgeMethodInfo(
            name = "pipo.setCachedFPSessionID",
            params = {
                    "mid",
                    "muid",
                    "category",
                    "fpSessionId",
                    "context",
            },
            results = {
                    "result",
            }
    )
    public final String name = "pipo.setCachedFPSessionID";
    public final AccessLevel access = AccessLevel.PRIVATE;

    /**
     * Final getters keep the name and access fixed for every subclass.
     */
    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
