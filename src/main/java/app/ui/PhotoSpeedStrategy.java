/*
 * Computes a speed by passing recent samples to a named strategy, which runs synchronously through
 * StarShipStrategyHolder; the strategy name and algorithm version come from PhotoSpeedConfig. The
 * result JSON supplies the speed when success is 1. Every other outcome, including a missing name
 * or version, yields 0, so callers cannot tell a failure from a real output of 0.
 */
package app.ui;

import com.ss.android.ugc.aweme.preload.experiment.PhotoSpeedConfig;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

public final class PhotoSpeedStrategy extends SpeedStrategy {
    public static final long calculateSpeedByStrategy(SpeedSampleStore<ImageDownloadResult, Long> store,
                                                      int sampleSize,
                                                      RequestFactory9 factory,
                                                      Long fileSize) {
        PhotoSpeedConfig config = (PhotoSpeedConfig) PhotoSpeedConfigHolder.getConfig();
        String strategyName = config.getCalculateSpeedStrategyName();
        // The strategy name and the version must both be set; without either, no samples are read
        // and no strategy runs.
        if (strategyName == null) {
            return 0L;
        }
        config = (PhotoSpeedConfig) PhotoSpeedConfigHolder.getConfig();
        String algoVersion = config.getAlgoVersion();
        if (algoVersion == null) {
            return 0L;
        }
        ArrayList<SpeedSampleStore<ImageDownloadResult, Long>.Sample> list = store.getSamples(sampleSize);
        ArrayList<ImageDownloadResult> samplesResults = new ArrayList<>(CollectionUtils2.sizeOrDefault(list, 10));
        // Sample keys are copied in store order, with null keys kept as null entries, to form the
        // samples extra.
        for (Iterator<SpeedSampleStore<ImageDownloadResult, Long>.Sample> iterator = list.iterator(); iterator.hasNext(); ) {
            SpeedSampleStore<ImageDownloadResult, Long>.Sample sample = iterator.next();
            ImageDownloadResult result = sample.key;
            if (result != null) {
                result.toMap();
            }
            samplesResults.add(result);
        }

        EventPayload11 payload = new EventPayload11(strategyName);
        payload.putExtra(((PhotoSpeedConfig) PhotoSpeedConfigHolder.getConfig())
                        .getNeedFilterSamples(),
                "need_filter_samples");
        payload.putExtra(samplesResults, "samples");
        payload.putExtra(algoVersion, "algo_version");
        // req_file_size is added only when a file size was passed.
        if (fileSize != null) {
            payload.putExtra(fileSize.longValue(), "req_file_size");
        }

        StarShipStrategyHolder holder = StarShipStrategyHolder.INSTANCE;
        StrategyResult result = holder.runStrategySync(payload);
        Object value = result.value;
        if (value instanceof JSONObject && value != null) {
            JSONObject json = (JSONObject) value;
            // optInt and optLong return 0 for missing keys, so a result without success counts as
            // a failure, which is logged with its errorMsg.
            int code = json.optInt("success");
            if (code == 1) {
                return json.optLong("output");
            }
            String msg = json.optString("errorMsg");
            StringBuilder builder = StringBuilderUtils.newBuilder();
            builder.append("runStrategy ");
            builder.append(strategyName);
            builder.append(" error:");
            builder.append(msg);
            StringBuilderUtils.log(builder);
            return 0L;
        }

        return 0L;
    }
}
