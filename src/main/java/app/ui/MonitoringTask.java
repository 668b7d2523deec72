/*
 * Final step of a cover task chain. It turns the results of an extraction task and an optional
 * save task into monitoring events. The constructor registers both tasks as dependencies, and
 * execute looks up their results by task id. execute logs progress at 0, 80 and 100, reports the
 * dependency graph, then merges selected metadata from both results into one task_chain map sent
 * to CoverExtractionMonitor. The only return is a SuccessResult19 carrying both results, that map,
 * the elapsed time and a combined chain-success flag.
 */
package app.ui;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.text.u;

public final class MonitoringTask extends BaseTask4 {
    public final ExtractionTask extractionTask;
    public final SaveFileTask saveTask;
    public final String taskName;

    /**
     * The save task is optional. When it is null, it is not added as a dependency, and chain
     * success rests on extraction alone.
     */
    public MonitoringTask(String str, ExtractionTask extractionTask, SaveFileTask saveFileTask) {
        super(str);
        this.extractionTask = extractionTask;
        this.saveTask = saveFileTask;
        // str goes to BaseTask4 as the id, while the reported name is the constant MonitoringTask.
        this.taskName = "MonitoringTask";
        addDependency(this.extractionTask);
        if (saveFileTask != null) {
            addDependency(this.saveTask);
        }
    }

    @Override
    public final String getTaskName() {
        return this.taskName;
    }

