/*
 * Reducer that rebuilds the active component-priority config from the realtime and server base
 * configs of the action's Aweme. When either config is missing or unavailable, it keeps the active
 * config and only records the new configs, scene and genre on a copy of the state. Otherwise it
 * copies the container map, attaches each container to its parent, adds an other_container
 * fallback, binds server-ranked components to containers, and runs the resulting RealtimeData
 * through a six-stage pipeline whose output becomes the new active config. A null result or an
 * exception keeps the previous active config.
 */
package app.ui;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeBizExtKt;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.ComponentContainerData;
import com.ss.android.ugc.aweme.feed.model.FcpConfigModelKt;
import com.ss.android.ugc.aweme.feed.model.GlobalComponentData;
import com.ss.android.ugc.aweme.feed.model.RealtimeFcpConfig;
import com.ss.android.ugc.aweme.feed.model.ServerBaseComponentConfig;
import com.ss.android.ugc.aweme.feed.model.ServerBaseFcpConfig;
import com.ss.android.ugc.feed.platform.componentmanager.data.FCPConfigState;
import com.ss.android.ugc.feed.platform.componentmanager.data.FcpTreeData;
import com.ss.android.ugc.feed.platform.componentmanager.data.FeedComponentPriorityData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

public final class FcpRealtimeReducer extends LambdaBase implements Function2 {
    public FcpRealtimeReducer() {
        super(2);
    }

