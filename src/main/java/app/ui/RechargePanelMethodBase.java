/*
 * Base for the recharge panel bridge method that fixes its bridge name and access level and types
 * its requests as OpenRechargePanelParams. getName and getAccess return the instance fields
 * declared below them.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class RechargePanelMethodBase extends BaseBridgeMethod6<OpenRechargePanelParams, Object> {
    public static final Map<String, Object> DEFAULT_EXTRAS = SingleEntryMaps.mapOf(new Pair<>("TicketID", "36798"));

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final AccessLevel getAccess() {
        return access;
    }

    public final AccessLevel access = AccessLevel.PRIVATE;
    /**
     * The params list repeats the keyPath names declared in OpenRechargePanelParams, in the same
     * order.
     */
    @BridgeMethod(
        name = "openFirstRechargePanel",
        params = {"enterFromMerge",
            "enterMethod",
            "chargeReason",
            "giftEnterFrom",
            "notificationType",
            "requestPage",
            "profilePosition",
            "recommendationPage",
            "exchangeParams",
            "campaignInfo"}
    )
    public final String name = "openFirstRechargePanel";
}
