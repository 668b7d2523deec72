/*
 * Function that refreshes a RealtimeData's componentDataMap from the component list in its
 * realtime config. A config entry replaces the map entry with the same component key but keeps the
 * container keys and show limit already in the map. Config keys absent from the map are not added.
 * The map is updated in place and then passed to RealtimeData.copy to build the returned value.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.GlobalComponentData;
import com.ss.android.ugc.aweme.feed.model.RealtimeComponentConfig;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

/**
 * Updates global realtime component data with new component data.
 */
public final class RealtimeComponentMerger extends LambdaBase implements Function1 {
    public RealtimeComponentMerger() {
        super(1);
    }

    @Override
    public final Object invoke(Object walker) {
        RealtimeData observer = (RealtimeData) walker;
        Map observerMap = observer.componentDataMap;
        RealtimeComponentConfig config = observer.realtimeFcpConfig.getRealtimeComponentConfig();
        List items = config != null ? config.getComponentDataList() : null;
        // A missing config or list becomes an empty list, which leaves the map unchanged.
        if (items == null) items = EmptyList2.INSTANCE;

        int capacity = CapacityUtils.mapCapacity(CollectionUtils2.collectionSizeOrDefault(items, 10));
        if (capacity < 16) capacity = 16;
        Map remainder = new LinkedHashMap(capacity);
        for (Object item : items) {
            // Indexes config items by component key, and with duplicate keys the later item wins.
            remainder.put(((GlobalComponentData) item).getComponentKey(), item);
        }
        for (Map.Entry entry : (Set<Map.Entry>) remainder.entrySet()) {
            if (observerMap.containsKey(entry.getKey())) {
                GlobalComponentData data = (GlobalComponentData) observerMap.get(entry.getKey());
                Object key = entry.getKey();
                GlobalComponentData src = (GlobalComponentData) entry.getValue();
                String matchedContainer;
                String parentContainer;
                int showLimit;
                // A key present with a null value gets empty container keys and a show limit of 0,
                // and null container keys become empty strings.
                if (data != null) {
                    matchedContainer = data.getMatchedContainerKey();
                    if (matchedContainer == null) matchedContainer = "";
                    parentContainer = data.getParentContainerKey();
                    if (parentContainer == null) parentContainer = "";
                    showLimit = data.getCustomShowLimit();
                } else {
                    matchedContainer = "";
                    parentContainer = "";
                    showLimit = 0;
                }
                // For example, an existing entry (matched "m", parent null, limit 2) and a config
                // item with strategy S and priority P give (strategy S, matched "m", parent "",
                // limit 2, priority P).
                GlobalComponentData merged = src.copy(
                    src.componentKey, src.showStrategy,
                    matchedContainer, parentContainer,
                    showLimit, src.priorityIndex);
                // Because this writes into the observer's own map, the input RealtimeData sees the
                // change too, not only the returned copy.
                observerMap.put(key, merged);
            }
        }
        return RealtimeData.copy(observer, observerMap, null, null, null, 247);
    }
}
