package app.ui

import task.DraftFailureCallable
import android.util.Log
import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.draft.model.DraftDeleteResult
import com.ss.android.ugc.aweme.draft.model.DraftRestoreResult
import com.ss.android.ugc.aweme.draft.model.DraftSaveResult
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.tools.draft.monitor.ClearCacheParams
import com.ss.android.ugc.aweme.tools.draft.monitor.DataBaseParams
import com.ss.android.ugc.aweme.tools.draft.monitor.DraftOperationEvent
import com.ss.android.ugc.aweme.tools.draft.monitor.DraftOperationParams
import com.ss.android.ugc.aweme.tools.draft.monitor.PublishParams
import com.ss.android.ugc.bytex.pthread.base.convergence.hook.ThreadMethodProxy
import kotlinx.coroutines.launch

/**
 * 默认 [DraftEventListener] 实现。
 *
 * - 日志开关关闭时：发布、保存、恢复、删除、清理及数据库操作事件转发至 [DraftOperationTracker]。
 * - 日志开关打开时：这些事件改走 [DraftLogHelper] / [DraftLogService]，其中的异常被忽略。
 */
class DraftMonitorReporter : DraftEventListener {

    override fun onSaveWithDiff(
        result: DraftSaveResult,
        oldDraft: AwemeDraft?,
        newDraft: AwemeDraft,
        fromEditor: String?,
    ) {
        // Only saveDiff depends on the log switch and then on the diff switch. If the log switch
        // is on and diff is off, this returns early and nothing is logged or tracked.
        if (isLogEnabled()) {
            try {
                val logService = DraftLogService
                val creationId = newDraft.creationId
                if (!isDiffEnabled()) return
                val fromEditPage = DraftLogHelper.parseLines(fromEditor)
                val isNew = oldDraft == null
                if (!isAsyncEnabled()) {
                    // The synchronous path sends no old draft and passes 8, while the async path
                    // sends the old draft and passes null. Keep the two calls apart when editing.
                    logService.logSaveResult(creationId, result, null, fromEditPage, isNew, 8)
                } else {
                    // Each save creates a new IO scope. The coroutine runs after this method
                    // returns, so an exception thrown inside it is not caught by the catch below.
                    val scope = CoroutineScopeFactory.create(CoroutineDispatchers.ioDispatcher)
                    scope.launch {
                        logService.logSaveResult(creationId, result, oldDraft, fromEditPage, isNew, null)
                    }
                }
            } catch (e: Throwable) { /* swallow */ }
        } else {
            DraftOperationTracker.trackSave(result)
        }
    }

    override fun onError(message: String, exception: Exception) {
        if (isLogEnabled()) {
            try {
                DraftLogHelper.logQueryDbFailed(message, exception)
            } catch (e: Throwable) { /* swallow */ }
            return
        }
        DraftOperationTracker.track(
            DraftOperationEvent(
                eventName = "dataBaseOperation",
                sessionId = DraftOperationTracker.sessionId(),
                scene = "clearCache",
                params = DataBaseParams(
                    operationType = "query",
                    operation = message,
                    throwable = exception,
                ),
            ),
        )
    }

    override fun onSaveCompleted(result: DraftSaveResult) {
        DraftMonitorHelper.reportSave(result)
    }

    override fun onSaveFailed(result: DraftSaveResult) {
        if (isLogEnabled()) {
            try {
                DraftLogService.logSaveResult(
                    creationId = result.creationId,
                    result = result,
                    oldDraft = null,
                    fromEdit = DraftLogHelper.parseLines(null),
                    isNew = null,
                    isLogFile = 40,
                )
            } catch (e: Throwable) { /* swallow */ }
            return
        }
        DraftOperationTracker.trackSave(result)
    }

    override fun onRestoreResult(result: DraftRestoreResult) {
        DraftMonitorHelper.reportRestore(result)
    }

