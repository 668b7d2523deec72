/*
 * Builds draft operation records (delete, restore, save, publish, copy, record-file clearing and
 * failed database queries) and hands them to DraftLogService. Most methods produce both a detailed
 * DraftLogEntry keyed by a log id and a compact DraftSummaryEntry. Each record gets its own
 * System.currentTimeMillis() call, so the two timestamps can differ slightly. Raw stack-trace
 * strings are turned into line lists before storage, and parseLines is the trimming helper used by
 * logRestore. diffDrafts is a separate computation that runs only when DraftLogConfig.isEnabled
 * and turns any failure into null.
 */
package app.ui

import Y.ARunnableS2S1000000_3
import Y.ARunnableS88S0100000_3

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.draft.model.DraftDeleteResult
import com.ss.android.ugc.aweme.draft.model.DraftRestoreResult
import com.ss.android.ugc.aweme.tools.draft.monitor.log.DraftLogEntry
import com.ss.android.ugc.aweme.tools.draft.monitor.log.DraftSummaryEntry
import com.ss.android.ugc.aweme.tools.draft.monitor.log.LogDiffInfo
import com.ss.android.ugc.aweme.tools.draft.monitor.log.LogErrorInfo
import com.ss.android.ugc.aweme.tools.draft.monitor.log.LogRelationInfo
import com.ss.android.ugc.aweme.tools.draft.monitor.log.LogStepInfo

/**
 * 草稿流水日志助手
 *
 * 提供便捷的日志写入方法
 */
object DraftLogHelper {

    val packagePrefixes: List<String> = listOf("com.ss.android.ugc.aweme", "com.bytedance")

    /**
     * The entries include synthetic class markers such as $sam$ and $$Lambda as literal
     * substrings; the backslashes stop Kotlin from reading $ as a string template.
     */
    val ignoredClassKeywords: List<String> = listOf(
        "DraftLogService", "DraftLogHelper",
        "DraftDataAnalyzeService", "CreativeDraftUpdateServiceImpl", "\$sam\$", "\$\$Lambda"
    )

    fun logDelete(
        logId: String,
        draftDeleteResult: DraftDeleteResult,
        stackTrace: String?
    ) {
        // Splits on "\n" only, so blank lines and surrounding whitespace are kept, unlike
        // parseLines. A null trace calls ServiceLocator30.get().onEmptyStackTrace() and leaves
        // stackTrace null. An empty string is not null, so it yields a single empty line instead.
        val stackTraceLines = stackTrace?.split("\n") ?: run {
            ServiceLocator30.get().onEmptyStackTrace()
            null
        }

        // Error info is attached only on failure. Its message comes from the throwable inside
        // deleteDBResult.deleteException and is null when that throwable is null. version is fixed
        // at 0 for deletes.
        val logEntry = DraftLogEntry(
            timestamp = System.currentTimeMillis(),
            operation = "delete",
            version = 0,
            pageSource = draftDeleteResult.deleteScene,
            deleteScene = "post",
            success = draftDeleteResult.isSuc,
            errorInfo = if (!draftDeleteResult.isSuc) LogErrorInfo(
                errorCode = draftDeleteResult.errorCode,
                errorMessage = draftDeleteResult.deleteDBResult.deleteException.throwable?.message
            ) else null,
            stackTrace = stackTraceLines
        )
        DraftLogService.postLogEntry(logId, logEntry)
        // errorCode is copied only when isSuc is false, so successful summaries carry null.
        val build = DraftSummaryEntry(
            timestamp = System.currentTimeMillis(),
            draftId = logId,
            operation = "delete",
            scene = draftDeleteResult.deleteScene,
            success = draftDeleteResult.isSuc,
            errorCode = if (!draftDeleteResult.isSuc) draftDeleteResult.errorCode else null
        )

        DraftLogService.postSummaryEntry(build)
        // The runnable is posted only for successful deletes, and only after both records have
        // been handed to DraftLogService.
        if (draftDeleteResult.isSuc) MainThreadExecutor3.post(
            ARunnableS2S1000000_3(
                logId,
                3
            )
        )
    }

    /**
     * Records a query failure that is not tied to any draft: errorCode is -1, and both the message
     * and the stack trace are null when exception is null.
     */
    fun logQueryDbFailed(fromClass: String, exception: Exception?) {
        val errorinfo = LogErrorInfo(
            errorCode = -1,
            errorMessage = exception?.message,
            stackTrace = exception?.let { ToolsLog.getStackTraceString(it) }
        )

        val logEntry = DraftLogEntry(
            timestamp = System.currentTimeMillis(),
            operation = "query_db_failed",
            pageSource = "clearCache",
            success = false,
            errorInfo = errorinfo,
            extensions = mapOf("fromClass" to fromClass)
        )
        // draftId is an empty string because this method has no draft id to report.
        val summaryEntry = DraftSummaryEntry(
            timestamp = System.currentTimeMillis(),
            draftId = "",
            operation = "query_db_failed",
            scene = "clearCache",
            success = false,
            errorCode = -1
        )
        // The summary is always posted. The detailed entry is passed on, wrapped in a runnable,
        // only when DraftLogConfig.isReportEnabled is true; otherwise it is built and dropped.
        DraftLogService.postSummaryEntry(summaryEntry)
        if (DraftLogConfig.isReportEnabled) {
            MainThreadExecutor3.post(ARunnableS88S0100000_3(logEntry, 116))
        }
    }


