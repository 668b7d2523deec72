/*
 * Runnable that records features under the first string of the entry's Pair key, along with the
 * stored source, JSON object and count. It runs inside a trace section whose failures go to
 * ExceptionFilter.
 */
package app.ui;

import com.ss.ugc.clientai.core.api.meta.FeatureGroup;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

import org.json.JSONObject;

public final class FlashFeatureReportTask implements Runnable {

    public final Map.Entry<Pair<String, String>, List<FeatureGroup>> entry;

    public final String source;

    public final JSONObject json;

    public final long count;

    public FlashFeatureReportTask(Map.Entry<Pair<String, String>, ? extends List<FeatureGroup>> entry, String str, JSONObject jSONObject, long j) {
        // The double cast drops the wildcard on the value type. run reads only the entry's key,
        // never its value.
        this.entry = (Map.Entry<Pair<String, String>, List<FeatureGroup>>) (Map.Entry) entry;
        this.source = str;
        this.json = jSONObject;
        this.count = j;
    }

    @Override
    public final void run() {
        TraceLog.begin("FlashFeatureManager@297e.getFeedPbFeaturesJson$1$1");
        try {
            // Only the key's first element is used, so a key ("a", "b") records features under
            // "a".
            FeatureSetReader.recordFeatures((String) ((Pair) this.entry.getKey()).getFirst(), this.source, this.json, this.count);
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLog.end("FlashFeatureManager@297e.getFeedPbFeaturesJson$1$1");
    }
}
