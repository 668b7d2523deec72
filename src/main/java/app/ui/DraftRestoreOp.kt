/*
 * Restores a draft and delivers the outcome through the callback. When the fake-operation flag is
 * on, it hands back a built result at once and skips the real restore. Otherwise it first adjusts
 * the draft's auto-cut templates, then calls DraftRestoreUtils.restoreDraft. If that yields an
 * edit model, it reloads sound-sync NLE data from disk and clears the publish-retry keys. A
 * successful result goes to onSuccess; any other result is first reported to the draft service and
 * then passed to onResult, and every return path closes the trace opened at entry.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.creative.model.AutoCutThemeData
import com.ss.android.ugc.aweme.music.model.extractAVMusic

object DraftRestoreOpt {
    suspend fun restore(
        callback: DraftActionCallback,
        params: DraftRestoreParams
    ) {
        TraceLogger.begin("DraftRestoreOpt@9316.restore$1")
        if (FakeDraftOperationFlag.isEnabled()) {
            val wrap = DraftRestoreResultWrap(
                DraftUtils.buildRestoreResult(params.draft),
                null
            )
            callback.onResult(wrap)
            TraceLogger.end("DraftRestoreOpt@9316.restore$1")
            return
        }
        val draft = params.draft
        val autoCutModel = draft.creativeModel.autoCutModel
        val list = autoCutModel.templateList
        // filter builds a new list but keeps the same template objects, so setting indexFromSource
        // below changes the templates inside the draft.
        val firstStep = list.filter { it.getSource() == ClickSource.AUTO_CUT }

        // Number the auto-cut templates only when none of them carries a source index yet.
        if (!firstStep.any { it.indexFromSource != -1 }) {
            // For example, three AUTO_CUT templates all at -1 become 0, 1 and 2, but if even one
            // already has an index, none are renumbered.
            firstStep.forEachIndexed { index, item -> item.indexFromSource = index }
        }
        val avMusic = extractAVMusic(draft.creativeModel.autoCutAnchorModel.music)
        val id = draft.creativeModel.autoCutAnchorModel.templateGroupId
        // A default template is seeded only when the list holds no templates of any source and the
        // anchor music converts; a null group id becomes an empty string.
        if (list.isEmpty() && avMusic != null) {
            val defaultMusic = AVMusicConverter.toMusicModel(avMusic)
            val safeId = id ?: ""
            val template = AutoCutThemeData.create(
                defaultMusic,
                ClickSource.AUTO_CUT,
                5,
                safeId,
                { },
                true,
                null
            )
            list.add(template)
        }
        // Runs after the template edits, so the restore sees the updated draft referenced by
        // params.
        val ud = DraftRestoreUtils.restoreDraft(params)
        val data = ud.editModel
        data?.let { model ->
            val cutModel = model.creativeModel.autoCutModel
            val autoCutNleDataPath = cutModel.soundSyncModel.soundSyncNleData
            // The disk fallback applies only when the in-memory NLE data is empty, and only if the
            // local path is non-empty and the file exists.
            if (!StringParser.isNotEmpty(autoCutNleDataPath)) {
                val localAutoCutNlePath = cutModel.soundSyncModel.soundSyncNleDataPath
                if (!localAutoCutNlePath.isNullOrEmpty() && FileUtils4.exists(localAutoCutNlePath)) {
                    val soundSyncModel = cutModel.soundSyncModel
                    val soundSyncNleDataVersion = soundSyncModel.soundSyncNleDataVersion
                    val flowData = model.getCreativeFlowData()
                    val advanced = flowData?.getEditorProModel()?.isAdvancedEditDraft() ?: false
                    // Only the second element of the resolved pair, the version, is kept; it is
                    // stored before the file contents are read in.
                    val tuple = VersionResolver.resolve(
                        soundSyncNleDataVersion,
                        localAutoCutNlePath,
                        advanced
                    )
                    val finalVersion = tuple.second
                    soundSyncModel.soundSyncNleDataVersion = finalVersion
                    cutModel.soundSyncModel.soundSyncNleData =
                        FileUtils4.readNleData(localAutoCutNlePath)
                }
            }
            val keva: Keva = PublishRetryKeys.keva
            val creationId = model.getCreationId()
            // Both retry keys are the creation id plus a suffix and are erased whenever an edit
            // model exists, whether or not the restore succeeded.
            keva.erase("$creationId${PublishRetryKeys.keySuffix}")
            keva.erase("$creationId${PublishRetryKeys.extraKeySuffix}")
        }
        if (ud.restoreResult.isSuc()) {
            callback.onSuccess(ud)
            TraceLogger.end("DraftRestoreOpt@9316.restore$1")
            return
        }
        // On the failure path the draft service, when present, records the restore result as a
        // report map before onResult runs.
        try {
            CameraServices.getDraftService()?.updateDraftExtras(
                params.draft.creativeModel,
                DraftReportUtils.toRestoreReportMap(ud.restoreResult)
            )
        } catch (ignored: Throwable) {
            // Reporting is best-effort; the failure callback runs regardless.
        }
        callback.onResult(ud)
        TraceLogger.end("DraftRestoreOpt@9316.restore$1")
    }
}