    @Override
    public final Object execute(Map<String, ? extends ExtractionResult> resultsByTask, Continuation<? super ExtractionResult> continuation) {
        Boolean valueOf;
        Boolean valueOf2;
        // Start time for the duration logged at progress 100 and returned as total_chain_duration.
        long currentTimeMillis = System.currentTimeMillis();
        CoverRefactorLogger coverRefactorLogger = CoverRefactorLogger.logger;
        // A save task that is absent or has a null id is logged as none.
        ToolsLog.debug(coverRefactorLogger, "MonitoringTask", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Starting monitoring task ").append(taskId).append(" for extraction: ").append(extractionTask.taskId).append(", save: ").append((saveTask == null || saveTask.taskId == null) ? "none" : saveTask.taskId)));
        // Progress 0 marks the chain start. dependencyCount is the size of the dependency list the
        // constructor filled.
        CoverExtractionMonitor.logTaskProgress(0, taskId, "MonitoringTask", "task_chain_start", MapUtils5.mapOfPairs(new Pair("extractionTaskId", extractionTask.taskId), new Pair("saveTaskId", (saveTask == null || saveTask.taskId == null) ? "none" : saveTask.taskId), new Pair("dependencyCount", BoxingUtils.boxInt(dependencies.size()))));
        ExtractionResult extractionResult = resultsByTask.get(extractionTask.taskId);
        SaveFileTask saveFileTask = saveTask;
        // With no save task, the save result stays null. This leaves save_success and
        // task_chain_success true and makes chain_success depend only on extraction.
        ExtractionResult extractionResult2 = saveFileTask != null ? resultsByTask.get(saveFileTask.taskId) : null;
        ToolsLog.debug(coverRefactorLogger, "MonitoringTask", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("MonitoringTask ").append(taskId).append(": extraction success=").append(extractionResult != null ? Boolean.valueOf(extractionResult.success) : null).append(", save success=").append(extractionResult2 != null ? Boolean.valueOf(extractionResult2.success) : null)));
        // Record this task's dependency graph
        String dependencyTaskId = taskId;
        // Ids of the tasks this one depends on, in list order, for the task_dependencies event.
        List<BaseTask4> dependencyTasks = dependencies;
        ArrayList<String> dependencyIds = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(dependencyTasks, 10));
        for (BaseTask4 task : dependencyTasks) {
            dependencyIds.add(task.taskId);
        }
        List<BaseTask4> dependentTasks = dependents;
        // Ids of the tasks that depend on this one, reported beside the dependencies.
        ArrayList<String> dependentIds = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(dependentTasks, 10));
        for (BaseTask4 task : dependentTasks) {
            dependentIds.add(task.taskId);
        }
        // The graph is sent as its own task_dependencies event, before the chain summary.
        CoverExtractionMonitor.reportEvent(new MonitorEvent(System.currentTimeMillis(), "task_dependencies", MapUtils5.mapOfPairs(new Pair("taskId", dependencyTaskId), new Pair("dependencies", dependencyIds), new Pair("dependents", dependentIds))));
        ToolsLog.debug(CoverRefactorLogger.logger, "CoverExtractionMonitor", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Task dependencies: ").append(dependencyTaskId).append(" has ").append(dependencyIds.size()).append(" deps, ").append(dependentIds.size()).append(" dependents")));
        // A missing extraction result becomes an empty map, so the lookups below need no null
        // checks. Save metadata stays nullable and is checked at each use.
        Map<String, Object> metadata = extractionResult != null ? extractionResult.metadata : null;
        if (metadata == null) {
            metadata = MapUtils5.emptyMap();
        }
        Map<String, Object> metadata2 = extractionResult2 != null ? extractionResult2.metadata : null;
        ExtractionMetrics extractionMetrics = ExtractionMetrics.INSTANCE;
        String str = taskId;
        extractionMetrics.getClass();
        ParamsBuilder6 paramsBuilder2 = new ParamsBuilder6();
        paramsBuilder2.put("task_id", str);
        paramsBuilder2.put("timestamp", System.currentTimeMillis());
        Object obj = metadata.get("success");
        boolean z = true;
        // extraction_success comes from the metadata's success key, not the result's success
        // field. Only a Boolean true gives true; a missing or non-Boolean value gives false.
        paramsBuilder2.put("extraction_success", Boolean.valueOf((!(obj instanceof Boolean) || (valueOf2 = (Boolean) obj) == null) ? false : valueOf2.booleanValue()));
        Object obj2 = metadata2 != null ? metadata2.get("save_success") : null;
        // save_success starts true and becomes false only when save metadata holds Boolean false.
        // Missing save metadata therefore reports true.
        if ((obj2 instanceof Boolean) && (valueOf = (Boolean) obj2) != null) {
            z = valueOf.booleanValue();
        }
        paramsBuilder2.put("save_success", Boolean.valueOf(z));
        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : metadata.entrySet()) {
            // Copies extraction entries whose key passes u.LJJIII against any of strategy,
            // duration, resource, video or request, in the metadata map's iteration order.
            if (u.LJJIII(entry.getKey(), "strategy", false) || u.LJJIII(entry.getKey(), "duration", false) || u.LJJIII(entry.getKey(), "resource", false) || u.LJJIII(entry.getKey(), "video", false) || u.LJJIII(entry.getKey(), "request", false)) {
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
        }
        paramsBuilder2.putAll(linkedHashMap);
        if (metadata2 != null) {
            LinkedHashMap<String, Object> linkedHashMap2 = new LinkedHashMap<>();
            for (Map.Entry<String, Object> entry2 : metadata2.entrySet()) {
                // Save metadata contributes only entries whose key passes u.LJJIII against save_
                // or file_. They are added after the extraction entries.
                if (u.LJJIII(entry2.getKey(), "save_", false) || u.LJJIII(entry2.getKey(), "file_", false)) {
                    linkedHashMap2.put(entry2.getKey(), entry2.getValue());
                }
            }
            paramsBuilder2.putAll(linkedHashMap2);
        }
        Object obj3 = metadata.get("duration");
        // Durations count only when stored as Long; an Integer or missing value counts as 0.
        // Example: duration 400 and save_duration_ms 100 give total_duration_ms 500.
        long longValue = obj3 instanceof Long ? ((Long) obj3).longValue() : 0L;
        Object obj4 = metadata2 != null ? metadata2.get("save_duration_ms") : null;
        long longValue2 = obj4 instanceof Long ? ((Long) obj4).longValue() : 0L;
        paramsBuilder2.put("total_duration_ms", Long.valueOf(longValue + longValue2));
        Object obj5 = metadata.get("success");
        Boolean bool = obj5 instanceof Boolean ? (Boolean) obj5 : null;
        // task_chain_success needs a Boolean true under the extraction metadata's success key.
        // After that, a missing or non-Boolean save_success keeps it true, so only an explicit
        // false fails it.
        boolean areEqual = bool != null && bool.booleanValue();
        if (areEqual) {
            Object obj6 = metadata2 != null ? metadata2.get("save_success") : null;
            Boolean bool2 = obj6 instanceof Boolean ? (Boolean) obj6 : null;
            areEqual = bool2 != null ? bool2.booleanValue() : true;
        }
        paramsBuilder2.put("task_chain_success", Boolean.valueOf(areEqual));
        // Save time divided by extraction time, guarded against division by zero. With 400 and 100
        // ms it is 0.25; with an extraction duration of 0 it is 0.0.
        paramsBuilder2.put("save_time_ratio", longValue > 0 ? (double) longValue2 / longValue : 0.0d);
        Map build = paramsBuilder2.build();
        // These flags come from the results' success fields rather than metadata, and a missing
        // result gives false.
        Pair pair = new Pair("extractionSuccess", Boolean.valueOf(extractionResult != null ? extractionResult.success : false));
        Pair pair2 = new Pair("saveSuccess", Boolean.valueOf(extractionResult2 != null ? extractionResult2.success : false));
        String str2 = taskId;
        Map mapOfPairs = MapUtils5.mapOfPairs(pair, pair2);
        // Progress 80 is logged before the task_chain event is reported.
        CoverExtractionMonitor.logTaskProgress(80, str2, "MonitoringTask", "finalizing_task_chain", mapOfPairs);
        CoverExtractionMonitor.reportEvent(new MonitorEvent(System.currentTimeMillis(), "task_chain", build));
        ToolsLog.debug(coverRefactorLogger, "CoverExtractionMonitor", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Task chain completed: ").append(build)));
        // Elapsed time of this execute call alone, separate from the extraction and save
        // durations.
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        CoverExtractionMonitor.logTaskProgress(100, taskId, "MonitoringTask", "task_chain_completed", SingletonMapUtils.mapOfPair(new Pair("duration", BoxingUtils.boxLong(currentTimeMillis2))));
        ToolsLog.debug(coverRefactorLogger, "MonitoringTask", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("MonitoringTask ").append(taskId).append(": completed in ").append(currentTimeMillis2).append("ms, metadata recorded")));
        // chain_success requires a successful extraction result. When a save task exists, its
        // result must also be present and successful. With a save task but no save result, it is
        // false even though task_chain_success may be true.
        return new SuccessResult19("monitoring-complete", MapUtils5.mapOfPairs(new Pair("extractionResult", extractionResult), new Pair("saveResult", extractionResult2), new Pair("task_chain_metadata", build), new Pair("total_chain_duration", BoxingUtils.boxLong(currentTimeMillis2)), new Pair("chain_success", Boolean.valueOf((extractionResult != null ? extractionResult.success : false) && (saveTask == null || (extractionResult2 != null ? extractionResult2.success : false))))));
    }
}
