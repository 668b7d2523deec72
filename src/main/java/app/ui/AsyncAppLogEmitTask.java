/*
 * Delivers one app log event to strategy engines. For a non-empty tag it walks every engine's
 * triggers in the shared repository. Each unfrozen AppLogTrigger whose values list the tag
 * produces a log line and a StrategyEvent that is handed to that trigger's engine. run() wraps the
 * work in trace markers and an exception filter.
 */
package app.ui;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class AsyncAppLogEmitTask implements Runnable {

    public final String tag;
    public final JSONObject extJson;
    public final String category;

    public AsyncAppLogEmitTask(String eventName, String category, JSONObject extJson) {
        this.tag = eventName;
        this.extJson = extJson;
        this.category = category;
    }

    public final void emitEvent() {
        StrategyRepository2 repository = LiveTTMStrategyManager.repository;
        String tag = this.tag;
        JSONObject jsonObject = this.extJson;
        String category = this.category;
        // A null or empty tag returns without touching any engine.
        if (tag != null && tag.length() != 0) {
            for (Map.Entry<StrategyBase, List<StrategyTrigger4>> entry : repository.engineTriggers.entrySet()) {
                StrategyBase strategyBase = entry.getKey();
                // Only AppLogTrigger instances are considered, and other trigger kinds on the same
                // engine are skipped.
                ArrayList<AppLogTrigger> appLogTriggers = new ArrayList<>();
                for (StrategyTrigger4 trigger : entry.getValue()) {
                    if (trigger instanceof AppLogTrigger) {
                        appLogTriggers.add((AppLogTrigger) trigger);
                    }
                }
                for (AppLogTrigger appLogTrigger : appLogTriggers) {
                    if (!appLogTrigger.isFrozen()) {
                        // The frozen flag and value list are read directly rather than through
                        // matches(), so the event source is not compared here.
                        if (appLogTrigger.event.values.contains(tag)) {
                            LiveTtmLogger.log("LiveTTMEventStreamManager",
                                    StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                                            .append("asyncEmitAppLogEvent tag=").append(tag)
                                            .append(", category=").append(category).append(", extJson=")
                                            .append(jsonObject != null ? ViewUtils5.toJsonString(jsonObject) : null)));
                            // A missing ext JSON becomes an empty map, so the handler always
                            // receives a non-null map.
                            StrategyEvent strategyEvent = new StrategyEvent(tag, EventSource6.APPLOG, jsonObject != null ? JsonMapUtils.toMap(jsonObject) : new LinkedHashMap());
                            // Each matching trigger fires separately: an engine with two unfrozen
                            // AppLogTriggers that both list "enter_room" gets handleEvent twice
                            // for that tag.
                            strategyBase.handleEvent(strategyEvent);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("LiveTTMEventStreamManager@ad4d.asyncEmitAppLogEvent$1");
        try {
            emitEvent();
        } catch (Throwable th) {
            // Throwables that the filter ignores are dropped. Others are rethrown unchanged, which
            // Java allows here because emitEvent declares no checked exceptions.
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        // Reached only when emitEvent returns or its failure was filtered, so a rethrow skips this
        // end marker.
        TraceLogger.end("LiveTTMEventStreamManager@ad4d.asyncEmitAppLogEvent$1");
    }
}
