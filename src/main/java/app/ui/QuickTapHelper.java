/*
 * Registers a quick-tap container action handler on a Spark context only when load-retreat support
 * is enabled globally and its settings list the "quick_tap" sub-feature; otherwise the context is
 * left untouched.
 */
package app.ui;

import com.bytedance.hybrid.spark.SparkContext;

public final class QuickTapHelper {
    public static final QuickTapHelper INSTANCE = new QuickTapHelper();

    public static void enableQuickTap(SparkContext sparkContext) {
        if (LoadRetreatConfigs.globalConfig.enable && LoadRetreatConfigs.getSettings().enableSubs.contains("quick_tap")) {
            sparkContext.LJJJJLI(new ContainerActionHandler(6));
        }
    }
}
