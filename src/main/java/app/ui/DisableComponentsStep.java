/*
 * Pipeline step that takes each component the realtime config lists as disabled out of the global
 * component map, records it in a separate disabled map, and detaches it from its parent container
 * under the current scene and genre tag. It returns a copy of the RealtimeData that holds the
 * trimmed global map, its remaining keys as a list, and the disabled map.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.ComponentContainerData;
import com.ss.android.ugc.aweme.feed.model.GlobalComponentData;
import com.ss.android.ugc.aweme.feed.model.RealtimeComponentConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class DisableComponentsStep extends LambdaBase implements Function1 {
    public DisableComponentsStep() {
        super(1);
    }

    @Override
    public final Object invoke(Object input) {
        RealtimeData realtimeData = (RealtimeData) input;
        // Removals act on this map in place, so the input RealtimeData's map loses the disabled
        // entries too.
        Map globalComponents = realtimeData.globalComponentMap;
        Map realtimeComponent = new LinkedHashMap();
        RealtimeComponentConfig realtimeComponentConfig = realtimeData.realtimeFcpConfig.getRealtimeComponentConfig();

        List disableComponents;
        if (realtimeComponentConfig != null) {
            disableComponents = realtimeComponentConfig.getDisableComponents();
        } else {
            disableComponents = null;
        }
        // A missing component config or a missing list falls back to an empty list, and then
        // nothing is disabled.
        if (disableComponents == null) {
            disableComponents = EmptyItemList.INSTANCE;
        }


        for (Object componentKey : disableComponents) {
            //遍历禁用组件，能从当前所有组件（globalComponents）中移除的加入已禁用的map中
            GlobalComponentData globalComponentData = (GlobalComponentData) globalComponents.remove(componentKey);
            // Keys not in the global map are skipped, so a key listed twice is moved only once.
            if (globalComponentData != null) {
                realtimeComponent.put(componentKey, globalComponentData);

                //从容器map中找到组件的父容器，从父容器中移除该组件
                Map<String, ComponentContainerData> map = realtimeData.nextContainerMap;
                if (map != null) {
                    ComponentContainerData componentContainerData = (ComponentContainerData) map.get(globalComponentData.getParentKey());
                    if (componentContainerData != null) {
                        componentContainerData.dropChild(globalComponentData, FeedComponentTags.buildTagKey(realtimeData.panelScene, realtimeData.genreType));
                    }
                }
            }
        }
        // The key set already reflects the removals, so the new list holds only enabled
        // components, in the map's iteration order.
        Set<String> componentSet = globalComponents.keySet();

        return RealtimeData.copy(realtimeData, globalComponents, null, new ArrayList(componentSet), realtimeComponent, 55);
    }
}
