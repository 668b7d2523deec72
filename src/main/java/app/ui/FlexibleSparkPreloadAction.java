/*
 * Reacts to a playback duration update by preloading flexible panel pages for a video component,
 * using the duration scaled by 1000. When one flag is on, it asks the component to preload ahead
 * of its start time. When preloading is enabled and the threshold is reached, it runs once per
 * component: it collects the registered spark preload protocols whose page id policy allows and
 * that were not preloaded yet, pulls the target_schema query value out of each component key, and
 * hands the batch to a background executor. The component's hasPreloaded flag and preloadedKeys
 * set are the shared state that stop this from repeating.
 */
package app.ui;

import Y.ARunnableS96S0200000_30;

import android.content.Context;

import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.feed.experiment.FlexiblePanelPerformanceSettings;
import com.ss.android.ugc.aweme.feed.flexible.preload.FlexiblePanelPreloadScene;
import com.ss.android.ugc.aweme.feed.flexible.preload.FlexibleSparkPreloadProtocol;
import com.ss.android.ugc.feed.platform.cell.interact.FcpStandardPreloadComponent;
import com.ss.android.ugc.feed.platform.componentmanager.IFcpPolicyAbility;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// 播放时长到达阈值后预加载弹性面板的 target_schema
public final class FlexibleSparkPreloadAction extends LambdaBase implements Function2 {
    public FlexibleSparkPreloadAction() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj2 is the duration and obj the component. A null duration makes the call do nothing
        // except return Unit.
        Double d = (Double) obj2;
        FcpStandardPreloadComponent component = (FcpStandardPreloadComponent) obj;
        if (d != null) {
            if (((Boolean) component.isFcpEnabled.getValue()).booleanValue()) {
                // For example, a duration of 2.5 passes 2500.0.
                component.preloadBeforeStartTime(d.doubleValue() * 1000);
            }
            if (((Boolean) component.isPreloadEnabled.getValue()).booleanValue()) {
                double doubleValue = d.doubleValue() * 1000;
                IFcpPolicyAbility policyAbility = component.getPolicyAbility();
                List componentKeys;
                // A missing policy ability or a null key list becomes an empty list. Then no
                // protocol matches and nothing is queued, yet hasPreloaded is still set below.
                if (policyAbility == null || (componentKeys = policyAbility.getAllowedKeys()) == null) {
                    componentKeys = EmptyList2.INSTANCE;
                }
                // The first update whose scaled value reaches the configured start preload time
                // sets hasPreloaded. With a threshold of 3000, a value of 3.0 (3000) passes, while
                // 2.9 (2900) leaves the flag clear for later updates.
                if (!component.hasPreloaded && !(doubleValue < ((FlexiblePanelPerformanceSettings.FlexiblePanelPerformanceConfig) FlexiblePanelPerformanceSettings.configLazy.getValue()).getStartPreloadTime())) {
                    component.hasPreloaded = true;
                    LinkedHashMap linkedHashMap = new LinkedHashMap();
                    List<FlexibleSparkPreloadProtocol> protocolsInRange = ProtocolRegistry.getProtocols(AbilityResolver.getScope(component), FlexibleSparkPreloadProtocol.class);
                    boolean hasData = false;
                    if (protocolsInRange != null) {
                        for (FlexibleSparkPreloadProtocol protocol : protocolsInRange) {
                            // A page is skipped if policy does not allow its id or it was
                            // preloaded before, so the same id is never queued twice for this
                            // component.
                            if (componentKeys.contains(protocol.getSparkPageId()) && !component.preloadedKeys.contains(protocol.getSparkPageId())) {
                                StringBuilder sb = StringBuilderUtils.newBuilder();
                                sb.append("preloadFlexibleScene mid, componentkey:");
                                sb.append(protocol.getSparkPageId());
                                sb.append(", schema:");
                                List<String> schemaList = protocol.getComponentKeys();
                                sb.append(schemaList != null ? ListUtils17.joinToString(schemaList, null, null, null, null, 63) : null);
                                StringBuilderUtils.build(sb);
                                List<String> schemaList2 = protocol.getComponentKeys();
                                if (schemaList2 != null) {
                                    ArrayList arrayList = new ArrayList();
                                    for (String str : schemaList2) {
                                        // Each component key is parsed as a URI and only its
                                        // target_schema value is kept. Keys without that parameter
                                        // are dropped, which can leave an empty list for the page
                                        // id.
                                        String queryParameter = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(UriProtector.parse(str), "target_schema");
                                        if (queryParameter != null) {
                                            arrayList.add(queryParameter);
                                        }
                                    }
                                    // hasData becomes true for any matched protocol with a
                                    // non-null key list, even if no key yielded a target_schema.
                                    linkedHashMap.put(protocol.getSparkPageId(), arrayList);
                                    hasData = true;
                                }
                            }
                        }
                        if (hasData) {
                            Context context_2 = component.getContext_2();
                            // Without a context nothing is queued and preloadedKeys stays
                            // unchanged. hasPreloaded remains true, though, so no later update
                            // retries.
                            if (context_2 != null) {
                                // The ids are recorded as preloaded before the task is submitted,
                                // not after it runs.
                                component.preloadedKeys.addAll(linkedHashMap.keySet());
                                FlexiblePanelPreloadScene scene = new FlexiblePanelPreloadScene(new PreloadRequestData(context_2, componentKeys, linkedHashMap));
                                ((ExecutorHolder9) PreloadScheduler3.executorHolder.getValue()).execute(new ARunnableS96S0200000_30(null, scene, 32));
                            }
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
