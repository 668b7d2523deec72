/*
 * Abstract bridge method exposed as collapseAdLynxCard with private access; its params model
 * carries one stage value, and subclasses implement the handling.
 */
package app.ui;
import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.Pair;

public abstract class CollapseAdLynxCardBridge extends BaseBridgeMethod<CollapseAdLynxCardParams, CollapseAdLynxCardResult> {
    public static final Map<String, Object> TICKET_ID_PARAMS = MapsKt.mapOf(new Pair("TicketID", "38955"));
    /**
     * The annotation lists stage as the sole parameter key, matching the params interface.
     */
    @BridgeMethodInfo(name = "collapseAdLynxCard", params = "stage")
    public final String name = "collapseAdLynxCard";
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
