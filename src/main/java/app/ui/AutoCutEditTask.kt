package app.ui

import Y.ARunnableS21S0110000_7
import Y.ARunnableS73S0200000_7
import android.content.Context
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.autocut.AutoCutHelper
import com.ss.android.ugc.aweme.creative.model.AutoCutMediaModel
import com.ss.android.ugc.aweme.creative.model.AutoCutModel
import com.ss.android.ugc.aweme.creative.model.AutoCutThemeData
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import java.util.UUID
import kotlin.jvm.internal.AFwS228S0000000_7
import kotlin.jvm.internal.AwS534S0100000_7
import kotlin.jvm.internal.AwS569S0100000_7
import kotlin.jvm.internal.AwS58S0210000_7
import kotlin.jvm.internal.AwS93S0110000_7

class AutoCutEditTask(
    val autoCutModel: AutoCutModel,
    fromReuseMusic: Boolean,
    val isReEdit: Boolean,
    val serviceProvider: DiContainer,
    val mediaHolder: AutoCutMediaModelListInfo,
    val publishEditModel: VideoPublishEditModel,
    val hasReuseMusic: Boolean,
    val music: AVMusic?,
    val taskCallback: ComponentEventApi,
    val context: Context,
    val editorCallback: ImageEditorApi,
    val editorListener: MusicPreviewApi?,
    val previewListener: ComponentApiI,
    val exportCallback: EditToolbarApi,
    val progressListener: EditorLoadingContract?,
    val cutCallback: AudioTrackPanel?,
    val pageListener: EditPreviewController,
    enterFrom: String,
    reuseMusicType: String,
    templates: List<AutoCutThemeData>,
    contentSourceType: String,
    taskSource: Int,
    actionType: String,
    isMixEditing: Boolean,
    isApplyTemplate: Boolean,
    hasAsyncRender: Boolean,
    isMultiMedia: Boolean,
    maxSelectCount: Int,
    recordAction: AwS93S0110000_7?,
    taskStartCallback: AwS569S0100000_7?,
    statusChangeCallback: AwS58S0210000_7?
) : AbstractAutoCutMobListener(
    "video_edit_page", enterFrom, reuseMusicType, templates, contentSourceType,
    taskSource, autoCutModel, actionType, fromReuseMusic, isMixEditing, isApplyTemplate,
    recordAction, isReEdit, isMultiMedia, taskStartCallback, statusChangeCallback,
    hasAsyncRender, maxSelectCount
) {


    override fun onDismiss() {
        val activity = serviceProvider.resolve(null, HostActivity::class.java) ?: return
        activity.runOnUiThread(ARunnableS21S0110000_7(this, activity, 0))
    }

    override fun onExit() {
        if (!isReEdit) MainThreadRunner.post(AwS534S0100000_7(serviceProvider, 124))
    }

    override fun onNleModelReady(
        model: NLEModel,
        templateType: Int,
        preset: AutoCutThemeData?
    ) {
        nleModel = model
        AutoCutHelper.applyNleModel(baseAutoCutModel, model)
        reportAsyncRenderCounts("AutoCutEditHelper", autoCutModel, templateType)
        if (preset == null) return
        synchronized(autoCutModel) {
            val existing = autoCutModel.templateList
            if (existing.any { it.getSource() == ClickSource.AUTO_CUT && !it.isPreset }) return@synchronized
            // Append the preset followed by 14 placeholder themes
            val merged = ArrayList(existing)
            merged.add(preset)
            var counter = 0
            do {
                val label = "placeholder_$counter"
                counter++
                merged.add(
                    AutoCutThemeData(
                        ClickSource.PLACE_HOLDER.ordinal, counter, label,
                        TemplateType.DESIGNER_FIXED_TEMPLATE.value, null, "", null, null, null, null, null,
                        false, null, null, null, null, null, null, null, -1, null, false, null, null,
                        null, UUID.randomUUID().toString(), null, AutoCutMode.NONE, null, null, null,
                        ExportStatus.COMPLETED
                    )
                )
            } while (counter < 14)
            autoCutModel.templateList = merged
        }
    }

    override fun onGenerateSuccess(result: AutoCutResult) {
        super.onGenerateSuccess(result)
        val currentModel = autoCutModel
        currentModel.musicLogId = result.musicLogId
        if (!isReEdit) currentModel.optimizeLargeNLEId = resolveOptimizeId(result.nleModel)
        val index = result.indexFromSource
        val source = result.source
        val themeData = AutoCutHelper.getThemeData(index, publishEditModel.creativeModel.autoCutModel, source)
        themeData?.nleLogId = result.nleLogId
        val templateId: String? = if (themeData != null) {
            if (themeData.templateData.isNullOrEmpty()) {
                themeData.templateData = AutoCutHelper.buildTemplateData(result.nleModel, result.templateType)
            }
            themeData.templateId
        } else null
        result.templateId = templateId
        result.musicId = themeData?.musicId
        if (hasReuseMusic) {
            if (music != null) {
                autoCutModel.reuseMusicType = if (music.isPgc) "pgc" else "ugc"
            }
            if (result.indexFromSource == 0 && result.source == ClickSource.AUTO_CUT) {
                AutoCutThemeUtils.findPresetTheme(autoCutModel)?.templateType = result.templateType
                AutoCutThemeUtils.findPresetTheme(autoCutModel)?.templateGroupId = result.templateGroupId
                AutoCutThemeUtils.findPresetTheme(autoCutModel)?.templateTag = result.templateTag
                if (AutoCutGate.isEnabled()) {
                    synchronized(autoCutModel) {
                        val cloned = NLEModel.dynamicCast(result.nleModel?.deepClone())
                        val theme = ListExtensions.getOrNull(result.indexFromSource, autoCutModel.templateList)
                        if (theme != null) {
                            theme.templateData = AutoCutHelper.buildTemplateData(cloned, autoCutModel.curTemplateType)
                            result.name?.let { theme.name = it }
                            result.subtitle?.let { theme.subtitle = it }
                            result.coverUrl?.let { theme.coverUrl = it }
                            theme.nleLogId = result.nleLogId
                        }
                    }
                }
            }
        }
        if (!isReEdit) {
            val listener = serviceProvider.resolve(null, AutoCutPanelListener::class.java)
            listener?.onUndoClicked()
        }
        MainThreadRunner.post(
            AutoCutEditAction(
                taskCallback, context, isReEdit, hasReuseMusic, result, music, publishEditModel,
                editorCallback, autoCutModel, mediaHolder, serviceProvider, editorListener,
                previewListener, exportCallback, this
            )
        )
    }

    override fun onRecommendTemplates(
        list: List<AutoCutThemeData>,
        taskId: String,
        scene: Scene?,
        foceRefresh: Boolean
    ) {
        super.onRecommendTemplates(list, taskId, scene, foceRefresh)
        synchronized(autoCutModel) {
            val currentModel = autoCutModel
            if (isReEdit || foceRefresh) {
                val merged = ArrayList(currentModel.templateList)
                merged.applyFilter(AFwS228S0000000_7.`get$arr$`(112), true)
                merged.addAll(list)
                currentModel.templateList = merged
            } else {
                currentModel.templateList = ArrayList(list)
            }
            currentModel.taskId = taskId
        }
        if (AutoCutGate.isEnabled()) {
            val activity = serviceProvider.resolve(null, HostActivity::class.java) ?: return
            val currentModel = autoCutModel
            activity.runOnUiThread(ARunnableS73S0200000_7(this, currentModel, activity, 5))
        }
    }

    override fun onDownloadCountSet(count: Int) {
        totalCount = count
        completedCount = 0
        retryStartTime = System.currentTimeMillis()
        autoCutModel.asyncRenderModel.asyncRenderNecessaryDownloadCount = count
    }

    override fun onCancel() {
        super.onCancel()
        if (BackwardCutChecker.isBackwardAutoCut(publishEditModel.creativeModel)) {
            publishEditModel.creativeModel.autoCutModel.clickFrom = null
            progressListener?.setLoading(true)
            if (ContentInfoUtils.hasCanvasVideo(publishEditModel)) editorListener?.showMusicPanel()
        }
        if (!publishEditModel.isCurrentAutoCutMode) autoCutModel.clickFrom = null
        autoCutModel.backwardAutoCutProcess = false
        cutCallback?.updatePanel(false, true, true, "", true)
        if (DeviceCapabilityUtils.isSupported(publishEditModel) || AutoCutChecker.isPhotoAutoCutFlagOn(publishEditModel)) {
            val apiController = pageListener as? EditPreviewApi
            apiController?.setEnableAudio(false)
        }
    }

    override fun onMediaListChanged(newMediaList: List<AutoCutMediaModel>) {
        var index = 0
        for (item in newMediaList) {
            val idx = index++
            if (idx < 0) CollectionUtils.throwIndexOverflow()
            val media = item
            mediaHolder.mediaList?.let { list ->
                ListExtensions.getOrNull(idx, list)?.oriFilePath?.let { path ->
                    if (path.isNotEmpty()) {
                        media.oriFilePath = path
                        media.filePath = path
                    }
                }
            }
            mediaHolder.mediaList?.let { list ->
                ListExtensions.getOrNull(idx, list)?.date?.let { date ->
                    media.date = date.toLong()
                }
            }
        }
        val currentModel = autoCutModel
        currentModel.mediaList.clear()
        currentModel.mediaList.addAll(newMediaList)
        mediaHolder.mediaList = newMediaList
    }

    override fun onPrepare() {
        super.onPrepare()
        if (!isReEdit) serviceProvider.resolve(null, AutoCutPanelListener::class.java)?.onApplyClicked()
    }

    override fun onFailed(startTime: Int, duration: Int?, reason: String?, callback: AutoCutResultCallback?) {
        super.onFailed(startTime, duration, reason, callback)
        if (!isReEdit) serviceProvider.resolve(null, AutoCutPanelListener::class.java)?.onUndoClicked()
    }
}
