/*
 * Base for the getLiveRechargeCampaignInfo bridge method. It fixes the method name and the PRIVATE
 * access level, and subclasses supply the handling.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class LiveRechargeCampaignInfoMethod extends BaseBridgeMethod<LiveRechargeCampaignInfoParams, LiveRechargeCampaignInfoResult> {
    /**
     * A single-entry static TICKET_INFO map; neither getName nor getAccess reads it.
     */
    public static final Map<String, Object> TICKET_INFO = MapsHelper.mapOf(new Pair<>("TicketID", "36408"));
    @BridgeMethod(name = "getLiveRechargeCampaignInfo", params = {"reqScene", "useCacheFirst"}, results = "campaignInfo")
    public final String name = "getLiveRechargeCampaignInfo";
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