    override fun onRestored(result: DraftRestoreResult, fromEditor: String?) {
        if (isLogEnabled()) {
            try {
                DraftLogHelper.logRestore(result.creationId, result, fromEditor)
            } catch (e: Throwable) { /* swallow */ }
            return
        }
        val trackEvent = "loadDraft"
        val creationId = result.creationId
        val sessionId = DraftOperationTracker.sessionId()
        val from = result.restoreScene
        val code = result.errorCode
        // The branches are checked in order, so a failed file check is reported even if the
        // restore also failed. "unkonw" is used when isSuc is false but neither sub-result reports
        // a failure.
        val scene = if (result.isSuc) {
            "finish"
        } else if (!result.checkResult.isSuc) {
            "fileCheck"
        } else if (!result.restoreFileResults.isSuc) {
            "fileRestore"
        } else {
            "unkonw"
        }
        val params = DraftOperationParams(
            aweType = result.draftAwemeType,
            scene = scene,
            shotId = result.draftVersion,
            actionType = result.fileTreeInfo,
            error = null,
        )
        // An errorCode of 0 always sends an empty string. For other codes, an empty description
        // becomes null at the end.
        val error = if (result.errorCode == 0) {
            ""
        } else {
            // Restore-file failures are described only when the check fully passed with no
            // non-blocking entries. Any other check outcome reports the check failures instead.
            if (result.checkResult.isSuc && result.checkResult.fileCheckResults.notBlockCreativeList.isEmpty()) {
                if (!result.restoreFileResults.isSuc || result.restoreFileResults.notBlockCreativeList.isNotEmpty()) {
                    DraftReportUtils.describeFailures(result.restoreFileResults, 6)
                } else {
                    ""
                }
            } else {
                DraftReportUtils.describeFailures(result.checkResult, 6)
            }.let { desc ->
                if (result.codeException != null) {
                    val stack = Log.getStackTraceString(result.codeException)
                    // The stack trace is appended after "; ". For example, a desc of "x" gives "x;
                    // <trace>", and an empty desc gives the trace alone.
                    if (desc.isEmpty()) stack else "$desc; $stack"
                } else desc
            }.ifEmpty { null }
        }
        DraftOperationTracker.track(
            DraftOperationEvent(
                eventName = trackEvent,
                creationId = creationId,
                sessionId = sessionId,
                scene = from,
                code = code,
                error = error,
                params = params,
            ),
        )
    }

    /**
     * status is 0 on success and 1 on failure. This method reports whatever the log switch is set
     * to.
     */
    override fun onRestoreStart(result: DraftRestoreResult) {
        val status = if (result.isSuc) 0 else 1
        val reportData = EventParams()
        reportData.putInt(status, "status")
        reportData.putAll(DraftReportUtils.toRestoreReportMap(result))
        // If there is no mob service, the session report is skipped, but draft_load is still
        // tracked.
        CameraServices.getMobService()?.reportMobSession(result.creativeModel, reportData)
        EventTracker.trackEventAll("draft_load", reportData.params)
        // The failure task is submitted only when the restore failed.
        if (result.isSuc) return
        TaskExecutor.submit(DraftFailureCallable(result, 26))
    }

    override fun onLogEvent(creationId: String, logToken: String) {
        if (isLogEnabled()) {
            try {
                // This Throwable is never thrown. It only records the call stack of the clear
                // request.
                val throwable = Throwable()
                DraftLogHelper.logClearRecord(creationId, logToken, ToolsLog.toStackTraceString(throwable))
            } catch (e: Throwable) { /* swallow */ }
            return
        }
        val throwable = Throwable()
        val stack = Log.getStackTraceString(throwable)
        DraftOperationTracker.track(
            DraftOperationEvent(
                eventName = "clearRecordFile",
                creationId = creationId,
                sessionId = DraftOperationTracker.sessionId(),
                scene = "clearRecordFile",
                params = ClearCacheParams(
                    creationId = logToken,
                    taskId = stack,
                    paramsJson = null,
                ),
            ),
        )
    }

    override fun onDraftSaved(result: DraftSaveResult) {
        val status = if (result.isSuc) 0 else 1
        val reportData = EventParams()
        reportData.putInt(status, "status")
        reportData.putAll(DraftReportUtils.toSaveReportMap(result))
        // This runs before the mob session report and event tracking, which then receive the same
        // reportData.
        AiLivePhotoReporter.reportSave(reportData, result.aiLivePhotoModel, true, false, null)
        CameraServices.getMobService()?.reportMobSession(result.creativeModel, reportData)
        EventTracker.trackEventAll("draft_save", reportData.params)
        if (result.isSuc) return
        TaskExecutor.submit(DraftFailureCallable(result, 27))
    }

    override fun onPublishDraft(draft: AwemeDraft, message: String?, fromEditor: String) {
        if (isLogEnabled()) {
            try {
                DraftLogHelper.logPublish(draft.creationId, fromEditor)
            } catch (e: Throwable) { /* swallow */ }
            return
        }
        val isDraft = draft.model.draftInfoModel.isDraft
        // This is -1 when no preview info can be loaded.
        val mainBusinessDuration = CoverLoader.loadPreviewInfo(draft, false)?.previewVideoLength ?: -1
        DraftOperationTracker.track(
            DraftOperationEvent(
                eventName = "publishDraft",
                creationId = draft.creationId,
                sessionId = DraftOperationTracker.sessionId(),
                scene = message,
                params = PublishParams(
                    errorCode = 0,
                    isDraft = isDraft,
                    message = "",
                    fromEditor = fromEditor,
                    mainBusinessDuration = mainBusinessDuration,
                ),
            ),
        )
    }