    /**
     * 解析行列表(lines)
     */
    fun parseLines(str: String?): List<String>? {
        // 若无输入或空串，直接返回为空引用
        if (str == null || str.isEmpty()) {
            // Whitespace-only input passes this check but still ends as null below. Blank lines
            // are dropped, the rest are trimmed and capped at 15. For example, "  a\n\n b " gives
            // ["a", "b"], and "\n \n" gives null.
            return null
        }

        // 收集符合规则的行，最多15条
        val collected = str.lineSequence()
            .filter(String::isNotBlank)
            .map(String::trim)
            .take(15)
            .toList()

        // 如结果为空，返回 null，否则返回列表
        return if (collected.isEmpty()) null else collected
    }

    /**
     * Save records only a detailed entry, with no summary. dataMap is stored as extensions and may
     * be null.
     */
    fun logSave(
        logId: String,
        pageSource: String,
        dataMap: Map<String, String>?
    ) {
        val logEntry = DraftLogEntry(
            timestamp = System.currentTimeMillis(),
            operation = "save",
            pageSource = pageSource,
            deleteScene = "delete_old_draft_files",
            success = true,
            extensions = dataMap
        )
        DraftLogService.postLogEntry(logId, logEntry)
    }

    /**
     * 记录恢复操作
     *
     */
    fun logRestore(
        logId: String,
        restoreResult: DraftRestoreResult,
        stackTrace: String?
    ) {
        // Unlike logDelete, the trace goes through parseLines. A null, empty or all-blank trace
        // therefore calls onEmptyStackTrace and leaves no stack lines; otherwise at most 15
        // trimmed, non-blank lines are kept.
        val stackTraceLines = parseLines(
            stackTrace
        ) ?: run {
            ServiceLocator30.get().onEmptyStackTrace()
            null
        }

        // Both steps are always listed, file check before file restore, each with its own success
        // flag and duration. The error code and failure details are filled only for a step that
        // failed.
        val stepInfoList = mutableListOf<LogStepInfo>().apply {
            add(
                LogStepInfo(
                    stepName = "fileCheck",
                    success = restoreResult.checkResult.isSuc,
                    duration = restoreResult.checkResult.checkDuration,
                    errorCode = if (!restoreResult.checkResult.isSuc) restoreResult.checkResult.errorCode else null,
                    errorDetail = if (!restoreResult.checkResult.isSuc)
                        DraftLogService.collectRestoreCheckFailures(restoreResult)  else null
                )
            )

            add(
                LogStepInfo(
                    stepName = "fileRestore",
                    success = restoreResult.restoreFileResults.isSuc,
                    duration = restoreResult.restoreFileResults.fileRestoreDuration,
                    errorCode = if (!restoreResult.restoreFileResults.isSuc) restoreResult.restoreFileResults.errorCode else null,
                    errorDetail = if (!restoreResult.restoreFileResults.isSuc)
                        DraftLogService.collectRestoreFailures(restoreResult) else null
                )
            )
        }

        // On failure, the error message is the JSON of the first failing stage: checkResult if the
        // check failed, else restoreFileResults, else a fixed text. For example, a failed check
        // followed by a successful file restore serialises only checkResult.
        val logEntry = DraftLogEntry(
            timestamp = System.currentTimeMillis(),
            operation = "restore",
            version = restoreResult.draftVersion,
            pageSource = restoreResult.restoreScene,
            deleteScene = "post",
            success = restoreResult.isSuc,
            errorInfo = if (!restoreResult.isSuc) LogErrorInfo(
                errorCode = restoreResult.errorCode,
                errorMessage = if (!restoreResult.checkResult.isSuc)
                    GsonProtectorUtils.toJson(DraftLogService.getGson(), restoreResult.checkResult)
                else if (!restoreResult.restoreFileResults.isSuc)
                    GsonProtectorUtils.toJson(DraftLogService.getGson(), restoreResult.restoreFileResults)
                else "Draft restore failed, Unknown error",
                stackTrace = restoreResult.codeException?.let { ToolsLog.getStackTraceString(it) },
                filePaths = mutableListOf<String>().apply {
                    // Paths from both collectors are merged, check failures first. Either
                    // collector may return null, and an empty combined list becomes null through
                    // ifEmpty.
                    DraftLogService.collectRestoreCheckFailures(restoreResult)?.let { addAll(it) }
                    DraftLogService.collectRestoreFailures(restoreResult)?.let { addAll(it) }
                }.ifEmpty { null }
            ) else null,
            duration = restoreResult.duration,
            stackTrace = stackTraceLines,
            steps = stepInfoList
        )
        // duration and steps are recorded on success as well, so a successful restore still keeps
        // its per-step timings.
        DraftLogService.postLogEntry(logId, logEntry)

        val summaryEntry = DraftSummaryEntry(
            timestamp = System.currentTimeMillis(),
            draftId = logId,
            operation = "restore",
            scene = restoreResult.restoreScene,
            success = restoreResult.isSuc,
            duration = restoreResult.duration,
            errorCode = if (!restoreResult.isSuc) restoreResult.errorCode else null
        )
        DraftLogService.postSummaryEntry(summaryEntry)
    }

