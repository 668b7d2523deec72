/*
 * Builds analytics payloads for AIGC prompt tasks, mix-editing results and creation async tasks,
 * and sends each one through EventTracker6.track under a fixed event name. Every method fills a
 * fresh ParamsBuilder2 with string keys, serializes it with toJson and tracks it. Three of them
 * also write the same JSON to ToolsLog.debug first. Where a start time is given, duration is the
 * current time minus that start in milliseconds, and a success flag becomes status 1 or 0.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class AigcTaskReporter {
    public static final AigcTaskReporter INSTANCE = new AigcTaskReporter();

    public static void reportPromptTaskRequest(String business, String taskType) {
        ParamsBuilder2 builder = new ParamsBuilder2();
        builder.params.put("business", business);
        builder.params.put("task_type", taskType);
        EventTracker6.track("aigc_prompt_task_request", builder.toJson());
    }

    public static void reportMixEditingResult(long startTime, String errorMsg, boolean success) {
        ParamsBuilder2 builder = new ParamsBuilder2();
        // Success maps to status 1 and failure to 0. Duration is wall-clock milliseconds since
        // startTime, so a start 1500 ms ago gives 1500.
        Integer status = success ? 1 : 0;
        builder.params.put("status", status);
        Long duration = System.currentTimeMillis() - startTime;
        builder.params.put("duration", duration);
        // error_msg is attached only on failure, so a successful report carries just status and
        // duration.
        if (!success) {
            builder.put("error_msg", errorMsg);
        }
        // toJson runs once for the log line and once for the event, so both show the same params.
        ToolsLog.debug(StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                        .append("ai_alive_mix_editing_result, ")
                        .append(builder.toJson())
        ));
        EventTracker6.track("ai_alive_mix_editing_result", builder.toJson());
    }

    /**
     * Unlike the other reporters, this one always writes every key, including error_code and
     * error_msg, and takes duration as given instead of computing it.
     */
    public static void reportPromptTaskFinish(int status, int retryTimes, long duration, String business, int errorCode, String taskType, String errorMsg) {
        ParamsBuilder2 builder = new ParamsBuilder2();
        builder.params.put("business", business);
        builder.params.put("task_type", taskType);
        builder.params.put("status", status);
        builder.params.put("duration", duration);
        builder.params.put("retry_times", retryTimes);
        builder.params.put("error_code", errorCode);
        builder.params.put("error_msg", errorMsg);
        EventTracker6.track("aigc_prompt_task_finish", builder.toJson());
    }

    public static void reportCreationAsyncTaskResult(String business, String taskType, boolean success, long startTime, Integer errorCode, String errorMsg, Function1 builderModifier) {
        ParamsBuilder2 builder = new ParamsBuilder2();
        builder.params.put("business", business);
        builder.params.put("task_type", taskType);
        Integer status = success ? 1 : 0;
        builder.params.put("status", status);
        Long duration = System.currentTimeMillis() - startTime;
        builder.params.put("duration", duration);
        // Failure details are added only when success is false.
        if (!success) {
            builder.params.put("error_code", errorCode);
            builder.put("error_msg", errorMsg);
        }
        // The optional modifier runs after the standard keys are set and before serialization.
        // Anything it puts on the builder appears in both the log and the tracked event.
        if (builderModifier != null) {
            builderModifier.invoke(builder);
        }
        ToolsLog.debug(StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                        .append("creation_async_task_result, ")
                        .append(builder.toJson())
        ));
        EventTracker6.track("creation_async_task_result", builder.toJson());
    }

    /**
     * Follows the same flow as the result reporter, minus status, duration and error fields.
     */
    public static void reportCreationAsyncTaskStart(String business, String taskType, Function1 builderModifier) {
        ParamsBuilder2 builder = new ParamsBuilder2();
        builder.params.put("business", business);
        builder.params.put("task_type", taskType);
        if (builderModifier != null) {
            builderModifier.invoke(builder);
        }
        ToolsLog.debug(StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                        .append("creation_async_task_start, ")
                        .append(builder.toJson())
        ));
        EventTracker6.track("creation_async_task_start", builder.toJson());
    }

}
