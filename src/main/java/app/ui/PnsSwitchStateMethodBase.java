/*
 * Base for the ecGetPNSSwitchState bridge method. It fixes the method's name and private access
 * level, and declares consentKey and extra as parameters and state as the result, matching the
 * params and result models.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class PnsSwitchStateMethodBase extends BaseBridgeMethod6<PnsSwitchStateParams, PnsSwitchStateResult> {
    public static final Map<String, Object> TICKET_INFO = MapUtils.mapOf(new Pair<>("TicketID", "33505"));
    @BridgeMethodSpec(name = "ecGetPNSSwitchState", params = {"consentKey", "extra"}, results = {"state"})
    public final String name = "ecGetPNSSwitchState";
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
