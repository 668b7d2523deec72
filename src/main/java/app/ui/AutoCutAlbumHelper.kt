/*
 * Handles the stages of an auto-cut run started from the album. On success it stores result
 * metadata in the shared AutoCutModel, fills the current template entry, picks and installs the
 * music, and records the NLE model. It then exits the edit session and hands the result to
 * AlbumGenerateResultTask on the main thread. onTemplateReady and onRecommendTemplates both
 * rewrite the model's templateList while holding the same lock on autoCutModel. onCompressSuccess
 * swaps the model's media list for compressed copies, and onCancel schedules deletion of material
 * files and resets the context's auto-cut model.
 */
package app.ui

import Y.ARunnableS21S0110000_7
import Y.ARunnableS73S0200000_7
import com.bytedance.ies.nle.editor_jni.LogLevel
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.autocut.AutoCutUtils
import com.ss.android.ugc.aweme.creative.model.AutoCutMediaModel
import com.ss.android.ugc.aweme.creative.model.AutoCutModel
import com.ss.android.ugc.aweme.creative.model.AutoCutThemeData
import com.ss.android.ugc.aweme.creative.model.ReusedMusicInfo
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.interfaces.ITemplateApplyService
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import java.util.UUID
import kotlin.jvm.internal.AwS401S0200000_7
import kotlin.jvm.internal.AwS569S0100000_7
import kotlin.jvm.internal.AwS58S0210000_7
import kotlin.jvm.internal.AwS93S0110000_7
import kotlin.text.a0

/**
 * helper for auto cut album
 */
