/*
 * Builds a draft from a list of picked media and saves it, reporting failures through the listener
 * in the save-draft parameters. `resolveMedia` is the entry point: it wraps `saveByPath` in trace
 * markers and turns any thrown exception into a call to `onFailed`. `saveByPath` works in stages.
 * It finds the creative info, optionally compresses the clips in the given scope, and stops with a
 * failure if compression fails or the scope is no longer active. Otherwise it builds an edit
 * model, copies AIGC, music, prop and sticker data from the parameters, and passes the model to
 * `VideoDraftSaver.saveDraft`.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.absetting.AigcArchI2IMigrationExperiment
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.edit.Cut2EditTransferModel
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.services.external.IAVDraftService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.isActive

/**
 * Resolves media and saves a draft by path.
 */
class ResolveMediaSaveDraftCoroutine(
    val param: IAVDraftService.SaveDraftByPathParam,
    val mediaList: List<MediaModel>
) {

    suspend fun resolveMedia(coroutineScope: CoroutineScope) {
        TraceLogger.begin("SaveDraftByPath@46c6.resolveMedia\$1")
        // An exception from any stage of the save ends up here, including one thrown by a `!!`
        // inside `saveByPath`.
        try {
            saveByPath(coroutineScope)
        } catch (e: Exception) {
            ToolsLog.info(VideoDraftSaver.TAG + " -> save draft by path failed: " + e.message)
            try {
                // Exceptions thrown by the listener are swallowed, so a faulty listener cannot
                // escape this method, and the trace below is still ended.
                param.listener.onFailed(e)
            } catch (ignored: Throwable) {
            }
        } finally {
            TraceLogger.end("SaveDraftByPath@46c6.resolveMedia\$1")
        }
    }

    private suspend fun saveByPath(coroutineScope: CoroutineScope) {
        var creativeInfo: CreativeInfo

        // If fix flag is not zero, query draft for creation info
        val flag = SettingsProvider.getPrimaryProvider()
            .getIntValue(31744, 0, "studio_draft_save_by_path_version_fix", true)
        // A non-zero setting makes the code look up the existing draft for its creative info. If
        // the lookup finds nothing or throws, the code falls back to a fresh info object with the
        // same creation id, as it does when the setting is zero.
        if (flag != 0) {
            try {
                val draft = ServiceLocator30.get().draftService().draftQueryApi()
                    .queryDraft(
                        DraftQuery(
                            CreativeInfo(param.creationId, 0, null),
                            true
                        )
                    )
                creativeInfo = if (draft != null) draft.creativeInfo() else CreativeInfo(param.creationId, 0, null)
            } catch (e: Exception) {
                ToolsLog.error(VideoDraftSaver.TAG + " -> queryDraft for version fix failed: " + e.message)
                creativeInfo = CreativeInfo(param.creationId, 0, null)
            }
        } else {
            creativeInfo = CreativeInfo(param.creationId, 0, null)
        }

        // The media list is copied into a new `ArrayList` before the clips are built.
        val clips = ClipConfig.buildClips(ArrayList<MediaModel>(mediaList))

        val compressResult: Triple<Boolean, Boolean, Long>
        if (!param.skipVideoCompress) {
            val compressor = ServiceLocator30.get().videoCompressService().createTask(creativeInfo)
            val handle = coroutineScope.async {
                compressor.compress(clips)
            }
            // The coroutine suspends here until compression finishes, and only the returned triple
            // is used afterwards.
            compressResult = handle.await()
        } else {
            // Skipping compression sets the success element to true, so the draft is still saved,
            // with a first value of false and a third value of 0.
            compressResult = Triple(false, true, 0L)
        }

        // Either a cancelled scope or an unsuccessful compression stops the save at this point,
        // and the listener receives "compress draft fail" in place of a saved draft.
        if (!coroutineScope.isActive || !compressResult.second) {
            try {
                param.listener.onFailed(RuntimeException("compress draft fail"))
            } catch (ignored: Throwable) {
            }
        } else {
            ToolsLog.info(VideoDraftSaver.TAG + " -> compress draft finish and save draft")
            val editInfo = Cut2EditTransferModel(
                compressResult.first,
                false,
                ArrayList(),
                0L,
                0L,
                compressResult.third,
                0L,
                false
            )

            val draftSaver = VideoDraftSaver
            val saveScene = param.saveScene
            val saveFrom = param.saveFrom
            val shootWay = param.shootWay
            val coverPath = param.coverPath
            val editModel = draftSaver.buildEditModel(
                creativeInfo,
                clips,
                shootWay,
                editInfo,
                coverPath
            )

            val creativeModel = param.creativeModel
            if (creativeModel != null) {
                val aigcModel = creativeModel.aigcBusinessModel
                if (aigcModel != null) {
                    // The `!!` requires `buildEditModel` to have created a business model. If it
                    // has not, the resulting exception reaches the catch block in `resolveMedia`.
                    editModel.creativeModel.aigcBusinessModel!!.aiTheaterModel =
                        aigcModel.aiTheaterModel
                    if (AigcCreationUtilsKt.isAiTheaterCreation(editModel.creativeModel)) {
                        VideoDraftSaver.applyAiTheater(editModel)
                    }
                }
            }

            val offlineModel = param.aigcOfflineModel
            if (offlineModel != null) {
                editModel.creativeModel.aigcOfflineModel = offlineModel
                val activeCreativeModel = param.creativeModel
                if (activeCreativeModel != null) {
                    val musicModel = activeCreativeModel.musicBuzModel
                    if (musicModel != null) {
                        val editModelOwner = editModel.creativeModel
                        // A volume of 0 is raised to 1 only when a music object and at least one
                        // non-empty path are present. The change is made on the parameter's own
                        // music model, which is the object then attached to the edit model.
                        if (musicModel.music != null &&
                            (StringParser.isNotEmpty(musicModel.musicPath) || StringParser.isNotEmpty(musicModel.path)) &&
                            musicModel.musicVolume == 0.0f
                        ) {
                            musicModel.musicVolume = 1.0f
                        }
                        editModelOwner.musicBuzModel = musicModel
                        editModel.setFastImport(false)
                        SettingsManager.LIZLLL()
                        // When this switch is on, the edit model's voice volume is set to 0 after
                        // the music is attached.
                        if (SettingsManager.LIZ("aigc_save_draft_path_volume_killswitch", false)) {
                            editModel.setVoiceVolume(0.0f)
                        }
                    }
                    editModel.creativeModel.propFromGroupModel = activeCreativeModel.propFromGroupModel
                    // The sticker info comes from the creative model's offline model, not from
                    // `param.aigcOfflineModel`, and a null value leaves the edit model's sticker
                    // info unchanged.
                    val stickerInfo = activeCreativeModel.aigcOfflineModel.stickerInfo
                    if (stickerInfo != null) {
                        editModel.stickerInfo = stickerInfo
                    }
                    // Only the exact string "1" counts as a default prop. Any other value,
                    // including null, gives false.
                    editModel.isDefaultProp = offlineModel.isDefaultProp == "1"
                }
            }

            val activeCreativeModel2 = param.creativeModel
            // Any null link in this chain counts as false.
            val fromAiPlayground = activeCreativeModel2
                ?.editorProAIGCInfoModel
                ?.aiPlaygroundCameraModel
                ?.fromAiPlayground
                ?: false

            if (fromAiPlayground) {
                VideoDraftSaver.applyAiPlayground(editModel, param)
            }

            if (AigcArchI2IMigrationExperiment.isEnabled()) {
                EditTracker.updateEnterFrom(editModel, "video_shoot_page", null, false, false, "", null, null, null)
            }

            val listener = param.listener

            // No failure is reported from this method once this point is reached, so any success
            // or failure after this call is up to `saveDraft` and the listener passed to it.
            draftSaver.saveDraft(editModel, listener, saveScene, saveFrom)
        }
    }
}
