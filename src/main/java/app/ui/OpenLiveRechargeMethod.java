/*
 * Abstract bridge method registered as openLiveRecharge with public access. It names
 * OpenLiveRechargeParams and OpenLiveRechargeResult as its models and leaves the handling to
 * subclasses. The annotation's params and results match those models' key paths.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class OpenLiveRechargeMethod extends BaseBridgeMethod6<OpenLiveRechargeParams, OpenLiveRechargeResult> {
    /**
     * A one-entry map, built once when the class loads.
     */
    public static final Map<String, Object> DEFAULT_ARGS = MapFactory.mapOf(new Pair("TicketID", "32774"));

    @BridgeMethodInfo(name = "openLiveRecharge", params = {"type", "click_type", "args"}, results = {"code"})
    public final String name = "openLiveRecharge";
    public final AccessLevel accessType = AccessLevel.PUBLIC;

    @Override
    public final AccessLevel getAccess() {
        return this.accessType;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final Class<? extends OpenLiveRechargeParams> provideParamModel() {
        return OpenLiveRechargeParams.class;
    }

    @Override
    public final Class<? extends OpenLiveRechargeResult> provideResultModel() {
        return OpenLiveRechargeResult.class;
    }
}