class AutoCutAlbumHelper(
    val clickFrom: String,
    mediaList: List<AutoCutMediaModel>,
    val autoCutModel: AutoCutModel,
    needsRefresh: Boolean,
    val hostActivity: HostActivity,
    val shortVideoContext: ShortVideoContext,
    val reuseMusic: Boolean,
    val reusedMusic: AVMusic?,
    val editSession: ComponentEventApi,
    val templateCallback: DiContainer,
    val mediaModels: List<TikTokMediaModel>,
    val refreshPreview: Boolean,
    val onExitCallback: () -> Unit,
    entranceInfo: String,
    shootWay: String,
    musicId: String,
    enterMethod: String,
    isReuseMusic: Boolean,
    chooseMediaAction: AwS93S0110000_7,
    stateCallback: AwS569S0100000_7,
    onFinishCallback: AwS58S0210000_7
) : AbstractAutoCutMobListener(
    clickFrom,
    entranceInfo,
    shootWay,
    mediaList,
    musicId,
    autoCutModel,
    enterMethod,
    needsRefresh,
    false,
    chooseMediaAction,
    false,
    stateCallback,
    onFinishCallback,
    isReuseMusic,
    null
) {
    /**
     * algorithmNleModel is a deep clone of the result's model. The current template entry
     * therefore gets its own copy, while later steps keep working on result.nleModel itself.
     */
    override fun onGenerateSuccess(result: AutoCutResult) {
        super.onGenerateSuccess(result)
        val algorithmNleModel = NLEModel.dynamicCast(result.nleModel?.deepClone())
        var previewModel: VideoPublishEditModel? = null
        // Only PUGC results build a preview model, and only when the NLE model, the template name
        // and the context's creative model are all present. In every other case previewModel stays
        // null and is passed on as null.
        if (result.templateType == TemplateType.PUGC_TEMPLATE.value) {
            val pugcNleModel = result.nleModel
            val templateName = result.pugcTemplateName
            val creativeModel = shortVideoContext.creativeModel
            if (pugcNleModel != null && templateName != null && creativeModel != null) {
                previewModel = ServiceManager.get().getService(ITemplateApplyService::class.java)
                    .applyTemplate(hostActivity, pugcNleModel, true, AutoCutApplyConfig.get(), creativeModel)
            }
        }
        autoCutModel.musicLogId = result.verifyMusic
        autoCutModel.optimizeLargeNLEId = NleEditorSession.getNativeSlotId(result.nleModel)
        // Records the first-generate event with index 0 and the AUTO_CUT click source. It carries
        // the PUGC name, url and id whatever the template type is.
        AutoCutDataHelper.setGenerateHighlightResultEvent(
            autoCutModel,
            0,
            ClickSource.AUTO_CUT,
            result.templateType,
            result.pugcTemplateName,
            result.pugcTemplateUrl,
            result.pugcTemplateId,
            AutoCutEventType.FIRST_GENERATE_AUTOCUT.value
        )
        autoCutModel.applyScenario = ScenarioType.ALBUM.code
        autoCutModel.clickFrom = clickFrom

        // Skipped when templateList is empty. Otherwise the entry at curIndexFromSource is updated
        // in place: name, subtitle and cover change only when the result supplies non-null values,
        // while nleLogId is copied even when it is null.
        if (autoCutModel.templateList.isNotEmpty()) {
            val defaultTemplateData = ListProtector.get(
                autoCutModel.templateList,
                autoCutModel.curIndexFromSource
            ) as AutoCutThemeData
            // templateData is built from the deep clone, not from result.nleModel, using the
            // template type currently selected on the model.
            defaultTemplateData.templateData =
                AutoCutUtils.getTemplateNLEModel(algorithmNleModel, autoCutModel.curTemplateType)
            result.name?.let { defaultTemplateData.name = it }
            result.description?.let { defaultTemplateData.subtitle = it }
            result.coverUrl?.let { defaultTemplateData.coverUrl = it }
            defaultTemplateData.nleLogId = result.nleLogId
        }
        logModelInfo("AutoCutAlbumHelper", autoCutModel)
        // reusedMusicInfo is set only when reuse is on and a reused track exists. Otherwise it is
        // set to null, so a value left from an earlier run is cleared.
        if (reuseMusic && reusedMusic != null) {
            autoCutModel.reusedMusicInfo =
                ReusedMusicInfo(reusedMusic.musicId, shortVideoContext.resolveMusicOrigin())
        } else {
            autoCutModel.reusedMusicInfo = null
        }
        // There are three music routes. Without reuse, a PUGC result under MirrorFeatureGate uses
        // the first slot of the result's music track, and any other result uses result.music from
        // 0 to its duration. With reuse, the reused track is installed instead.
        if (!reuseMusic) {
            if (MirrorFeatureGate.isEnable() &&
                result.templateType == TemplateType.PUGC_TEMPLATE.value
            ) {
                // start, end and path of the first slot on the music track
                var musicSegment: Triplet<Long, Long, String>? = null
                val segmentNleModel = result.nleModel
                if (segmentNleModel != null) {
                    // Walks from the first music track to its first slot. If any level is missing,
                    // musicSegment stays null, and start, end and path fall back to 0, 0 and an
                    // empty string.
                    val track = segmentNleModel.tracks.firstOrNull { NleTrackUtils.isMusicTrack(it) }
                    if (track != null) {
                        val slot = CollectionUtils.firstOrNull(track.LJIILLIIL())
                        if (slot != null) {
                            val audio = NLESegmentAudio.LJ(slot.LJIJJLI())
                            if (audio != null) {
                                musicSegment = Triplet(audio.LJIJ(), audio.LJIIZILJ(), audio.LJFF()?.LIZJ() ?: "")
                            }
                        }
                    }
                }
                // The first and second values are divided by 1000 with integer truncation and then
                // narrowed to Int. For example, 2500 and 17999 give a start of 2 and an end of 17.
                val start = ((musicSegment?.first ?: 0L) / 1000).toInt()
                val end = ((musicSegment?.second ?: 0L) / 1000).toInt()
                val path = musicSegment?.third ?: ""
                // An empty path, whether from a missing segment or a missing audio path, falls
                // back to the context's musicPath.
                AutoCutButtonHelper.replaceMusic(
                    shortVideoContext,
                    result.music,
                    path.ifEmpty { shortVideoContext.musicPath },
                    start,
                    end
                )
            } else {
                // When the music has no imprId, verifyMusic is copied into it before the music is
                // installed. If result.music is null, the safe calls skip the copy.
                if (result.music?.imprId.isNullOrEmpty()) {
                    result.music?.imprId = result.verifyMusic
                }
                AutoCutButtonHelper.replaceMusic(
                    shortVideoContext,
                    result.music,
                    result.musicPath,
                    0,
                    result.music?.duration
                )
            }
        } else {
            // The reused track is installed with the context's musicPath, or with the track's own
            // path when that is null. Its length still comes from result.music's duration.
            AutoCutButtonHelper.replaceMusic(
                shortVideoContext,
                reusedMusic,
                shortVideoContext.musicPath ?: reusedMusic?.path,
                0,
                result.music?.duration
            )
            if (reusedMusic != null) {
                autoCutModel.reuseMusicType = if (reusedMusic.isPgc) "pgc" else "ugc"
            }
            // For a first generation, meaning changeTemplateType 0 from the AUTO_CUT source, the
            // model returned by getAutoCutModel takes the result's template type. A null return is
            // skipped.
            if (result.changeTemplateType == 0 && result.clickSource == ClickSource.AUTO_CUT) {
                val data = AutoCutDataHelper.getAutoCutModel(autoCutModel)
                data?.templateType = result.templateType
            }
        }

        val resultNleModel = result.nleModel
        // A missing NLE model or main track is only logged. Recording, exit and dispatch still go
        // ahead.
        if (resultNleModel == null || resultNleModel.mainTrack == null) {
            AutoCutLogger.log(LogLevel.LEVEL_INFO, "AutoCutAlbumHelper AUTO_CUT_NO_TRACK_CRASH: result=$result")
        }
        AutoCutUtils.recordNLEModel(result.nleModel)
        // The edit session is exited before the result task is handed to the main thread.
        editSession.exit()

        // Unlike the template data above, this algorithm-template model is taken from
        // result.nleModel rather than from the clone.
        val algorithmTemplateData = AutoCutUtils.getTemplateNLEModel(
            result.nleModel,
            TemplateType.ALGORITHM_TEMPLATE.value
        )
        // Hands the result, the algorithm template, the media models, the context, the possibly
        // null preview, the callback, the activity and the refresh flag to AlbumGenerateResultTask
        // through mainThread with a delay of 0.
        ThreadDispatchHelper.mainThread(
            0L,
            AlbumGenerateResultTask(
                result,
                algorithmTemplateData,
                mediaModels,
                shortVideoContext,
                previewModel,
                templateCallback,
                hostActivity,
                refreshPreview
            )
        )
    }

    /**
     * Stores the template as defaultTemplate and on the base model. When defaultTemplateData is
     * non-null, it is placed at the head of templateList. An empty list becomes 15 entries: the
     * default plus 14 placeholders numbered 1 to 14 and named placeholder_0 to placeholder_13,
     * each with a fresh UUID and COMPLETED status. A non-empty list is copied with the default
     * prepended, so each call adds another head entry.
     */
    override fun onTemplateReady(
        nleModel: NLEModel?,
        recommendType: Int,
        defaultTemplateData: AutoCutThemeData?
    ) {
        defaultTemplate = nleModel
        AutoCutUtils.updateTemplateModel(baseAutoCutModel, nleModel)
        logTemplateReady("AutoCutAlbumHelper", autoCutModel, recommendType)
        if (defaultTemplateData != null) {
            // Takes the same lock as onRecommendTemplates, so a recommendation cannot replace
            // templateList between the empty check and the assignment.
            synchronized(autoCutModel) {
                if (autoCutModel.templateList.isEmpty()) {
                    val list = ArrayList<AutoCutThemeData>()
                    list.add(defaultTemplateData)
                    // fill the rest of the list with placeholder templates
                    for (i in 0 until 14) {
                        list.add(
                            AutoCutThemeData(
                                ClickSource.PLACE_HOLDER.ordinal, i + 1, "placeholder_$i",
                                TemplateType.DESIGNER_FIXED_TEMPLATE.value, null, "", null, null, null, null, null,
                                false, null, null, null, null, null, null, null, -1, null, false, null, null, null,
                                UUID.randomUUID().toString(), null, AutoCutMode.NONE, null, null, null,
                                AutoCutStatus.COMPLETED
                            )
                        )
                    }
                    autoCutModel.templateList = list
                } else {
                    val list = ArrayList<AutoCutThemeData>()
                    list.add(defaultTemplateData)
                    list.addAll(autoCutModel.templateList)
                    autoCutModel.templateList = list
                }
            }
        }
    }

    /**
     * Under the autoCutModel lock, replaces templateList with a copy of the recommended list and
     * stores the task id. When PrefetchCache is enabled, it then posts a runnable built from this
     * helper, the model and the activity to the UI thread.
     */
    override fun onRecommendTemplates(
        themeDataList: List<AutoCutThemeData>,
        taskId: String,
        crossPlatform: Scene,
        needAppend: Boolean
    ) {
        super.onRecommendTemplates(themeDataList, taskId, crossPlatform, needAppend)
        synchronized(autoCutModel) {
            autoCutModel.templateList = ArrayList(themeDataList)
            autoCutModel.taskId = taskId
        }
        if (PrefetchCache.isEnable()) {
            hostActivity.runOnUiThread(ARunnableS73S0200000_7(this, autoCutModel, hostActivity, 7))
        }
    }

    /**
     * Resets download progress. The required count is stored both on the listener and on the async
     * render model, the current count starts at 0, and the start time is taken now.
     */
    override fun onDownloadCountSet(downloadCount: Int) {
        necessaryCount = downloadCount
        currentDownloadCount = 0
        downloadingStartTimestampMs = System.currentTimeMillis()
        autoCutModel.asyncRenderModel.asyncRenderNecessaryDownloadCount = downloadCount
    }

    /**
     * Does nothing here unless PrefetchCache is enabled.
     */
    override fun onDismiss() {
        if (PrefetchCache.isEnable()) {
            hostActivity.runOnUiThread(ARunnableS21S0110000_7(this, hostActivity, 1))
        }
    }

    /**
     * Matches compressed entries with the model's current media list by index. Where the original
     * at the same index has a non-empty oriFilePath, both oriFilePath and filePath of the
     * compressed entry are set to it. Indexes past the end of the original list get null and are
     * left unchanged. The list is replaced only after the loop, because the loop reads the old
     * entries.
     */
    override fun onCompressSuccess(compressMediaList: List<AutoCutMediaModel>) {
        AutoCutLogger.log(LogLevel.LEVEL_INFO, "AutoCutAlbumHelper startAutoCut onCompressMediaFileSuccess")
        compressMediaList.forEachIndexed { index, compressMedia ->
            val originMedia = CollectionUtils.getOrNull(index, autoCutModel.mediaList) as AutoCutMediaModel?
            if (originMedia != null) {
                val originFilePath = originMedia.oriFilePath
                if (!originFilePath.isNullOrEmpty()) {
                    compressMedia.oriFilePath = originFilePath
                    compressMedia.filePath = originFilePath
                }
            }
        }
        autoCutModel.mediaList.clear()
        autoCutModel.mediaList.addAll(compressMediaList)
    }

    /**
     * Builds the delete list in two steps. With AutoCutMaterialExperiment on, paths for which
     * a0.LJJIIJZLJL with the SMART_MOVIE namespace returns true are dropped first. Then only paths
     * for which the same call with the material directory returns true are kept. Deletion is
     * launched on a background scope and is not awaited.
     */
    override fun onCancel() {
        super.onCancel()
        val deleteFilePathList = ArrayList<String?>()
        val filePathList: List<String?> = if (AutoCutMaterialExperiment.isEnable()) {
            autoCutModel.mediaList.mapNotNull { media ->
                if (!a0.LJJIIJZLJL(media.filePath, ResourceNamespace.SMART_MOVIE.nameSpace, false)) {
                    media.filePath
                } else {
                    null
                }
            }
        } else {
            autoCutModel.mediaList.map { it.filePath }
        }
        deleteFilePathList.addAll(
            filePathList.filter { a0.LJJIIJZLJL(it, AutoCutPathConfig().materialDir, false) }
        )
        CoroutineLauncher4.launch(
            CoroutineScopeFactory.create(Dispatchers2.background),
            null,
            null,
            DeleteMaterialFilesTask(deleteFilePathList, null),
            3
        )

        // Only the context's model is reset. This helper's autoCutModel field still refers to the
        // old instance.
        shortVideoContext.creativeModel.autoCutModel = AutoCutModel()
    }

    /**
     * Exit work is posted to the main thread with a delay of 0, carrying the exit callback and the
     * edit session.
     */
    override fun onExit() {
        ThreadDispatchHelper.mainThread(0L, AwS401S0200000_7(onExitCallback, editSession, 34))
    }
}