    /**
     * 计算草稿 diff
     *
     */
    fun diffDrafts(draft: AwemeDraft, draft1: AwemeDraft): LogDiffInfo? {

        // Returns null without calculating anything when logging is disabled.
        if (!DraftLogConfig.isEnabled) return null
        return try {
            val diffResult = DraftDiffCalculator.calculate(draft, draft1)

            // A diff with nothing added, removed or modified gives null, so a LogDiffInfo is
            // returned only when the drafts differ.
            if (!diffResult.added.isEmpty() || !diffResult.removed.isEmpty() || !diffResult.modified.isEmpty()) {
                DiffResult.toLogDiffInfo(diffResult)
            } else {
                null
            }
        } catch (e: Exception) {
            // Any Exception from the calculation or the conversion is logged through
            // ToolsLog.error and becomes null, so no Exception reaches the caller.
            ToolsLog.error(DraftState2.logTag, "DraftLogHelper", "Calculate diff failed", e)
            null
        }
    }

    /**
     * 记录发布成功
     *
     */
    fun logPublish(logId: String, publishId: String) {

        // Publish is always recorded as successful, with publishId kept in extensions.
        val logEntry = DraftLogEntry(
            timestamp = System.currentTimeMillis(),
            operation = "publish",
            pageSource = "publish",
            deleteScene = "post",
            success = true,
            extensions = mapOf("publishId" to publishId)
        )
        DraftLogService.postLogEntry(logId, logEntry)
        val summaryEntry = DraftSummaryEntry(
            timestamp = System.currentTimeMillis(),
            draftId = logId,
            operation = "publish",
            scene = "publish",
            success = true
        )
        DraftLogService.postSummaryEntry(summaryEntry)
        // Unlike in logDelete, this post does not depend on a success flag.
        MainThreadExecutor3.post(ARunnableS2S1000000_3(logId, 3))
    }

    fun logClearRecordFile(logId: String, path: String, stackTrace: String?) {

        // path is always stored, and stackTrace is added only when it is non-null. The map
        // therefore has one or two keys, and the trace is kept whole rather than split into lines.
        val dataMap = buildMap {
            put("path", path)
            if (stackTrace != null) {
                put("stackTrace", stackTrace)
            }
        }

        val logEntry = DraftLogEntry(
            timestamp = System.currentTimeMillis(),
            operation = "clear_record_file",
            pageSource = "clear_record_file",
            success = true,
            extensions = dataMap
        )
        DraftLogService.postLogEntry(logId, logEntry)

        val summaryEntry = DraftSummaryEntry(
            timestamp = System.currentTimeMillis(),
            draftId = logId,
            operation = "clear_record_file",
            scene = "clear_record_file",
            success = true
        )
        DraftLogService.postSummaryEntry(summaryEntry)
    }

    /**
     * 记录复制操作
     *
     */
    fun logCopy(version: Int, logId: String, pageSource: String, deleteScene: String) {

        // The deleteScene argument is stored as targetDraftId and pageSource as sourceDraftId.
        // version is already an Int, so toInt() returns it unchanged.
        val relationInfo = LogRelationInfo(
            targetDraftId = deleteScene,
            sourceDraftId = pageSource,
            isVersion = version
                .toInt()
        )

        val logEntry = DraftLogEntry(
            timestamp = System.currentTimeMillis(),
            operation = "copy",
            pageSource = "copy",
            deleteScene = "post",
            success = true,
            relationInfo = relationInfo
        )
        DraftLogService.postLogEntry(logId, logEntry)
        // The summary reuses the same arguments: scene takes deleteScene, and sourceDraftId takes
        // pageSource.
        val summaryEntry = DraftSummaryEntry(
            timestamp = System.currentTimeMillis(),
            draftId = logId,
            operation = "copy",
            scene = deleteScene,
            success = true,
            sourceDraftId = pageSource
        )
        DraftLogService.postSummaryEntry(summaryEntry)
    }
}
