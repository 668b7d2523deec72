/*
 * Declares the bridge method pipo.getCachedFPSessionID, with a fixed name and PRIVATE access,
 * returning an FpSessionIdResult. GetCachedFpSessionIdMethod supplies handle.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class AbstractGetCachedFpSessionIdMethod extends BaseBridgeMethod<GetCachedFpSessionIdParams,  FpSessionIdResult> {
    public static final Map<String, Object> TICKET_EXTRAS = MapUtils.mapOf(
            new Pair<>("TicketID", "40619")
    );
    /**
     * The name here and the name field must stay identical, since getName returns the field.
     */
    @BridgeMethodInfo(
            name = "pipo.getCachedFPSessionID",
            params = {
                    "mid",
                    "muid",
                    "category",
                    "context",
            },
            results = {
                    "fpSessionId",
            }
    )
    public final String name = "pipo.getCachedFPSessionID";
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