    override fun onPublishEditSaved(model: VideoPublishEditModel, fromEditor: String) {
        if (isLogEnabled()) {
            try {
                DraftLogHelper.logPublish(model.creationId, "")
            } catch (e: Throwable) { /* swallow */ }
            return
        }
        val entranceCode = PublishProgressHolder.getEditEntranceCode(model)
        val isDraft = model.creativeModel.draftInfoModel.isDraft
        val mainBusinessDuration = model.previewInfo.previewVideoLength
        DraftOperationTracker.track(
            DraftOperationEvent(
                eventName = "publishDraft",
                creationId = model.creationId,
                sessionId = DraftOperationTracker.sessionId(),
                scene = fromEditor,
                params = PublishParams(
                    errorCode = entranceCode,
                    isDraft = isDraft,
                    message = "",
                    fromEditor = "",
                    mainBusinessDuration = mainBusinessDuration,
                ),
            ),
        )
    }

    override fun onDeleteWithTag(result: DraftDeleteResult, fromEditor: String?) {
        if (isLogEnabled()) {
            try {
                DraftLogHelper.logDelete(result.creationId, result, fromEditor)
            } catch (e: Throwable) { /* swallow */ }
            return
        }
        val trackEvent = "deleteDraft"
        val creationId = result.creationId
        val sessionId = DraftOperationTracker.sessionId()
        val from = result.deleteScene
        val code = result.errorCode
        val scene = if (result.isSuc) {
            "finish"
        } else if (!result.deleteFileResult.isSuc) {
            "deleteFile"
        } else if (!result.deleteDBResult.isSuc) {
            "deleteDB"
        } else {
            "unkonw"
        }
        val params = DraftOperationParams(
            aweType = result.draftAwemeType,
            scene = scene,
            shotId = 0,
            actionType = null,
            error = null,
        )
        // File failure takes precedence over DB failure, in the same order used to pick the scene
        // above.
        val error = when {
            !result.deleteFileResult.isSuc -> Log.getStackTraceString(result.deleteFileResult.deleteException.throwable)
            !result.deleteDBResult.isSuc -> Log.getStackTraceString(result.deleteDBResult.deleteException.throwable)
            else -> ""
        }
        DraftOperationTracker.track(
            DraftOperationEvent(
                eventName = trackEvent,
                creationId = creationId,
                sessionId = sessionId,
                scene = from,
                code = code,
                error = error.ifEmpty { null },
                params = params,
            ),
        )
    }

    /**
     * This reports whatever the log switch is set to. enter_from comes from the draft, not from
     * the result.
     */
    override fun onDeleteResult(result: DraftDeleteResult, draft: AwemeDraft) {
        val status = if (result.isSuc) 0 else 1
        val reportData = EventParams()
        reportData.putInt(status, "status")
        reportData.putBoolean(result.isEntryFromEditorTab, "is_from_edit_tab")
        reportData.putString("enter_from", draft.model.draftBoxModel.draftEnterFrom)
        reportData.putAll(DraftReportUtils.toDeleteReportMap(result))
        AiLivePhotoReporter.reportDelete(reportData, result.aiLivePhotoModel, null)
        EventTracker.trackEventAll("draft_delete", reportData.params)
    }

    override fun onDeleteFailed(result: DraftDeleteResult) {
        val status = if (result.isSuc) 0 else 1
        val reportData = EventParams()
        reportData.putInt(status, "status")
        reportData.putAll(DraftReportUtils.toDeleteReportMap(result))
        EventTracker.trackEventAll("aweme_draft_delete_fail_rate", reportData.params)
    }

    /**
     * Frames are filtered first and skip is applied after, so skip counts only the frames that are
     * kept. A negative skip makes drop throw. If skip exceeds the kept frames, the result is an
     * empty string.
     */
    override fun getSceneName(skip: Int): String {
        return ThreadMethodProxy.getStackTrace(Thread.currentThread())
            .asSequence()
            .filter { element ->
                val className = element.className
                // Each prefix ends with a dot, so for example "javax." classes are not matched by
                // "java.".
                SYSTEM_PACKAGE_PREFIXES.none { prefix -> className.startsWith(prefix) }
            }
            .filter { element ->
                LOG_CLASS_NAMES.none { name -> name in element.className }
            }
            .filter { element ->
                LAMBDA_MARKERS.none { marker -> marker in element.className }
            }
            .drop(skip)
            .joinToString("\n") { it.toString() }
    }

    companion object {
        @JvmField
        val SYSTEM_PACKAGE_PREFIXES = arrayOf(
            "java.", "kotlin.", "kotlinx.", "android.", "androidx.",
            "dalvik.", "com.android.", "sun.", "jdk.",
        )

        /**
         * These names are matched as substrings anywhere in the class name, including nested and
         * synthetic classes of these types.
         */
        @JvmField
        val LOG_CLASS_NAMES = arrayOf(
            "DraftLogService", "DraftLogHelper", "DraftDataAnalyzeServiceImpl",
        )

        /**
         * These are substrings that appear in generated lambda and SAM-adapter class names. Frames
         * from such classes are dropped, leaving the named caller frames.
         */
        @JvmField
        val LAMBDA_MARKERS = arrayOf("\$\$", "\$Lambda", "\$sam\$")
    }
}
