/*
 * Map listener that, on each update, first caches the clippedData map under its key, as the other
 * clipped-data handlers do. It then registers the dependentKeys list with the SparkContext,
 * wrapped in FEDependentKeys under that class.
 */
package app.ui;

import com.bytedance.hybrid.spark.SparkContext;

import java.util.List;
import java.util.Map;

public final class ClippedDataSparkHandler extends MapListener {
    public final String key;
    public final SparkContext sparkContext;

    public ClippedDataSparkHandler(String target,SparkContext ctx) {
        this.key = target;
        this.sparkContext = ctx;
    }

    @Override
    public final void onUpdate(Map<String, ?> map) {
        Object clippedData = map.get("clippedData");
        Map<String, Object> clippedDataMap = clippedData instanceof Map ? (Map<String, Object>)clippedData : null;
        LynxDataCache.saveCache(key, clippedDataMap == null ? MapUtilsKt.emptyMap() : clippedDataMap);

        Object dependentKey = map.get("dependentKeys");
        // An absent or non-list dependentKeys entry gives a null list, which is still passed on,
        // wrapped in FEDependentKeys.
        List<String> dependentKeyList = dependentKey instanceof List ? (List<String>)dependentKey : null;
        sparkContext.LJIL(FEDependentKeys.class, new FEDependentKeys(dependentKeyList));
    }
}
