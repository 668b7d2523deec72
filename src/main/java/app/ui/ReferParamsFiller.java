/*
 * Event handler for builder-backed events. When dynamic params and merging are enabled, it
 * describes the event from the AdEventBuilder2, using its tag, the mapped label, the refer extra
 * and its label as the value, and adds any non-empty result of AdEventRegistry.collect to the
 * builder.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.rich.model.CommonAdData;

import java.util.Map;

public final class ReferParamsFiller implements EventHandler2<DataContext4<String, String, CommonAdData, AdEventBuilder2>> {
    @Override
    public final void handle(DataContext4<String, String, CommonAdData, AdEventBuilder2> dataContext4) {
        String label = (String) dataContext4.second;
        AdEventBuilder2 adEventBuilder2 = (AdEventBuilder2) dataContext4.fourth;
        if (CommerceDynamicParams.enabled) {
            Object referParam = adEventBuilder2.getExtra("refer");
            // A missing or non-string refer becomes an empty string.
            String refer = referParam instanceof String ? (String) referParam : "";
            EventParams2 eventParams = new EventParams2(true, adEventBuilder2.tag, RealtimeLabelMapper.mapRealtimeLabel(label), refer, adEventBuilder2.label, null, adEventBuilder2, 32);
            if (CommerceDynamicParams.mergeEnabled) {
                Map collect = AdEventRegistry.collect(eventParams);
                if (!collect.isEmpty()) {
                    adEventBuilder2.addParams(collect);
                }
            }
        }
    }
}
