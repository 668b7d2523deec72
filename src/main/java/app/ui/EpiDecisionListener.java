/*
 * Forwards the server features of each new EpiDecision to a decision or feature service. Settings
 * are checked in order, and only the first enabled path runs. With the expand-lifecycle setting
 * on, every int, float and string entry of serverFeaturesV2 whose key GroupKeyParser accepts is
 * dispatched to the decision service under the parsed name and group. Otherwise, with the migrate
 * setting on, legacy serverFeatures entries that have a configured type go to the owner's decision
 * engine in ROOM scope. Otherwise, if the adapt experiment is enabled, only its listed keys go to
 * the feature center in APP scope under the EPI group.
 */
package app.ui;

import com.bytedance.android.live.dynamicstrategy.setting.LiveEpiServerFeatureTypesSetting;
import com.bytedance.android.live.livedecision.ILiveDecisionService;
import com.bytedance.android.livesdk.livesetting.performance.degrade.hotroom.LiveAdaptEpiToFeatureCenterExp;
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveEpiFeatureMigrateToFeatureCenterSetting;
import com.bytedance.android.livesdk.model.message.EpiDecision;
import com.bytedance.android.livesdk.signal.LiveEpiExpandLifecycleSetting;
import com.bytedance.android.livesdkapi.depend.model.live.EPIFeatureValue;
import com.bytedance.android.livestrategy.ILiveFeatureCenterService;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class EpiDecisionListener implements FeatureListener<EpiDecision> {
    /**
     * Supplies the channel used for the anchor check, the decision service holder and the decision
     * engine.
     */
    public final StrategyDecisionManager owner;

    public EpiDecisionListener(StrategyDecisionManager host) {
        owner = host;
    }

    @Override
    public final void onValueChanged(FeatureScope request, Object value, String key) {
        EpiDecision decision = (EpiDecision) value;

        if (LiveEpiExpandLifecycleSetting.INSTANCE.getValue()) {
            // Forward typed EPI features to the decision service
            EPIFeatureValue featureValue;
            if ((featureValue = decision.serverFeaturesV2) != null) {
                Map<String, Long> intFeature = featureValue.intFeature;
                if (intFeature != null) {
                    StrategyDecisionManager host = owner;
                    for (Map.Entry<String, Long> entry : intFeature.entrySet()) {
                        GroupKey valueKey;
                        // Keys that GroupKeyParser cannot parse are skipped silently; other
                        // entries still dispatch.
                        if ((valueKey = GroupKeyParser.parse(entry.getKey())) != null) {
                            ILiveDecisionService decisionService = (ILiveDecisionService) host.decisionServiceHolder.getValue();
                            FeatureScope targetScope = FeatureScope.ROOM;
                            // For int features only, a ROOM request becomes ANCHOR on the anchor
                            // side, and any other scope passes through. For example, a ROOM
                            // request on the anchor side becomes ANCHOR, while an APP request
                            // stays APP.
                            if (request == targetScope) {
                                if (LiveUtilsKt.isAnchor(host.channel)) {
                                    targetScope = FeatureScope.ANCHOR;
                                }
                            } else {
                                targetScope = request;
                            }
                            decisionService.dispatchDecisionEvent(targetScope, valueKey.name, entry.getValue(), valueKey.groupName, false);
                        }
                    }
                }
            }
            EPIFeatureValue floatFeatureValue;
            if ((floatFeatureValue = decision.serverFeaturesV2) != null) {
                Map<String, Float> floatFeature = floatFeatureValue.floatFeature;
                if (floatFeature != null) {
                    StrategyDecisionManager host = owner;
                    for (Map.Entry<String, Float> entry : floatFeature.entrySet()) {
                        GroupKey valueKey;
                        if ((valueKey = GroupKeyParser.parse(entry.getKey())) != null) {
                            FeatureScope targetScope;
                            // Float features ignore the request scope and pick ANCHOR or ROOM from
                            // the anchor check alone. String features below do the same.
                            if (LiveUtilsKt.isAnchor(host.channel)) {
                                targetScope = FeatureScope.ANCHOR;
                            } else {
                                targetScope = FeatureScope.ROOM;
                            }
                            ((ILiveDecisionService) host.decisionServiceHolder.getValue()).dispatchDecisionEvent(targetScope, valueKey.name, entry.getValue(), valueKey.groupName, false);
                        }
                    }
                }
            }
            EPIFeatureValue stringFeatureValue;
            if ((stringFeatureValue = decision.serverFeaturesV2) != null) {
                Map<String, String> stringFeature = stringFeatureValue.stringFeature;
                if (stringFeature != null) {
                    StrategyDecisionManager host = owner;
                    for (Map.Entry<String, String> entry : stringFeature.entrySet()) {
                        GroupKey valueKey;
                        if ((valueKey = GroupKeyParser.parse(entry.getKey())) != null) {
                            FeatureScope targetScope;
                            if (LiveUtilsKt.isAnchor(host.channel)) {
                                targetScope = FeatureScope.ANCHOR;
                            } else {
                                targetScope = FeatureScope.ROOM;
                            }
                            ((ILiveDecisionService) host.decisionServiceHolder.getValue()).dispatchDecisionEvent(targetScope, valueKey.name, entry.getValue(), valueKey.groupName, false);
                        }
                    }
                }
            }
            // Returning here keeps the migrate and adapt paths from also running for the same
            // decision.
            return;
        } else if (LiveEpiFeatureMigrateToFeatureCenterSetting.INSTANCE.getValue()) {
            Map<String, String> serverFeatures = decision.serverFeatures;
            if (serverFeatures == null) {
                return;
            }
            LinkedHashMap result = new LinkedHashMap<>();
            for (Map.Entry entry : serverFeatures.entrySet()) {
                // Keeps only the entries for which the type setting returns a type. The
                // LinkedHashMap preserves serverFeatures iteration order.
                if (LiveEpiServerFeatureTypesSetting.INSTANCE.getValue(entry) != null) {
                    result.put(entry.getKey(), entry.getValue());
                }
            }
            StrategyDecisionManager host = owner;
            for (Map.Entry entry : (Set<Map.Entry>) result.entrySet()) {
                // The setting is queried again, and the type it returns is what dispatch receives
                // as the value, together with the entry key.
                Object featureType = LiveEpiServerFeatureTypesSetting.INSTANCE.getValue(entry);
                if (featureType != null) {
                    String key3 = (String) entry.getKey();
                    if (key3 != null) {
                        host.decisionEngine.dispatch(FeatureScope.ROOM, featureType, key3);
                    }
                }
            }
            return;
        } else if (!LiveAdaptEpiToFeatureCenterExp.INSTANCE.getEnable()) {
            return;
        }
        Map<String, String> serverFeatures2 = decision.serverFeatures;
        if (serverFeatures2 == null) {
            return;
        }
        LinkedHashMap serverFeaturesMap = new LinkedHashMap<>();
        for (Map.Entry entry : serverFeatures2.entrySet()) {
            // Filters the entries by membership in the experiment's adapt key list.
            if (LiveAdaptEpiToFeatureCenterExp.INSTANCE.getAdaptKeyList().contains(entry.getKey())) {
                serverFeaturesMap.put(entry.getKey(), entry.getValue());
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) serverFeaturesMap.entrySet()) {
            String featureKey = (String) entry.getKey();
            String value2 = (String) entry.getValue();
            // Each kept entry goes out as its raw string value in APP scope, with the group name
            // taken from DecisionGroup.EPI.
            ServiceLocator26.get(ILiveFeatureCenterService.class).dispatchEvent(FeatureScope.APP, featureKey, value2, DecisionGroup.EPI.getGroupName());
        }
    }
}
