/*
 * Runnable that records features under the entry's key with a "_comp" suffix. It passes the
 * source, a JSON object and a count of 1 to FeatureSetReader inside a trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.ml.feature.flash.FirstFeedPbFeatureConfig;

import java.util.Map;

import org.json.JSONObject;

public final class FlashFeatureCompReportTask implements Runnable {

    public final Map.Entry<String, FirstFeedPbFeatureConfig> entry;

    public final String source;

    public final JSONObject json;

    public FlashFeatureCompReportTask(String str, Map.Entry entry, JSONObject jSONObject) {
        this.entry = entry;
        this.source = str;
        this.json = jSONObject;
    }

    @Override
    public final void run() {
        TraceLog.begin("FlashFeatureManager@297e.putValueToResult$1$runnable$1$2$1");
        try {
            // The name is the key plus "_comp", so a key "feed" is recorded as "feed_comp". The
            // count argument is always 1L here.
            FeatureSetReader.recordFeatures(StringBuilderUtils.release(StringBuilderUtils.obtain().append(this.entry.getKey()).append("_comp")), this.source, this.json, 1L);
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLog.end("FlashFeatureManager@297e.putValueToResult$1$runnable$1$2$1");
    }
}
