/*
 * Keeps an insertion-ordered map of ResourceErrorLog entries keyed by channel name, seeded with
 * the pipeline log under "_pipeline". It turns those entries into a numeric score or into a map of
 * details. Callers obtain per-channel logs through getOrCreate and read results through
 * computeScore, toMap or describe.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.text.a0;

/**
 * 按渠道记录资源处理的状态码与错误详情，既支持设置，也支持读取。
 */
public final class ErrorTracker2 {
    public final ResourceErrorLog pipeline = new ResourceErrorLog();
    public final LinkedHashMap<String, ResourceErrorLog> errorLogs = new LinkedHashMap<>();

    public ErrorTracker2() {
        // Registering the pipeline log first makes toMap report it first under "_pipeline";
        // computeScore reads it through the field instead.
        errorLogs.put("_pipeline", pipeline);
    }

    // 以管线状态码为底，按渠道顺序从 100 起、每个渠道权重乘 10 叠加各渠道状态码
    public int computeScore() {
        // If the body throws, the failure is boxed and discarded, and the loop runs the whole
        // computation again.
        while (true) {
            try {
                Integer pipelineCode = this.pipeline.statusCode;
                // Worked example: pipeline 2, gecko 1, assets with no log, cdn 3 gives 2 + 1*100 +
                // 3*10000 = 30102.
                int score = pipelineCode != null ? pipelineCode : 0;
                int i = 100;
                for (String channel : ResourceChannels.CHANNELS) {
                    ResourceErrorLog errorLog = this.errorLogs.get(channel);
                    if (errorLog != null) {
                        Integer code = errorLog.statusCode;
                        if (code != null) {
                            score += code.intValue() * i;
                        }
                    }
                    // The weight grows even for channels with no log or no code, so each channel
                    // keeps its own decimal place.
                    i *= 10;
                }
                return score;
            } catch (Throwable th) {
                ResultBox.constructor_impl(new ResultFailure(th));
            }
        }
    }

    public Map<String, String> toMap() {
        // A LinkedHashMap keeps the errorLogs insertion order in the output.
        HashMap map = new LinkedHashMap();
        try {
            for (Map.Entry<String, ResourceErrorLog> entry : this.errorLogs.entrySet()) {
                String detail = entry.getValue().detail;
                if (detail == null) {
                    detail = "";
                }
                // A null detail is checked as ""; entries for which a0.LJJJ returns true are left
                // out. Only the detail field is copied, not detailBuilder.
                if (!a0.LJJJ(detail)) {
                    String key = entry.getKey();
                    String value = entry.getValue().detail;
                    if (value == null) {
                        value = "";
                    }
                    map.put(key, value);
                }
            }
            ResultBox.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            // Any exception during the walk is swallowed, and the entries copied so far are still
            // returned.
            ResultBox.constructor_impl(new ResultFailure(th));
        }
        return map;
    }

    public String describe() {
        return toMap().toString();
    }

    /**
     * Creates and stores a new log the first time a name is used, so later calls for that name
     * share the same instance.
     */
    public ResourceErrorLog getOrCreate(String str) {
        LinkedHashMap<String, ResourceErrorLog> linkedHashMap = this.errorLogs;
        Object log = linkedHashMap.get(str);
        if (log == null) {
            log = new ResourceErrorLog();
            linkedHashMap.put(str, (ResourceErrorLog) log);
        }
        return (ResourceErrorLog) log;
    }
}
