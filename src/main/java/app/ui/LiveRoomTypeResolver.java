/*
 * Chooses how a room is displayed from two facts: whether it carries a non-empty custom tab list,
 * and whether it carries a non-empty co-streamer list. LiveChainEnableSetting is consulted only
 * when co-streamers exist, and it decides whether they are shown.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.roomfunction.LiveChainEnableSetting;
import com.bytedance.android.livesdkapi.depend.model.live.CoStreamer;
import com.bytedance.android.livesdkapi.depend.model.live.CustomTab;
import com.bytedance.android.livesdkapi.depend.model.live.CustomTabInfo;
import com.bytedance.android.livesdkapi.depend.model.live.CustomTabs;
import com.bytedance.android.livesdkapi.depend.model.live.LiveChain;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import java.util.List;

public final class LiveRoomTypeResolver {
    public LiveRoomTypeResolver() {
    }

    /**
     * room must be non-null, and a null at any nested level counts as absent. Tabs alone give
     * MULTITAB. Tabs with streamers give BOTH_MULTITAB_AND_CASTERS if the setting is on, else
     * MULTITAB. Streamers alone give CASTERS if the setting is on, else NONE. Neither gives NONE.
     */
    public static final DisplayMode resolveLiveType(Room room) {
        boolean hasTabs = false;
        boolean hasStreamers = false;
        
        CustomTabInfo customTabInfo = room.customTabInfo;
        if (customTabInfo != null) {
            CustomTabs customTabs = customTabInfo.customTabs;
            if (customTabs != null) {
                List<CustomTab> customTabList = customTabs.customTabList;
                if (customTabList != null && customTabList.size() > 0) {
                    hasTabs = true;
                }
            }
        }
        
        LiveChain liveChain = room.liveChainInfo;
        if (liveChain != null) {
            List<CoStreamer> coStreamers = liveChain.coStreamers;
            if (coStreamers != null && coStreamers.size() > 0) {
                hasStreamers = true;
            }
        }

        if (hasTabs) {
            if (!hasStreamers) {
                return DisplayMode.MULTITAB;
            }
            
            boolean useModularLiveChain = LiveChainEnableSetting.INSTANCE.enable();
            if (!useModularLiveChain) {
                return DisplayMode.MULTITAB;
            }
            return DisplayMode.BOTH_MULTITAB_AND_CASTERS;
        }
        
        if (hasStreamers) {
            boolean useModularLiveChain = LiveChainEnableSetting.INSTANCE.enable();
            if (!useModularLiveChain) {
                return DisplayMode.NONE;
            }
            return DisplayMode.CASTERS;
        }
        
        return DisplayMode.NONE;
    }
}
