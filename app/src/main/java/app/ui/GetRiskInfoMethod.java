/*
 * Declares the private bridge method "bnpl.getRiskInfo", which takes an optional scene and returns
 * a riskInfo string, with a subclass supplying the handling.
 */
package app.ui;

import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.Pair;

public abstract class GetRiskInfoMethod
        extends BaseBridgeMethod6<GetRiskInfoParams, GetRiskInfoResult> {
    public static final Map<String, Object> EXTRA_INFO =
            MapsKt.mapOf(new Pair<String, Object>("TicketID", "30006"));

    /**
     * The name in this annotation and the field value must stay identical.
     */
    @BridgeMethodInfo(name = "bnpl.getRiskInfo", params = "scene", results = "riskInfo")
    public final String name = "bnpl.getRiskInfo";

    @Override
    public final String getName() {
        return this.name;
    }

    public final AccessLevel access = AccessLevel.PRIVATE;

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }
}
