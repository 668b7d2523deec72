/*
 * Declares the private "campaignAddToStory" bridge method, typed on CampaignAddToStoryParams and
 * BridgeResultModel2; concrete subclasses supply the handling.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class CampaignAddToStoryBridgeMethod extends BaseBridgeMethod6<CampaignAddToStoryParams, BridgeResultModel2> {
    /**
     * PRIVATE access, unlike the PUBLIC comment method, limits which callers the bridge accepts.
     */
    public final AccessLevel access = AccessLevel.PRIVATE;
    /**
     * The params list must stay in step with the keys declared in CampaignAddToStoryParams.
     */
    @BridgeMethodInfo(name = "campaignAddToStory", params = {"shootWay", "enterFrom", "musicSelectedFrom", "groupId", "music", "landingBack"})
    public final String name = "campaignAddToStory";
    /**
     * Static metadata map with a single tracking entry.
     */
    public static final Map<String, Object> ticketInfo = MapsKt__MapsKt.mapOf(new Pair<>("TicketID", "35110"));

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
