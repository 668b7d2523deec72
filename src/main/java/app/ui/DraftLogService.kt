/*
 * Turns draft save results into structured log records and writes them out, and manages the
 * per-name log files on disk. logSaveResult builds four step records, an error record built from
 * the first failed step, and a summary record, then hands them to postLogEntry and
 * postSummaryEntry. Those two methods do nothing while DraftLogConfig is disabled; otherwise they
 * queue the write on MainThreadExecutor and swallow its exceptions. The collect* helpers flatten
 * the nested per-file results of a save, restore or check into LogFailedItem lists, returning null
 * instead of an empty list. Log files sit under an "active" or "archived" subdirectory, and
 * archiveLog moves a file between them.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.Gson
import com.ss.android.ugc.aweme.draft.model.DraftRestoreResult
import com.ss.android.ugc.aweme.draft.model.DraftSaveResult
import com.ss.android.ugc.aweme.tools.draft.monitor.log.DraftLogEntry
import com.ss.android.ugc.aweme.tools.draft.monitor.log.DraftSummaryEntry
import com.ss.android.ugc.aweme.tools.draft.monitor.log.LogDiffInfo
import com.ss.android.ugc.aweme.tools.draft.monitor.log.LogErrorInfo
import com.ss.android.ugc.aweme.tools.draft.monitor.log.LogFailedItem
import com.ss.android.ugc.aweme.tools.draft.monitor.log.LogStepInfo

object DraftLogService {
    @Volatile
    @JvmField
    var state: Int = 0

    /**
     * Gson is built on the first read of gson, which happens only when logSaveResult must
     * serialize a failed step for the error message.
     */
    @JvmField
    val gsonLazy: Lazy<Gson> = lazy { Gson() }
    val gson: Gson
        get() = gsonLazy.value

    /**
     * The caller returns immediately. The write runs later inside MainThreadExecutor.execute, and
     * any Exception from the writer is logged under TAG rather than thrown back to the caller.
     */
    fun postLogEntry(
        logName: String,
        logEntry: DraftLogEntry
    ) {
        // The config is checked when the entry is posted, not when it is written, so an entry
        // posted while enabled is still written if logging is disabled before it runs.
        if (!DraftLogConfig.isEnabled()) return
        MainThreadExecutor.execute {
            try {
                DraftLogServices.getWriter().write(logName, logEntry)
            } catch (e: Exception) {
                ToolsLog.error(LogTag.DRAFT_LOG, TAG, "post log failed.", e)
            }
        }
    }

    /**
     * Works like postLogEntry but appends to DraftSummaryWriter. It is gated by the same config
     * check on its own, so callers need not check the config themselves.
     */
    fun postSummaryEntry(summaryEntry: DraftSummaryEntry) {
        if (!DraftLogConfig.isEnabled()) return
        MainThreadExecutor.execute {
            try {
                DraftSummaryWriter.append(summaryEntry)
            } catch (e: Exception) {
                ToolsLog.error(LogTag.DRAFT_LOG, TAG, "deal summary entry failed.", e)
            }
        }
    }

    /**
     * Emits one detailed save entry and one summary entry per call. Steps are always listed in the
     * order preProcess, fileCheck, fileSave, saveDB. Each step carries an error code and failure
     * list only when that step itself reported failure.
     */
    fun logSaveResult(
        logName: String,
        saveResult: DraftSaveResult,
        diffInfo: LogDiffInfo? = null,
        stove: String = "post",
        failedItems: List<LogFailedItem>? = null,
        batchMode: Boolean? = null
    ) {
        // A caller-supplied list is passed through as is. When it is null,
        // ServiceLocator30.get().reset() is called as a side effect and the entry's failed-items
        // field stays null.
        val collectedFailedItems =
            failedItems ?: run {
                ServiceLocator30.get().reset()
                null
            }
        val stepResults = buildList<LogStepInfo> {
            add(LogStepInfo(
                "preProcess",
                saveResult.preProcessResults.isSuc,
                saveResult.preProcessResults.preProcessDuration,
                if (!saveResult.preProcessResults.isSuc) saveResult.preProcessResults.errorCode else null,
                if (!saveResult.preProcessResults.isSuc) collectPreProcessFailures(saveResult) else null,
                null
            ))
            add(LogStepInfo(
                "fileCheck",
                saveResult.checkResult.isSuc,
                saveResult.checkResult.checkDuration,
                if (!saveResult.checkResult.isSuc) saveResult.checkResult.errorCode else null,
                if (!saveResult.checkResult.isSuc) collectCheckFailures(saveResult) else null,
                null
            ))
            add(LogStepInfo(
                "fileSave",
                saveResult.saveFileResults.isSuc,
                saveResult.saveFileResults.fileSaveDuration,
                if (!saveResult.saveFileResults.isSuc) saveResult.saveFileResults.errorCode else null,
                if (!saveResult.saveFileResults.isSuc) collectSaveFailures(saveResult) else null,
                null
            ))
            // An empty diff is dropped so that only a non-empty diff reaches the log. The diff is
            // attached only to the saveDB step, never to the earlier ones.
            val effectiveDiffInfo = if (diffInfo?.isEmpty() == true) null else diffInfo
            // The DB step builds a single "db" item from saveException, with the throwable's
            // message both as the item message and under the "exception" map key.
            add(LogStepInfo(
                "saveDB",
                saveResult.saveDBResult.isSuc,
                saveResult.saveDBResult.dbSaveDuration,
                if (!saveResult.saveDBResult.isSuc) saveResult.saveDBResult.saveException.errorCode else null,
                if (!saveResult.saveDBResult.isSuc) listOf(LogFailedItem(
                    "db",
                    saveResult.saveDBResult.saveException.errorCode,
                    saveResult.saveDBResult.saveException.throwable?.message,
                    saveResult.saveDBResult.saveException.throwable?.message?.takeIf { it != null }?.let {
                        mapOf("exception" to it)
                    }
                )) else null,
                effectiveDiffInfo
            ))
        }
        // Built only for a failed save; a successful save logs a null error record.
        val errorInfo = if (!saveResult.isSuc) {
            val errorCode = saveResult.errorCode
            val codeException = saveResult.codeException
            // The first failing step in pipeline order chooses the message. For example, if both
            // fileCheck and saveDB failed, the message is "FileCheck failed, " plus the JSON of
            // checkResult. If the save failed but every step reports success, the message is
            // "Unknown error".
            val errorMsg = when {
                !saveResult.preProcessResults.isSuc -> "PreProcess failed, ${GsonProtectorUtils.toJson(gson, saveResult.preProcessResults)}"
                !saveResult.checkResult.isSuc -> "FileCheck failed, ${GsonProtectorUtils.toJson(gson, saveResult.checkResult)}"
                !saveResult.saveFileResults.isSuc -> "FileSave failed, ${GsonProtectorUtils.toJson(gson, saveResult.saveFileResults)}"
                !saveResult.saveDBResult.isSuc -> "DBSave failed, ${GsonProtectorUtils.toJson(gson, saveResult.saveDBResult)}"
                else -> "Unknown error"
            }
            // Unlike the per-step lists, these collectors run here whatever each step's isSuc
            // says. Because they include every block-creative entry, items can come from steps
            // that reported success.
            val allFailedItems = mutableListOf<LogFailedItem>()
            collectPreProcessFailures(saveResult)?.let { allFailedItems.addAll(it) }
            collectCheckFailures(saveResult)?.let { allFailedItems.addAll(it) }
            collectSaveFailures(saveResult)?.let { allFailedItems.addAll(it) }
            // Only the DB failure is gated on the step flag, because it has no list of its own to
            // collect from.
            if (!saveResult.saveDBResult.isSuc) {
                allFailedItems.add(LogFailedItem(
                    "db",
                    saveResult.saveDBResult.saveException.errorCode,
                    saveResult.saveDBResult.saveException.throwable?.message,
                    saveResult.saveDBResult.saveException.throwable?.message?.takeIf { it != null }?.let {
                        mapOf("exception" to it)
                    }
                ))
            }
            // The stack trace string is produced only when codeException is non-null, and an empty
            // failure list becomes null.
            LogErrorInfo(
                errorCode,
                errorMsg,
                codeException?.let { ToolsLog.toStackTraceString(it) },
                allFailedItems.takeIf { it.isNotEmpty() }
            )
        } else null
        // The detailed entry is posted before the summary. Each reads System.currentTimeMillis()
        // separately, so their timestamps may differ slightly.
        postLogEntry(
            logName,
            DraftLogEntry(
                System.currentTimeMillis(),
                "save",
                saveResult.draftVersion,
                saveResult.draftScene,
                stove,
                saveResult.isSuc,
                errorInfo,
                saveResult.duration,
                collectedFailedItems,
                stepResults,
                null,
                batchMode,
                null
            )
        )
        // The summary carries the top-level error code only for a failed save.
        postSummaryEntry(DraftSummaryEntry(
            System.currentTimeMillis(),
            logName,
            "save",
            saveResult.draftScene,
            saveResult.isSuc,
            saveResult.duration,
            if (!saveResult.isSuc) saveResult.errorCode else null,
            null
        ))
    }

    /**
     * Runs on the calling thread, not through the executor. A missing active file is a silent
     * no-op, and exceptions are logged under TAG. The archived file gets the same name as the
     * active one.
     */
    fun archiveLog(logName: String) {
        try {
            val sourceFile = getLogFile(logName, archived = false)
            if (!sourceFile.exists()) return
            val targetFile = getLogFile(logName, archived = true)
            // The archived directory is created on demand, since renameTo does not create missing
            // parent directories.
            targetFile.parentFile?.mkdirs()
            sourceFile.renameTo(targetFile)
        } catch (e: Exception) {
            ToolsLog.error(LogTag.DRAFT_LOG, TAG, "Archive log sync failed: ${logName}", e)
        }
    }

    // Keeps half of the lines of the log file.
    fun truncateLogFile(logFile: LocalFile) {
        try {
            val lines = logFile.readLines()
            val keepCount = lines.size / 2
            // Every kept line, including the last, ends with a newline, so later appends start on
            // a fresh line.
            logFile.writeText(
                (lines.take(keepCount).joinToString("\n") + "\n").toString()
            )
            ToolsLog.warn(LogTag.DRAFT_LOG, TAG, "Truncated log file: ${logFile.name}, kept ${keepCount} lines")
        } catch (e: Exception) {
            ToolsLog.error(LogTag.DRAFT_LOG, TAG, "Truncate log file failed", e)
        }
    }

    /**
     * Resolves to <directory>/<logName>.log. logName is used verbatim as the file stem.
     */
    fun getLogFile(logName: String, archived: Boolean): LocalFile {
        val logDir = getLogDirectory(archived)
        return LocalFile(logDir, "$logName.log")
    }

    /**
     * The directory comes from the draft path service under ROOT and DRAFT_LOG, with the
     * subdirectory "archived" or "active" chosen by the flag.
     */
    fun getLogDirectory(archived: Boolean): LocalFile {
        val subDir = if (archived) "archived" else "active"
        val path = ServiceLocator30.get()
            .getDraftContext()
            .getPathService()
            .getPath(PathConstant.ROOT, CacheDirType.DRAFT_LOG, subDir, false)
        return LocalFile(path)
    }

    /**
     * Every block-creative entry is reported without checking its isSuc, but non-block-creative
     * entries only when they failed. For example, 1 block entry plus 3 others, of which 1 failed,
     * yield 2 items. An empty result becomes null.
     */
    fun collectSaveFailures(saveResult: DraftSaveResult): List<LogFailedItem>? = buildList<LogFailedItem> {
        saveResult.saveFileResults.blockCreativeList.forEach { fileSaveResult ->
            add(LogFailedItem(
                "fileSave",
                fileSaveResult.saveException.errorCode,
                fileSaveResult.saveException.throwable?.message,
                buildMap<String, Any?> {
                    // The blockCreative flag records which of the two lists the item came from;
                    // the other collectors use the same key.
                    put("blockCreative", true)
                    put("fileType", fileSaveResult.saveType)
                    // The "exception" key is added only when the throwable has a message, so
                    // consumers must tolerate its absence.
                    fileSaveResult.saveException.throwable?.message?.let { put("exception", it) }
                }
            ))
        }
        saveResult.saveFileResults.notBlockCreativeList
            .filter { !it.isSuc }
            .forEach { fileSaveResult ->
                add(LogFailedItem(
                    "fileSave",
                    fileSaveResult.saveException.errorCode,
                    fileSaveResult.saveException.throwable?.message,
                    buildMap<String, Any?> {
                        put("blockCreative", false)
                        put("fileType", fileSaveResult.saveType)
                        fileSaveResult.saveException.throwable?.message?.let { put("exception", it) }
                    }
                ))
            }
    }.takeIf { it.isNotEmpty() }

    /**
     * Follows collectSaveFailures but reads restore results. It adds "resourceType" only when
     * present and labels each item "fileRestore".
     */
    fun collectRestoreFailures(restoreResult: DraftRestoreResult): List<LogFailedItem>? = buildList<LogFailedItem> {
        restoreResult.restoreFileResults.blockCreativeList.forEach { fileRestoreResult ->
            add(LogFailedItem(
                "fileRestore",
                fileRestoreResult.restoreException.errorCode,
                fileRestoreResult.restoreException.throwable?.message,
                buildMap<String, Any?> {
                    put("blockCreative", true)
                    // Keys are put in the order resourceType, then fileType, so the map's
                    // iteration order matches the save variant apart from the optional key.
                    fileRestoreResult.restoreException.resourceType?.let { put("resourceType", it) }
                    put("fileType", fileRestoreResult.fileType)
                    fileRestoreResult.restoreException.throwable?.message?.let { put("exception", it) }
                }
            ))
        }
        // Only failed non-block-creative restore results are reported, mirroring the save
        // collector.
        restoreResult.restoreFileResults.notBlockCreativeList
            .filter { !it.isSuc }
            .forEach { fileRestoreResult ->
                add(LogFailedItem(
                    "fileRestore",
                    fileRestoreResult.restoreException.errorCode,
                    fileRestoreResult.restoreException.throwable?.message,
                    buildMap<String, Any?> {
                        put("blockCreative", false)
                        fileRestoreResult.restoreException.resourceType?.let { put("resourceType", it) }
                        put("fileType", fileRestoreResult.fileType)
                        fileRestoreResult.restoreException.throwable?.message?.let { put("exception", it) }
                    }
                ))
            }
    }.takeIf { it.isNotEmpty() }

    /**
     * Same shape as collectSaveFailures over preprocessing results. Each item records
     * preProcessType in its map instead of fileType.
     */
    fun collectPreProcessFailures(saveResult: DraftSaveResult): List<LogFailedItem>? = buildList<LogFailedItem> {
        saveResult.preProcessResults.blockCreativeList.forEach { preProcessResult ->
            add(LogFailedItem(
                "preProcess",
                preProcessResult.preProcessException.errorCode,
                preProcessResult.preProcessException.throwable?.message,
                buildMap<String, Any?> {
                    put("blockCreative", true)
                    put("preProcessType", preProcessResult.preProcessType)
                    preProcessResult.preProcessException.throwable?.message?.let { put("exception", it) }
                }
            ))
        }
        // Successful non-block-creative preprocessing entries are filtered out; block-creative
        // ones were all taken above.
        saveResult.preProcessResults.notBlockCreativeList
            .filter { !it.isSuc }
            .forEach { preProcessResult ->
                add(LogFailedItem(
                    "preProcess",
                    preProcessResult.preProcessException.errorCode,
                    preProcessResult.preProcessException.throwable?.message,
                    buildMap<String, Any?> {
                        put("blockCreative", false)
                        put("preProcessType", preProcessResult.preProcessType)
                        preProcessResult.preProcessException.throwable?.message?.let { put("exception", it) }
                    }
                ))
            }
    }.takeIf { it.isNotEmpty() }

    /**
     * Check failures come from three sources in this order: all block-creative file checks, failed
     * non-block-creative file checks, and every VE entry. Each source produces a different
     * category label. The message uses a string template, so a null fileName appears as the text
     * "null".
     */
    fun collectCheckFailures(saveResult: DraftSaveResult): List<LogFailedItem>? = buildList<LogFailedItem> {
        saveResult.checkResult.fileCheckResults.blockCreativeList.forEach { draftFileCheckResult ->
            add(LogFailedItem(
                "file",
                draftFileCheckResult.errorCode,
                "File check failed: ${draftFileCheckResult.fileName}",
                buildMap<String, Any?> {
                    put("blockCreative", true)
                    // Each path field is added only when non-null. fieldInfo falls back to
                    // fieldPath and is omitted when both are null.
                    draftFileCheckResult.originPath?.let { put("originPath", it) }
                    draftFileCheckResult.existPath?.let { put("existPath", it) }
                    draftFileCheckResult.relativeDir?.let { put("relativeDir", it) }
                    draftFileCheckResult.fileName?.let { put("fileName", it) }
                    (draftFileCheckResult.fieldInfo ?: draftFileCheckResult.fieldPath)?.let { put("fieldInfo", it) }
                }
            ))
        }
        saveResult.checkResult.fileCheckResults.notBlockCreativeList
            .filter { !it.isSuc }
            .forEach { draftFileCheckResult ->
                add(LogFailedItem(
                    "file",
                    draftFileCheckResult.errorCode,
                    "File check failed: ${draftFileCheckResult.fileName}",
                    buildMap<String, Any?> {
                        put("blockCreative", false)
                        draftFileCheckResult.originPath?.let { put("originPath", it) }
                        draftFileCheckResult.existPath?.let { put("existPath", it) }
                        draftFileCheckResult.relativeDir?.let { put("relativeDir", it) }
                        draftFileCheckResult.fileName?.let { put("fileName", it) }
                        (draftFileCheckResult.fieldInfo ?: draftFileCheckResult.fieldPath)?.let { put("fieldInfo", it) }
                    }
                ))
            }
        // A null VE list contributes nothing, and each VE item is always marked block-creative
        // with its path stored under "originPath".
        saveResult.checkResult.invalidVEFileList?.forEach { draftVECheckResult ->
            add(LogFailedItem(
                "ve",
                draftVECheckResult.errorCode,
                "VE file invalid",
                buildMap<String, Any?> {
                    put("blockCreative", true)
                    draftVECheckResult.path?.let { put("originPath", it) }
                }
            ))
        }
    }.takeIf { it.isNotEmpty() }

    /**
     * Identical to collectCheckFailures but reads the check result of a restore. Changes to one
     * should be mirrored in the other so that save and restore logs stay comparable.
     */
    fun collectRestoreCheckFailures(restoreResult: DraftRestoreResult): List<LogFailedItem>? = buildList<LogFailedItem> {
        restoreResult.checkResult.fileCheckResults.blockCreativeList.forEach { draftFileCheckResult ->
            add(LogFailedItem(
                "file",
                draftFileCheckResult.errorCode,
                "File check failed: ${draftFileCheckResult.fileName}",
                buildMap<String, Any?> {
                    put("blockCreative", true)
                    draftFileCheckResult.originPath?.let { put("originPath", it) }
                    draftFileCheckResult.existPath?.let { put("existPath", it) }
                    draftFileCheckResult.relativeDir?.let { put("relativeDir", it) }
                    draftFileCheckResult.fileName?.let { put("fileName", it) }
                    (draftFileCheckResult.fieldInfo ?: draftFileCheckResult.fieldPath)?.let { put("fieldInfo", it) }
                }
            ))
        }
        restoreResult.checkResult.fileCheckResults.notBlockCreativeList
            .filter { !it.isSuc }
            .forEach { draftFileCheckResult ->
                add(LogFailedItem(
                    "file",
                    draftFileCheckResult.errorCode,
                    "File check failed: ${draftFileCheckResult.fileName}",
                    buildMap<String, Any?> {
                        put("blockCreative", false)
                        draftFileCheckResult.originPath?.let { put("originPath", it) }
                        draftFileCheckResult.existPath?.let { put("existPath", it) }
                        draftFileCheckResult.relativeDir?.let { put("relativeDir", it) }
                        draftFileCheckResult.fileName?.let { put("fileName", it) }
                        (draftFileCheckResult.fieldInfo ?: draftFileCheckResult.fieldPath)?.let { put("fieldInfo", it) }
                    }
                ))
            }
        // The VE list is optional here as well, and entries are flagged block-creative the same
        // way as in the save check.
        restoreResult.checkResult.invalidVEFileList?.forEach { draftVECheckResult ->
            add(LogFailedItem(
                "ve",
                draftVECheckResult.errorCode,
                "VE file invalid",
                buildMap<String, Any?> {
                    put("blockCreative", true)
                    draftVECheckResult.path?.let { put("originPath", it) }
                }
            ))
        }
    }.takeIf { it.isNotEmpty() }

    /**
     * Source tag passed to every ToolsLog call in this object, alongside LogTag.DRAFT_LOG.
     */
    private const val TAG = "DraftLogService"
}
