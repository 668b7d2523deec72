/*
 * Abstract base declaring the ecGetSearchEntranceConfig bridge method, which takes source and
 * rootEnterFromType and returns response. Its name and PRIVATE access are final fields that the
 * getters return.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class GetSearchEntranceConfigMethodBase extends BaseBridgeMethod6<EntranceConfigParams, EntranceConfigResult> {
    public static final Map<String, Object> TICKET_IDS = MapsKt.mapOf(new Pair("TicketID", "31858"));

    @BridgeMethod(name = "ecGetSearchEntranceConfig", params = {"source", "rootEnterFromType"}, results = "response")
    public final String name = "ecGetSearchEntranceConfig";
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
