/*
 * Handles auto-cut callbacks for the image edit page, writing into the shared AutoCutModel and the
 * VideoPublishEditModel. On success it records result metadata and chooses between the reused
 * track and the result's music. It then sets up that track, tags the current theme with the log id
 * and posts the result to the main thread. Template updates here take no lock, and onTemplateReady
 * leaves templateList alone.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.autocut.AutoCutUtils
import com.ss.android.ugc.aweme.creative.model.AutoCutMediaModel
import com.ss.android.ugc.aweme.creative.model.AutoCutModel
import com.ss.android.ugc.aweme.creative.model.AutoCutThemeData
import com.ss.android.ugc.aweme.creative.model.ReusedMusicInfo
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.Pair
import kotlin.jvm.internal.AwS29S1400000_7
import kotlin.jvm.internal.AwS401S0200000_7
import kotlin.jvm.internal.AwS58S0210000_7
import kotlin.jvm.internal.AwS93S0110000_7

/**
 * helper for auto cut on the image edit page
 */
class AutoCutImageEditHelper(
    mediaList: List<AutoCutMediaModel>,
    val autoCutModel: AutoCutModel,
    needsRefresh: Boolean,
    val isReuseMusic: Boolean,
    val music: AVMusic?,
    val editModel: VideoPublishEditModel,
    val editSession: ComponentEventApi,
    val templateCallback: DiContainer,
    entranceInfo: String,
    shootWay: String,
    musicId: String,
    isReuseWholeSong: Boolean,
    clickFrom: String,
    isMusicReused: Boolean,
    isSilentVideo: Boolean,
    lifecycle: Int,
    chooseMediaAction: AwS93S0110000_7,
    onFinishCallback: AwS58S0210000_7
) : AbstractAutoCutMobListener(
    "video_edit_page",
    entranceInfo,
    shootWay,
    mediaList,
    musicId,
    autoCutModel,
    clickFrom,
    needsRefresh,
    isSilentVideo,
    chooseMediaAction,
    isReuseWholeSong,
    null,
    onFinishCallback,
    isMusicReused,
    lifecycle
) {

    /**
     * applyScenario is set before the event is recorded. With reuse on, only reuseMusicType and
     * the first-generation template type are tagged.
     */
    override fun onGenerateSuccess(result: AutoCutResult) {
        super.onGenerateSuccess(result)

        autoCutModel.musicLogId = result.verifyMusic
        autoCutModel.optimizeLargeNLEId = NleEditorSession.getNativeSlotId(result.nleModel)
        autoCutModel.applyScenario = ScenarioType.IMAGE_EDIT.code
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
        logModelInfo("AutoCutImageEditHelper", autoCutModel)

        if (isReuseMusic) {
            if (music != null) {
                autoCutModel.reuseMusicType = if (music.isPgc) "pgc" else "ugc"
            }

            if (result.changeTemplateType == 0 && result.clickSource == ClickSource.AUTO_CUT) {
                val data = AutoCutDataHelper.getAutoCutModel(autoCutModel)
                data?.templateType = result.templateType
            }
        }

        // reusedMusicInfo is changed only when the edit model has no content info. When content
        // info is present, any existing value is kept.
        if (!ContentInfoUtils.isContentInfoExist(editModel)) {
            if (isReuseMusic && music != null) {
                autoCutModel.reusedMusicInfo =
                    ReusedMusicInfo(music.musicId, MusicOriginResolver.resolve(editModel))
            } else {
                autoCutModel.reusedMusicInfo = null
            }
        }

        // With reuse and a track, musicStartFromCut is reset to 0 and the track is paired with the
        // edit model's music path. Otherwise result.music and result.musicPath are used, and
        // either may be null.
        val musicAndMusicPath = if (isReuseMusic && music != null) {
            music.musicStartFromCut = 0
            Pair(music, editModel.mMusicPath)
        } else {
            Pair(result.music, result.musicPath)
        }

        MusicLoopHelper.setupMusic(musicAndMusicPath.first, false, editModel.creativeModel.musicBuzModel)

        // The theme is looked up in the edit model's auto-cut model, not in this helper's field. A
        // null theme skips the log id.
        val themeData = AutoCutUtils.getThemeData(
            result.changeTemplateType,
            editModel.creativeModel.autoCutModel,
            result.clickSource
        )
        themeData?.nleLogId = result.nleLogId

        // The path from the chosen pair is used only by this posted task.
        MainThreadRunner.post(AwS29S1400000_7(editSession, result, templateCallback, editModel, musicAndMusicPath.second, 2))
    }

    /**
     * Only records the template. templateList is left for onRecommendTemplates to fill.
     */
    override fun onTemplateReady(nleModel: NLEModel?, recommendType: Int, defaultTemplateData: AutoCutThemeData?) {
        defaultTemplate = nleModel
        AutoCutUtils.updateTemplateModel(baseAutoCutModel, nleModel)
        logTemplateReady("AutoCutImageEditHelper", autoCutModel, recommendType)
    }

    override fun onRecommendTemplates(
        themeDataList: List<AutoCutThemeData>,
        taskId: String,
        crossPlatform: Scene,
        needAppend: Boolean
    ) {
        super.onRecommendTemplates(themeDataList, taskId, crossPlatform, needAppend)

        // The list is copied into the model without a lock.
        autoCutModel.templateList = ArrayList(themeDataList)
        autoCutModel.taskId = taskId
    }

    override fun onDownloadCountSet(downloadCount: Int) {
        necessaryCount = downloadCount
        currentDownloadCount = 0
        downloadingStartTimestampMs = System.currentTimeMillis()
        autoCutModel.asyncRenderModel.asyncRenderNecessaryDownloadCount = downloadCount
    }

    /**
     * Replaces the media with the compressed list as it is, without carrying the original paths
     * over.
     */
    override fun onCompressSuccess(compressMediaList: List<AutoCutMediaModel>) {
        autoCutModel.mediaList.apply {
            clear()
            addAll(compressMediaList)
        }
    }

    /**
     * Cleanup runs in the background while the edit model's auto-cut model is replaced at once, so
     * ClearAutoCutMediaTask works on the old instance.
     */
    override fun onCancel() {
        super.onCancel()
        CoroutineLauncher4.launch(
            CoroutineScopeFactory.create(Dispatchers2.background),
            null,
            null,
            ClearAutoCutMediaTask(autoCutModel, null),
            3
        )
        editModel.creativeModel.autoCutModel = AutoCutModel()
    }

    override fun onExit() {
        MainThreadRunner.post(AwS401S0200000_7(editSession, templateCallback, 30))
    }
}
