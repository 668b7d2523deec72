/*
 * Last appended step of the realtime pipeline, which turns RealtimeData into a
 * FeedComponentPriorityData of type REALTIME. It first adjusts other_container's limits and then
 * fills the priority data from the global component map, the container map, the tree structure and
 * the realtime component config. Disabled components are merged back into the full component map
 * but stay out of the global list and the priority order.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.ComponentContainerData;
import com.ss.android.ugc.aweme.feed.model.GlobalComponentData;
import com.ss.android.ugc.aweme.feed.model.RealtimeComponentConfig;
import com.ss.android.ugc.feed.platform.componentmanager.data.FeedComponentPriorityData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class PriorityDataBuildStep extends LambdaBase implements Function1 {
    public PriorityDataBuildStep() {
        super(1);
    }

    @Override
    public final Object invoke(Object input) {
        RealtimeData realtimeData = (RealtimeData) input;

        Map globalComponentMap = realtimeData.globalComponentMap;

        Map container = realtimeData.nextContainerMap;
        // A null container map becomes an empty one, so other_container is not found and the
        // container map stored below is empty rather than null.
        if(container == null) {
            container = new LinkedHashMap();
        }
        ComponentContainerData componentContainerData =
                (ComponentContainerData) container.get("other_container");
        if (componentContainerData != null) {
            Map<String, List<String>> childComponentMap = componentContainerData.getChildComponentMap();

            List<String> childComponents =null;
            int size;
            // No child map, or no list under this tag, gives a limit of zero; three children under
            // the tag give a limit of 3, and each of those three components also gets a custom
            // show limit of 3.
            if (childComponentMap != null) {
                String buildTagKey =FeedComponentTags.buildTagKey(realtimeData.panelScene, realtimeData.genreType);
                childComponents = childComponentMap.get(buildTagKey);
                if (childComponents != null) {
                    size = childComponents.size();
                } else {
                    size = 0;
                }
            } else {
                size = 0;
            }
            //other_container的展示数量设为其在当前标签下的子组件数量
            componentContainerData.setShowLimit(size);
            if (childComponents != null) {
                for (Object obj : childComponents) {
                    Map<String, GlobalComponentData> map = globalComponentMap;
                    GlobalComponentData globalComponentData = (GlobalComponentData) map.get(obj);
                    // Child keys that are not in the global map are skipped.
                    if (globalComponentData != null) {
                        globalComponentData.setCustomShowLimit(componentContainerData.getShowLimit());
                    }
                }
            }
        }

        Map alreadyDisableComponentMap = realtimeData.alreadyDisableComponentMap;
        // The merged map of enabled and disabled components is stored at the end as the full
        // component map; the global list and the priority list below use only the enabled ones.
        Map mergedComponentMap = MapUtilsKt.plus(globalComponentMap, alreadyDisableComponentMap);

        FeedComponentPriorityData priorityData = new FeedComponentPriorityData(null, null, 0, null, null, null, null, null, null, null, null, null, null, 8191, null);
        priorityData.setGlobalComponentList(ListUtils17.toList(globalComponentMap.values()));

        Set keys = globalComponentMap.keySet();

        // Priority order is the key order of the global map as the earlier steps left it.
        priorityData.setPriorityList(new ArrayList(keys));
        priorityData.setContainerMap(container);

        RealtimeComponentConfig realtimeComponentConfig = realtimeData.realtimeFcpConfig.getRealtimeComponentConfig();
        // A missing realtime component config gives a global show limit of zero, null track extra
        // and preload config, and an empty final-filter list.
        priorityData.setGlobalShowLimit(realtimeComponentConfig != null ? realtimeComponentConfig.getGlobalShowLimit() : 0);

        RealtimeComponentConfig realtimeComponentConfig2 = realtimeData.realtimeFcpConfig.getRealtimeComponentConfig();
        List finalFilterNodes;
        if (realtimeComponentConfig2 != null) {
            finalFilterNodes = realtimeComponentConfig2.getFinalFilterComponents();
        } else {
            finalFilterNodes =null;
        }
        if (finalFilterNodes == null) {
            finalFilterNodes = EmptyItemList.INSTANCE;
        }
        priorityData.setFinalFilterComponents(finalFilterNodes);

        RealtimeComponentConfig realtimeComponentConfig3 = realtimeData.realtimeFcpConfig.getRealtimeComponentConfig();
        priorityData.setServerTrackExtra(realtimeComponentConfig3 !=null ? realtimeComponentConfig3.getServerTrackExtra() : null);

        RealtimeComponentConfig realtimeComponentConfig4 = realtimeData.realtimeFcpConfig.getRealtimeComponentConfig();
        priorityData.setComponentPreloadConfig(realtimeComponentConfig4 != null ? realtimeComponentConfig4.getComponentPreloadConfig() : null);

        priorityData.setRankComponentIds(ListUtils17.toMutableList(realtimeData.originRankList));

        // The rerank ids are the priority list read back from the data, so they follow the same
        // order as the priority list.
        priorityData.setReRankComponentIds(priorityData.getPriorityList());

        // Disabled ids are the disabled map's keys, in that map's order.
        priorityData.setAlreadyDisableComponents(ListUtils17.toList(ListUtils17.toMutableList(realtimeData.alreadyDisableComponentMap.keySet())));
        priorityData.setTreeStructure(realtimeData.treeStructure);
        priorityData.setConfigType(ConfigType2.REALTIME);
        priorityData.setGlobalComponentMap(mergedComponentMap);
        return priorityData;
    }
}
