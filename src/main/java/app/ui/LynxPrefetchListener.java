/*
 * Kit-view lifecycle node tied to one prefetch key, its prepared result and a Spark context. On
 * init of a Lynx view whose params holder is a LynxTemplateContext, it stamps the tracked record's
 * init time, hands the prepared template data to the context, and then, by result mode, either
 * registers a PrefetchResultListener or marks the init_network stage; other kit types and holders
 * are left untouched.
 */
package app.ui;

import com.bytedance.hybrid.spark.SparkContext;
import com.zenlafen.tasm.TemplateData;

import java.util.LinkedHashMap;

public final class LynxPrefetchListener extends KitAbsNode {
    public final String prefetchKey;

    public final PreparedResult preparedResult;

    public final SparkContext sparkContext;

    public LynxPrefetchListener(String str, PreparedResult preparedResult, SparkContext sparkContext) {
        this.prefetchKey = str;
        this.preparedResult = preparedResult;
        this.sparkContext = sparkContext;
    }

    @Override
    public final void onKitViewInit(HybridParamsHolder hybridParamsHolder) {
        HybridKitType type = hybridParamsHolder.getType();
        switch (type) {
            case LYNX:
                if (hybridParamsHolder instanceof LynxTemplateContext) {
                    LynxTemplateContext lynxTemplateContext = (LynxTemplateContext) hybridParamsHolder;
                    String key = this.prefetchKey;
                    PreparedResult result = this.preparedResult;
                    SparkContext context = this.sparkContext;
                    PrefetchStageTracker tracker = LynxPrefetchCenter.stageTracker;
                    // The record is null when the stage tracker holds nothing for this key, and
                    // then no init time is stamped.
                    PrefetchRecord record = (PrefetchRecord) ((LinkedHashMap) tracker.records).get(key);
                    if (record != null) {
                        record.initTime = System.currentTimeMillis();
                    }
                    TemplateData data = result.templateData;
                    // Prepared TemplateData is used as is; otherwise one is built from the raw
                    // data converted to a map.
                    lynxTemplateContext.templateData = data == null
                            ? TemplateData.LJI(MapsUtil.toMap(result.rawData)) : data;
                    // A REAL_TIME result drops this key's entry from CallbackRegistry.
                    if (result.mode == PrefetchMode.REAL_TIME) {
                        CallbackRegistry.entries.remove(key);
                    }
                    // Ordinal 0 adds a PrefetchResultListener and returns; ordinal 1 marks
                    // init_network; any other mode throws UnmatchedBranchException.
                    int ordinal = result.mode.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            throw new UnmatchedBranchException();
                        }
                        tracker.markStage(key, "init_network", null);
                        break;
                    }
                    lynxTemplateContext.addListener(new PrefetchResultListener(context, key));
                    return;
                }
                break;
            default:
                break;
        }
    }
}
