/*
 * Page listener that, when a render hits a pre-decoded result, increments the page monitor's
 * counters, flags the card metrics as pre-decoded and logs the hit with the refresh type and base
 * URL.
 */
package app.ui;

import java.util.Map;

public final class PreDecodeHitCallback extends PageEventListener {
    public final HybridCardModel cardModel;
    public final SparkLiteCardHolder cardHolder;

    @Override
    public final void onRenderHit(String str) {
        Integer num;
        HybridCardModel hybridCardModel = this.cardModel;
        LoadMetrics baseLoadMetrics = hybridCardModel.pageMonitor;
        if (baseLoadMetrics != null) {
            baseLoadMetrics.errorState++;
            String str2 = hybridCardModel.bffType;
            if (str2 != null) {
                // Per-type counter keyed by bffType: a missing entry starts at 0, so the first hit
                // stores 1. It is skipped when bffType is null.
                Integer num2 = baseLoadMetrics.extraInts.get(str2);
                if (num2 == null) {
                    num = 0;
                } else {
                    num = num2;
                }
                Map<String, Integer> map = baseLoadMetrics.extraInts;
                map.put(str2, Integer.valueOf(num.intValue() + 1));
            }
        }
        // This runs even without a page monitor, so cardMonitor must be non-null here.
        this.cardModel.cardMonitor.isPreDecoded = true;
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("SparkLiteCardHolder, render hit pre decode, refreshType=").append(this.cardModel.refreshType).append(", baseUrl = ").append(str));
        PerfLogger.flushLog();
    }

    public PreDecodeHitCallback(HybridCardModel hybridCardModel, SparkLiteCardHolder sparkLiteCardHolder) {
        this.cardModel = hybridCardModel;
        this.cardHolder = sparkLiteCardHolder;
    }

    @Override
    public final void onPageStart() {
    }
}