    @Override
    public final Object invoke(Object state, Object action) {
        FCPConfigState configState = (FCPConfigState) state;
        // The previous active config supplies the tree and containers, and it is the fallback
        // result.
        FeedComponentPriorityData activeConfig = configState.getActiveConfig();
        RuntimeFcpActionData runtimeFcpActionData = (RuntimeFcpActionData) FcpStandardProcessor.extractData(action);
        Aweme aweme = null;
        String genreType =null;
        String scene = null;
        // Without runtime action data, aweme, scene and genreType all stay null, which leads to
        // the early return below.
        if (runtimeFcpActionData != null) {
            aweme = runtimeFcpActionData.aweme;
            Aweme aweme2 = runtimeFcpActionData.aweme;
            if (aweme2 != null) {
                genreType = AwemeExtKt.getGenreType(aweme2);
            }
            scene = runtimeFcpActionData.scene;
        }

        ServerBaseFcpConfig serverBaseFcpConfig = aweme != null ? AwemeBizExtKt.getServerBaseFcpConfig(aweme) : null;

        if (!(serverBaseFcpConfig instanceof ServerBaseFcpConfig)) {
            serverBaseFcpConfig = null;
        }
        RealtimeFcpConfig realtimeFcpConfig  = aweme != null ? aweme.getRealtimeConfig() : null;

        boolean allAvailable = true;
        boolean hasConfigs = activeConfig != null && realtimeFcpConfig!=null;
        // allAvailable holds only when there is an active config and a realtime config that
        // isAvailable accepts.
        if (!hasConfigs || !FcpConfigModelKt.isAvailable(realtimeFcpConfig)) {
            allAvailable = false;
        }
        // Early return: the active config stays as it is, but the latest server and realtime
        // configs, scene and genre are still stored on the state.
        if (!allAvailable || serverBaseFcpConfig==null || !FcpConfigModelKt.isAvailable(serverBaseFcpConfig)) {
            return configState.copy(configState.getColdStartConfig(), activeConfig, serverBaseFcpConfig, realtimeFcpConfig, scene, genreType);
        }

        Map<Integer, Integer> priorityMap = ComponentOrdering.PRIORITY_MAP;
        FcpTreeData treeStructure = activeConfig.getTreeStructure();
        // Falls back to a shared default tree when the active config has none; this value goes
        // into RealtimeData, while the parent lookups below still read the active config's own
        // tree.
        if (treeStructure == null) {
            treeStructure = ComponentPriorityConfig.fcpTreeData;
        }
        // Children are filed under this tag key, built from scene and genre, when containers adopt
        // them.
        String buildTagKey = FeedComponentTags.buildTagKey(scene, genreType);
        LinkedHashMap containerCopies = new LinkedHashMap();

        Map<String, ComponentContainerData> containerMap = activeConfig.getContainerMap();
        if (containerMap != null) {
            for (Map.Entry<String, ComponentContainerData> entry : containerMap.entrySet()) {
                ComponentContainerData value = entry.getValue();
                // The fourth copy argument is null for each container, and adoptChild later
                // changes these copies, not the active config's containers.
                containerCopies.put(entry.getKey(), value.copy(value.containerKey, value.showLimit, value.showLimitStrategy, null,
                        value.matchedContainerKey, value.type, value.isStandardizedNode, value.keepLastCompetitionRes));
            }
        }

        // key: child, value: parent
        LinkedHashMap parentByChild = new LinkedHashMap();

        // Inverts the tree's parent-to-children sets into a child-to-parent map; if a child sits
        // under two parents, the parent iterated last wins.
        FcpTreeData treeStructure2 = activeConfig.getTreeStructure();
        if (treeStructure2 != null) {
            Map<String, Set<String>> structure = treeStructure2.getStructure();
            if (structure != null) {
                for (Map.Entry entry2 : structure.entrySet()) {
                    for (Object child: (Iterable) entry2.getValue()){
                        parentByChild.put(child,entry2.getKey());
                    }

                }
            }
        }

        for(Map.Entry entry3 : (Set<Map.Entry>) containerCopies.entrySet()){

            ComponentContainerData componentContainerData =    (ComponentContainerData)entry3.getValue();

            Object key = entry3.getKey();

            Object parentKey = parentByChild.get(key);


            // A container that is missing from the tree falls back to the parent key that
            // resolveParentKey derives from the container itself.
            if(parentKey == null){
                parentKey =   FeedConfigParser.resolveParentKey( componentContainerData );
            }
            //父容器收养当前容器
            ComponentContainerData parentContainer = (ComponentContainerData) containerCopies.get(parentKey);
            // A parent key with no matching copy, null included, leaves this container unattached.
            if (parentContainer != null) {
                parentContainer.adoptChild(componentContainerData, buildTagKey);
            }

        }

        //没有匹配容器的组件归入other_container
        String other_container = "other_container";
        // A catch-all container is added only when the config has none, so an existing
        // other_container keeps its own settings.
        if (!containerCopies.containsKey(other_container)) {
            ComponentContainerData componentContainerData = new ComponentContainerData(null, 3, 0, null, "", "", false, Boolean.TRUE);
            componentContainerData.setContainerKey(other_container);
            // The show limit starts at zero; PriorityDataBuildStep later resets it from this
            // container's children under the current tag.
            componentContainerData.setShowLimit(0);

            containerCopies.put(other_container, componentContainerData);
        }
        // Same value as buildTagKey above, recomputed from the same scene and genre.
        String tagKey = FeedComponentTags.buildTagKey(scene, genreType);
        LinkedHashMap componentMap = new LinkedHashMap();

        // key: child, value: parent
        LinkedHashMap componentParentMap = new LinkedHashMap();
        // Rebuilds the same child-to-parent map as parentByChild, this time for binding
        // components.
        FcpTreeData treeStructure3 = activeConfig.getTreeStructure();
        if (treeStructure3 != null) {
            Map<String, Set<String>> structure = treeStructure3.getStructure();
            if (structure != null) {
                for (Map.Entry entry2 : structure.entrySet()) {
                    for (Object child: (Iterable) entry2.getValue()){
                        componentParentMap.put(child,entry2.getKey());
                    }

                }
            }
        }

        ServerBaseComponentConfig serverBaseComponentConfig = serverBaseFcpConfig.getServerBaseComponentConfig();
        // With no server component config or no ranked list, componentMap stays empty and the
        // pipeline starts with no global components.
        List<GlobalComponentData> globalRankedComponents = serverBaseComponentConfig!=null? serverBaseComponentConfig.getGlobalRankedComponents() : null;
        if(globalRankedComponents != null){

            // Sizes the map from the list size, using 10 when sizeOrDefault has no size, with a
            // floor of 16 for the initial capacity.
            int capacity = MapCapacity.forSize(CollectionUtils2.sizeOrDefault(globalRankedComponents, 10));
            LinkedHashMap rankedComponentMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
            for (GlobalComponentData t : globalRankedComponents) {

                String componentKey = t.getComponentKey();
                // Each ranked component is copied, and the binding below sets container keys on
                // the copy rather than on the server config's object.
                GlobalComponentData componentData = t.copy(
                        t.componentKey, t.showStrategy,t.matchedContainerKey,
                        t.parentContainerKey, t.customShowLimit, t.priorityIndex);


                String componentKey1 = componentData.getComponentKey();
                FeedConfigParser.bindToContainer( componentParentMap,  containerCopies, componentData, componentKey1, tagKey);

                // If either key is null or empty after binding, both keys are set to
                // other_container, so a component never keeps only one of them.
                if (TextUtils.isEmpty(componentData.getMatchedContainerKey())
                        || TextUtils.isEmpty(componentData.getParentContainerKey())
                ) {
                    componentData.setMatchedContainerKey(other_container);
                    componentData.setParentContainerKey(componentData.getMatchedContainerKey());
                }

                // The key is the one read before binding; on a repeated key the LinkedHashMap
                // keeps the first position but stores the last component.
                Pair pair2 = new Pair(componentKey, componentData);
                rankedComponentMap.put(pair2.getFirst(), pair2.getSecond());
            }
            // Drops any entry with a null component key, which LinkedHashMap would otherwise hold,
            // and keeps the rank order of the rest.
            Map nonNullKeyMap = new LinkedHashMap();
            for (Object entry2 : rankedComponentMap.entrySet()) {
                if (((Map.Entry) entry2).getKey() != null) {
                    nonNullKeyMap.put(((Map.Entry) entry2).getKey(), ((Map.Entry) entry2).getValue());
                }
            }
            componentMap = new LinkedHashMap(nonNullKeyMap);


        }

        // The pipeline gets its own copy, while the original realtimeFcpConfig goes into the
        // returned state.
        RealtimeFcpConfig deepCopy = realtimeFcpConfig.deepCopy();
        RealtimeData realtimeData = new RealtimeData(scene, genreType, treeStructure, componentMap, containerCopies, deepCopy, new ArrayList(), new LinkedHashMap());

        FeedComponentPriorityData data;
        try {
            // The appended steps end with PriorityDataBuildStep, which turns RealtimeData into the
            // FeedComponentPriorityData assigned here.
            data = new PipelineBuilder<>(new RealtimeComponentMerger())
                    .append( new DisableComponentsStep())
                    .append( new ComponentGroupMapper())
                    .append( new RerankComponentsFunction())
                    .append( new ComponentRerankFunction())
                    .append(  new PriorityDataBuildStep())
                    .function.invoke(realtimeData);
            // A null pipeline result keeps the previous active config.
            if (data == null) {
                data = activeConfig;
            }
        } catch (Exception e) {
            ErrorReporter22.report(e, "FcpRealtimePipeline");
            data = activeConfig;
        }

        // On both return paths the cold-start config is carried over unchanged; only the active
        // config and the recorded inputs change.
        return configState.copy(configState.getColdStartConfig(), data, serverBaseFcpConfig, realtimeFcpConfig, scene, genreType);

    }
}
