/*
 * Static registry filled once when the class loads. For every ChannelType it stores the channel
 * names from the POI settings' gecko sync config, then registers a handler per type: POI_DETAIL
 * and REVIEW_BANNER share the UpdateCheckAction, NEARBY gets the PanelVisibilityAction.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi_api.experiment.PoiGeckoSyncChannels;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EmojiChannelRegistry {
    /**
     * Channel names per type in ChannelType declaration order; a missing config or list gives an
     * empty list, never null.
     */
    public static final Map<ChannelType, List<String>> channelsByType = new LinkedHashMap<>();
    public static final Map<ChannelType, List<String>> cachedChannels = new LinkedHashMap<>();
    /**
     * Handler per channel type, called with the type and three callbacks that each take a String.
     */
    public static final Map<ChannelType, FourArgCallback<ChannelType, Function1<? super String, Unit>, Function1<? super String, Unit>, Function1<? super String, Unit>, Unit>> handlers = new LinkedHashMap<>();
    public static final EmojiChannelRegistry INSTANCE = new EmojiChannelRegistry();
    public static final PanelVisibilityAction nearbyHandler = PanelVisibilityAction.get$arr$(1);
    public static final UpdateCheckAction poiHandler = new UpdateCheckAction();
    public static boolean initialized;

    static {
        // Static initializers run in textual order, so the field initializers above, including
        // poiHandler and nearbyHandler, have already run when this block starts.
        List list;
        // The settings config is fetched afresh for each type; a null geckoSyncChannels and a null
        // list field both fall back to EmptyList2.INSTANCE.
        for (ChannelType channelType : ChannelType.values()) {
            Map<ChannelType, List<String>> map = channelsByType;
            switch (channelType) {
                case REVIEW_BANNER:
                    PoiGeckoSyncChannels poiGeckoSyncChannels = PoiSettingsHolder.getConfig().geckoSyncChannels;
                    list = poiGeckoSyncChannels != null ? poiGeckoSyncChannels.poiReviewBannerGeckoChannels : null;
                    if (list == null) {
                        list = EmptyList2.INSTANCE;
                    }
                    break;
                case POI_DETAIL:
                    PoiGeckoSyncChannels poiGeckoSyncChannels2 = PoiSettingsHolder.getConfig().geckoSyncChannels;
                    list = poiGeckoSyncChannels2 != null ? poiGeckoSyncChannels2.poiDetailGeckoChannels : null;
                    if (list == null) {
                        list = EmptyList2.INSTANCE;
                    }
                    break;
                case NEARBY:
                    PoiGeckoSyncChannels poiGeckoSyncChannels3 = PoiSettingsHolder.getConfig().geckoSyncChannels;
                    list = poiGeckoSyncChannels3 != null ? poiGeckoSyncChannels3.nearbyGeckoChannels : null;
                    if (list == null) {
                        list = EmptyList2.INSTANCE;
                    }
                    break;
                // Reached only for a ChannelType constant not covered above, in which case loading
                // this class fails.
                default:
                    throw new NoWhenBranchException();
            }
            map.put(channelType, list);
        }
        // Cleared first so the map ends with exactly these three entries; the cast holds because
        // handlers is created as a LinkedHashMap.
        LinkedHashMap map = (LinkedHashMap) handlers;
        map.clear();
        // One handler instance serves both POI types.
        UpdateCheckAction updateCheckAction = poiHandler;
        map.put(ChannelType.POI_DETAIL, updateCheckAction);
        map.put(ChannelType.REVIEW_BANNER, updateCheckAction);
        map.put(ChannelType.NEARBY, nearbyHandler);
    }
}
