/*
 * Fixes the identity of the LsPoiCampaignGetMapInfo bridge method: private access, the map-info
 * parameter and result models, and the name returned by getName. handle is left to subclasses.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class MapInfoBridgeBase extends BaseBridgeMethod6<MapInfoParamModel, MapInfoResultModel> {

    public static final Map<String, Object> EXTRA_INFO = MapsKt.mapOf(new Pair<>("TicketID", "39654"));

    public final AccessLevel access = AccessLevel.PRIVATE;

    /**
     * The results entry map_data matches the key used by MapInfoResultModel.
     */
    @BridgeMethod(name = "LsPoiCampaignGetMapInfo", params = "", results = "map_data")
    public final String name = "LsPoiCampaignGetMapInfo";

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }
}
