/*
 * Exposes a ComponentPriorityMaker's data through IFcpDataAbility. Container data is resolved
 * through the maker's priorityData and its container map, and protocol data through
 * getGlobalComponentMap. Both methods fall back to null whenever an intermediate value is missing.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.ComponentContainerData;
import com.ss.android.ugc.aweme.feed.model.GlobalComponentData;
import com.ss.android.ugc.feed.funnel.api.IFcpDataAbility;
import com.ss.android.ugc.feed.platform.componentmanager.data.FeedComponentPriorityData;

import java.util.Map;

public final class FcpDataAbilityImpl implements IFcpDataAbility {
    public final ComponentPriorityMaker maker;

    public FcpDataAbilityImpl(ComponentPriorityMaker componentPriorityMaker) {
        this.maker = componentPriorityMaker;
    }

    @Override
    public final ComponentContainerData container(String str) {
        // A single read into a local keeps the null test and the map fetch consistent if another
        // thread replaces priorityData.
        FeedComponentPriorityData feedComponentPriorityData = this.maker.priorityData;
        Map<String, ComponentContainerData> containerMap = feedComponentPriorityData != null ? feedComponentPriorityData.getContainerMap() : null;
        // A missing priority object, map or key all produce the same null result.
        if (containerMap != null) {
            return containerMap.get(str);
        }
        return null;
    }

    @Override
    public final GlobalComponentData protocol(String str) {
        Map<String, GlobalComponentData> globalComponentMap = this.maker.getGlobalComponentMap();
        // A null map short-circuits to null, so a lookup before the global map exists is harmless.
        if (globalComponentMap != null) {
            return globalComponentMap.get(str);
        }
        return null;
    }
}
