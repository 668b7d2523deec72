/*
 * Abstract base for the recharge bridge method. It fixes the method's public name and access
 * level, and leaves the handling to subclasses such as RechargeMethod, which take
 * RechargeParamModel as input and produce RechargeResultModel.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class RechargeBridgeMethod extends BaseBridgeMethod6<RechargeParamModel, RechargeResultModel> {
    /**
     * These result keys are the same five keys that RechargeHandler.toResultJson writes, including
     * sub_error_code.
     */
    @BridgeMethodAnnotation(name = "minis.recharge", params = {"tier_id", "log_extra"}, results = {"is_success", "error_code",
            "error_msg", "data", "sub_error_code"})
    public final String name = "minis.recharge";
    public final AccessLevel access;
    public static final Map<String, Object> defaultExtras;

    @Override
    public AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public String getName() {
        return this.name;
    }

    public RechargeBridgeMethod() {
        this.access = AccessLevel.PUBLIC;
    }

    static {
        // A single-entry map, built once when the class loads and shared by every instance.
        defaultExtras = SingletonMaps.mapOf(new Pair<>("TicketID", "39343"));
    }
}
