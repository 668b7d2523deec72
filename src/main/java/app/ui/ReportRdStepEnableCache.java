/*
 * Answers whether a named event is enabled by looking it up in a lazily loaded event config.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.infra.popcard.settings.ECReportRdStepEventConfig;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.popcard.settings.ECReportRdStepEventMap;

import java.util.Map;

public final class ReportRdStepEnableCache {
    /**
     * Built from ReportRdStepDefaults when the class loads; getEnable reads the lazy value, not
     * this field.
     */
    public static final ECReportRdStepEventConfig config = new ECReportRdStepEventConfig(ReportRdStepDefaults.get());
    public static final LazyValue configValue$delegate = ArrayLookup.getArray(LazyInitializers.get(133));

    /**
     * Returns null when the config has no event map or no entry for the name; otherwise it returns
     * the entry's enable value, which may itself be null.
     */
    public static Boolean getEnable(String str) {
        Map<String, ECReportRdStepEventMap> map = ((ECReportRdStepEventConfig) configValue$delegate.getValue()).eventMap;
        if (map != null) {
            ECReportRdStepEventMap eCReportRdStepEventMap = map.get(str);
            if (eCReportRdStepEventMap != null) {
                return eCReportRdStepEventMap.enable;
            }
        }
        return null;
    }
}
