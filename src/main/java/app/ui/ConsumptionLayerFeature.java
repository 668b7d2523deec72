/*
 * Exposes a numeric feature named f_live_consumption_layer in the live_revenue_feature group,
 * whose value is the consumption layer setting converted to a float.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.clientai.LivePitayaFeatureProducerSettings;
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftUserConsumeLayerSetting;

public final class ConsumptionLayerFeature extends NumberFeatureBase {
    public final String featureName = "f_live_consumption_layer";
    public final String groupName = "live_revenue_feature";

    @Override
    public Float getValue() {
        // The setting is read on every call, so a changed value shows up without creating a new
        // feature.
        return (float) LiveGiftUserConsumeLayerSetting.INSTANCE.getValue();
    }

    @Override
    public String getFeatureName() {
        return this.featureName;
    }

    @Override
    public String getGroupName() {
        return this.groupName;
    }

    public ConsumptionLayerFeature() {
    }

    @Override
    public boolean isEnable() {
        // Uses the same enable check as FollowStatFeature.
        return LivePitayaFeatureProducerSettings.INSTANCE.enabled();
    }
}
