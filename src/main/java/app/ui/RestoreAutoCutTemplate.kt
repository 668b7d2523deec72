/*
 * Restores an auto-cut template draft as a suspending step that returns a restore result. It
 * passes a series of gates, each of which ends the trace section and returns early: not a created
 * auto-cut template, no draft path, an unsupported template type, no template URL, or no network.
 * Past the gates, it starts the restore in the caller's scope, logs the download, and optionally
 * runs and awaits an apply step. It then returns the restore's own result.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.LogLevel
import com.ss.android.ugc.aweme.autocut.AutoCutHelper
import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.draft.model.DraftFileRestoreException
import com.ss.android.ugc.aweme.draft.model.DraftFileRestoreResult
import com.ss.android.ugc.tiktok.lite.R

internal class RestoreAutoCutTemplate(
    private val aweme: AwemeDraft
) : suspend (AsyncScope) -> DraftFileRestoreResult {
    /**
     * Every early return ends the trace section opened here. The first three gates return one
     * result with exception code 0, while a missing URL or no network returns code -3004 with a
     * message resource and the flag set.
     */
    override suspend fun invoke(scope: AsyncScope): DraftFileRestoreResult {
        Trace.beginSection("DraftCreativeRestoreHandlerKt@2d4.restoreAutoCutTemplate\$2")
        AutoCutLogger.log(LogLevel.LEVEL_INFO, "DraftCreativeRestoreHandler#restoreAutoCutCCAndPUGCTemplate")
        if (!AutoCutHelper.isCreateTemplate(aweme.creativeInfo.pugcTemplateData.isFromCreateTemplate) || !aweme.isAutoCutTemplate) {
            AutoCutLogger.log(LogLevel.LEVEL_INFO, "DraftCreativeRestoreHandler#restoreAutoCutCCAndPUGCTemplate no need to restore")
            Trace.endSection("DraftCreativeRestoreHandlerKt@2d4.restoreAutoCutTemplate\$2")
            return DraftFileRestoreResult(4, 1000, null, false, DraftFileRestoreException(0, null, "Unknown"))
        }
        val draftPath = aweme.draftPath
        if (draftPath == null || draftPath.isEmpty()) {
            AutoCutLogger.log(LogLevel.LEVEL_INFO, "DraftCreativeRestoreHandler#restoreAutoCutCCAndPUGCTemplate no need to restore")
            Trace.endSection("DraftCreativeRestoreHandlerKt@2d4.restoreAutoCutTemplate\$2")
            return DraftFileRestoreResult(4, 1000, null, false, DraftFileRestoreException(0, null, "Unknown"))
        }
        
        val autoCutModel = aweme.creativeInfo.autoCutModel
        val index = autoCutModel.curIndexFromSource
        val source = AutoCutThemeUtils.sourceFromOrdinal(autoCutModel.curSource)
        val findThemeBySource = AutoCutHelper.findThemeBySource(index, aweme.creativeInfo.autoCutModel, source)
        // A missing theme maps to -1 before the type membership check.
        val templateType = findThemeBySource?.templateType ?: -1
        
        if (!ListUtils16.asList(
                AutoCutTemplateType.CUT_SAME.value,
                AutoCutTemplateType.PUGC_TEMPLATE.value,
                AutoCutTemplateType.AIGT.value
            ).contains(templateType)) {
            Trace.endSection("DraftCreativeRestoreHandlerKt@2d4.restoreAutoCutTemplate\$2")
            return DraftFileRestoreResult(4, 1000, null, false, DraftFileRestoreException(0, null, "Unknown"))
        }
        
        val templateUrl = findThemeBySource?.templateUrl
        val templateId = findThemeBySource?.templateId
        
        if (templateUrl == null || templateUrl.isEmpty()) {
            Trace.endSection("DraftCreativeRestoreHandlerKt@2d4.restoreAutoCutTemplate\$2")
            return DraftFileRestoreResult(4, 1000, R.string.hfv, true, DraftFileRestoreException(-3004, null, "AutoCut"))
        }
        
        var isNetworkAvailable = false
        try {
            isNetworkAvailable = NetworkMonitor.isNetworkAvailable()
        } catch (e: Exception) {
            // A failed check counts as no network
        }
        if (!isNetworkAvailable) {
            Trace.endSection("DraftCreativeRestoreHandlerKt@2d4.restoreAutoCutTemplate\$2")
            return DraftFileRestoreResult(4, 1000, R.string.hfv, true, DraftFileRestoreException(-3004, null, "AutoCut"))
        }

        // The restore starts before the apply step and is awaited last, so the two can overlap.
        // The value returned is the restore's result, not the apply step's.
        val deferred = CoroutineLauncher6.async(coroutineScope = scope, block = AutoCutTemplateRestoreLambda(templateUrl, templateType, findThemeBySource))
        
        TemplateDownloadLogger.logDownload(findThemeBySource, "draft_recover")
        
        // The apply step runs only when the theme passes isAvailable, and it is awaited before the
        // restore result.
        val result = if (isAvailable(findThemeBySource)) findThemeBySource else null
        if (result != null) {
            val awaitResult = CoroutineLauncher6.async(coroutineScope = scope, block = ApplyAutoCutLambda(templateId, result))
            awaitResult.await()
        }

        val restoreResult = deferred.await()
        Trace.endSection("DraftCreativeRestoreHandlerKt@2d4.restoreAutoCutTemplate\$2")
        return restoreResult
    }
}
