/*
 * Replaces the media of the current edit with items chosen in a media picker. openMediaPicker
 * launches the picker with pickRequestCode, and onActivityResult accepts only that code with a
 * successful result. On success it turns the returned MediaModel list into EditMedia and rebuilds
 * the NLEEditor main track from it. It then rewrites the canvas, preview and import data on the
 * shared VideoPublishEditModel, resets AI live state through refreshAfterChange and ends with the
 * onMediaReady hook. Collaborators come lazily from diContainer, and calls on the nullable ones
 * are skipped when the container has none registered.
 */
package app.ui

import android.content.Intent
import android.os.Bundle
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEResourceAV
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.canvas.CanvasVideoData
import com.ss.android.ugc.aweme.creative.model.ailive.ProgressModel
import com.ss.android.ugc.aweme.creative.model.ailive.UsageStatus
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment
import com.ss.android.ugc.aweme.shortvideo.edit.model.VideoFileInfo
import com.ss.android.vesdk.VEUtils
import com.ss.ugc.android.editor.core.api.params.EditMedia
import java.io.File
import java.util.concurrent.TimeUnit

open class EditMediaImportScene(
    override val diContainer: DiContainer,
    private val host: SceneHost6,
) : BaseComponent3<AILiveDismissListener, Unit, Unit>(), AILiveDismissListener, DiContainerOwner {

    companion object

    override fun getApiComponent(): AILiveDismissListener = this

    override val dismissAction: () -> Unit = {}

    override val closeAction: () -> Unit = {}

    /**
     * Passed as both request codes when launching the picker, and the only code onActivityResult
     * handles; getRequestCode exposes the same value.
     */
    private val pickRequestCode = 10009

    /**
     * Unlike the nullable delegates below, editModel is declared non-null and is used unguarded
     * throughout, so the container is expected to provide it.
     */
    private val editModel: VideoPublishEditModel by DiProvider.delegate(diContainer, VideoPublishEditModel::class.java, null)
    val editPreviewApi: VideoPublishEditView? by DiProvider.delegateOf(diContainer, VideoPublishEditView::class.java, null)
    private val editPrePublishApi: EditPrePublishApi? by DiProvider.delegateOf(diContainer, EditPrePublishApi::class.java, null)
    private val mixEditingDataApi: MixMaterialListView? by DiProvider.delegateOf(diContainer, MixMaterialListView::class.java, null)
    private val aiLivePromptApi: AILivePromptContract? by DiProvider.delegateOf(diContainer, AILivePromptContract::class.java, null)
    val innerRootApi: AILiveEditViewModel? by DiProvider.delegateOf(diContainer, AILiveEditViewModel::class.java, null)
    val editToolbarApi: EditToolbarView? by DiProvider.delegateOf(diContainer, EditToolbarView::class.java, null)

    /**
     * Resolved on first use; requireNotNull throws IllegalArgumentException if the container has
     * no NLEEditor.
     */
    private val nleEditor: NLEEditor by LazyFactory2.create {
        requireNotNull(diContainer.resolve(null, NLEEditor::class.java))
    }

    private val hookConfig by LazyFactory2.create {
        ActivityResultHook(this)
    }

    /**
     * Prefers a ChooseMediaListener from the container and otherwise falls back to
     * DefaultPreviewHost built from host; onCreate still guards the result with a safe call.
     */
    private fun getHookDelegate(): ChooseMediaListener? {
        val listener = diContainer.resolve(null, ChooseMediaListener::class.java)
        return listener ?: DefaultPreviewHost.create(host)
    }

    /**
     * Returns null for a null intent or a missing or empty extra, which makes onActivityResult
     * stop. Each path is root dir + separator + relativePath + fileName, with no separator added
     * between the last two. For example "/root", "media/" and "a.jpg" give "/root/media/a.jpg".
     */
    private fun parseChosenMedia(intent: Intent?): List<EditMedia>? {
        if (intent == null) return null
        val models = intent.getParcelableArrayListExtra<MediaModel>("key_choose_media_data")
        if (models.isNullOrEmpty()) {
            return null
        }
        return models.mapTo(ArrayList(models.size)) { model ->
            EditMedia(
                model.mediaType,
                model.sourceType,
                buildString {
                    append(ViewUtils5.getRootDir().path)
                    append(File.separator)
                    append(model.relativePath)
                    append(model.fileName)
                },
                null,
                model.startTime,
                model.endTime,
                model.aigcInfo,
                false,
                ""
            )
        }
    }

    /**
     * Returns without changes if insertIndex, previewIndex or the model is null. Otherwise it
     * removes every visible video track and inserts one slot per media at consecutive indexes from
     * insertIndex. The editor is refreshed once at the end. The optional callback receives each
     * inserted slot.
     */
    private fun insertMediaTracks(
        list: List<EditMedia>,
        params: AddSegmentParams,
        function: ((NLETrackSlot) -> Unit)?
    ) {
        var intValue = params.insertIndex ?: return
        val longValue = params.previewIndex ?: return
        val model = nleEditor.LJIIIIZZ() ?: return
        model.mainTrack?.LJFF()
        // filter builds a separate list, so removing tracks does not change the collection being
        // iterated.
        model.tracks?.filter { it.isVisibleVideoTrack() }?.forEach {
            model.removeTrack(it)
        }
        list.forEach {
            val path = it.path
            it.check()
            getActivity(this@EditMediaImportScene)
            val fileInfo = getMediaFileInfo(path)
            // Media whose probed duration is 0 get no slot and do not advance the insert index.
            if (fileInfo.duration != 0L) {
                val slot = NLETrackSlot()
                val video = NLESegmentVideo()
                video.LJIJJ(NLEResourceAV().apply {
                    // Width and height swap for media rotated by 90 or 270 degrees
                    var width =
                        if (fileInfo.degree != 90 && fileInfo.degree != 270) fileInfo.width else fileInfo.height
                    var height =
                        if (fileInfo.degree != 90 && fileInfo.degree != 270) fileInfo.height else fileInfo.width
                    // For a 1920x1080 file with degree 90 this passes width 1080 and height 1920.
                    LJIILIIL(width)
                    LJII(height)
                    LJIIIIZZ(path)
                    if (it.isVideo) {
                        setDuration(TimeUnit.MILLISECONDS.toMicros(fileInfo.duration))
                    } else {
                        // Images have no duration of their own, so previewIndex is treated as
                        // milliseconds: 5000 becomes 5,000,000 microseconds.
                        setDuration(TimeUnit.MILLISECONDS.toMicros(longValue))
                    }
                    // True only for a video that reports at least one audio track.
                    LJIJ(it.isVideo && VEUtils.getAudioFileInfoForAllTracks(path).isNotEmpty())
                    LJIIL(if (it.isVideo) ResourceType3.VIDEO else ResourceType3.IMAGE)
                })
                video.LJJIIJ(0L)
                // The segment length and the slot end time share this value, for example 3000 ms
                // becoming 3,000,000 µs.
                val toMicros = if (it.isVideo) {
                    TimeUnit.MILLISECONDS.toMicros(fileInfo.duration)
                } else {
                    TimeUnit.MILLISECONDS.toMicros(longValue)
                }
                video.LJJIII(toMicros)
                slot.setEndTime(toMicros)
                video.setBlackCanvas()
                slot.normalize()
                slot.LJJIZ(video)
                slot.setExtra("aigc_info", it.aigcInfo?.toExtra())
                model.mainTrack?.LJ(slot, intValue)
                function?.invoke(slot)
                // Advances only after an insert, so inserted media keep their list order.
                ++intValue
            }
        }
        nleEditor.refreshEditor()
    }

    /**
     * list.first() throws NoSuchElementException on an empty list. Width and height come from the
     * first item, the duration is l, and sourceInfo records every item's mediaType.
     */
    fun updateEditPreview(list: ArrayList<MediaModel>, l: Long) {
        val model = list.first()
        editModel.canvasVideoData = CanvasVideoData()
            .apply {
                canvasType = 0
                sourceInfo = ArrayList(list.map { it.mediaType })
                aigcInfo = list.lastOrNull()?.aigcInfo
            }
        val publishModel = editModel.creativeModel.publishModel
        editModel.editPreviewInfo =
            EditPreviewBuilder(publishModel.videoCanvasWidth, publishModel.videoCanvasHeight)
                .build(
                    EditVideoSegment(
                        editModel.canvasVideoData?.sourceInfo?.lastOrNull()
                            ?: "",
                        null,
                        VideoFileInfo(
                            model.width, model.height, l, -100, 0, -1, -1, -1, -100
                        )
                    )
                )
    }

    /**
     * Uses the same code for both request-code arguments so the result comes back to
     * onActivityResult.
     */
    override fun openMediaPicker() {
        val bundle = createPickerBundle()
        val launcher = MediaChooseLauncher.get()
        val activity = getActivity(this)
        val requestCode = pickRequestCode
        launcher.launch(activity, bundle, requestCode, requestCode)
    }

    /**
     * Minimum and maximum counts of 1 plus single-select mode limit the picker to one item.
     * Subclasses may override this to change the bundle.
     */
    open fun createPickerBundle(): Bundle {
        val bundle = Bundle()
        ViewUtils5.putValue("shoot_way", editModel.mShootWay, bundle)
        ViewUtils5.putValue("content_source", PublishEditHelper3.getContentSourceType(editModel), bundle)
        ViewUtils5.putValue("content_type", PublishEditHelper3.getContentTypeStr(editModel), bundle)
        ViewUtils5.putValue("enter_from", "video_edit_page", bundle)
        ViewUtils5.putValue("enter_method", editModel.shootEnterMethod, bundle)
        bundle.putCreativeInfo(editModel.creativeInfo)
        bundle.putInt("key_photo_select_min_count", 1)
        bundle.putInt("key_photo_select_max_count", 1)
        bundle.putInt("key_set_column_count", 3)
        bundle.putInt("key_support_flag", 25)
        bundle.putBoolean("Key_enable_single_select_mode", true)
        bundle.putInt("key_choose_scene", 59)
        return bundle
    }

    /**
     * Notifies pre-publish and the mix list, drops the live photo model and tab state for live
     * photo edits, and resets AI live progress to NOT_APPLY while keeping taskType and
     * bindMixMaterial. It then submits, dismisses the prompt, releases music, cancels frame
     * upload, runs PublishManager and stops the prompt.
     */
    open fun refreshAfterChange() {
        editPrePublishApi?.notifyChanged("edit change media")
        mixEditingDataApi?.loadMore()
        if (editModel.isLivePhotoEdit) {
            editModel.creativeModel.livePhotoModel = null
            editToolbarApi?.setTabState(1105, false)
        }
        editModel.aiLivePhotoModel.apply {
            this.lastStatus = null
            this.progressModel = ProgressModel(
                UsageStatus.NOT_APPLY,
                this.taskType,
                null,
                null,
                "",
                "",
                0,
                0,
                null,
                "",
                0L,
                this.bindInfo.bindMixMaterial,
                -1L,
                0,
            )
        }
        innerRootApi?.onSubmit()
        aiLivePromptApi?.dismissPrompt()
        MusicServiceHolder.instance.getMusicService().release()
        UploadFrameManager.cancelTask()
        PublishManager(diContainer).execute()
        aiLivePromptApi?.onStop()
    }

    open fun getRequestCode(): Int {
        return pickRequestCode
    }

    /**
     * Returns true only when the result was fully handled. It returns false for another request
     * code, a result other than Activity.RESULT_OK (-1), a null intent, no parsed media or no main
     * track.
     */
    open fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?): Boolean {
        if (requestCode != pickRequestCode) {
            return false
        }
        if (resultCode == -1) {
            if (intent == null) {
                return false
            }
            val list = parseChosenMedia(intent)
            if (list == null) return false
            val mainTrack =
                nleEditor.LJIIIIZZ().mainTrack
            if (mainTrack == null) return false
            // Dividing by 1000 turns 5,000,000 into 5000. That value is then used as the image
            // duration in milliseconds and as the preview duration.
            val l = mainTrack.LJIIL() / 1000
            insertMediaTracks(
                list,
                params = AddSegmentParams(
                    previewIndex = l,
                    insertIndex = 0
                ),
                null
            )
            // Runs after the tracks are rebuilt and before refreshAfterChange and onMediaReady.
            applyChosenMedia(
                intent,
                l
            )
            refreshAfterChange()
            onMediaReady()
            return true
        } else {
            return false
        }
    }

    override fun onCreate() {
        super.onCreate()
        // The safe call skips the hook if neither the container nor DefaultPreviewHost yields a
        // listener.
        getHookDelegate()?.onBeforeStartCameraCapture(hookConfig)
    }

    /**
     * Empty hook that subclasses override to react once new media is applied.
     */
    open fun onMediaReady() {}

    /**
     * Returns early when the extra is missing. When the setting (default true) is on, it clears
     * multiEditVideoStatusRecordData and updates the preview for any count. When it is off, one
     * item updates the preview and several rebuild the import list from the editor.
     * updateImportInfo runs in every non-early path.
     */
    fun applyChosenMedia(intent: Intent, l: Long) {
        val parcelableArrayListExtra = intent.getParcelableArrayListExtra<MediaModel>(
            "key_choose_media_data"
        )
        if (parcelableArrayListExtra == null) {
            return
        }
        if (SettingsManager2.getPrimaryProvider()
                .getBoolean(31744, "studio_ai_alive_fix_change_photo", true, true)
        ) {
            editModel.creativeModel.editModel.multiEditVideoStatusRecordData = null
            updateEditPreview(parcelableArrayListExtra, l)
        } else if (parcelableArrayListExtra.size == 1) {
            updateEditPreview(parcelableArrayListExtra, l)
        } else {
            ImportListHelper.rebuildImportList(
                nleEditor,
                editModel.creativeModel,
                false
            )
        }
        updateImportInfo(
            intent,
            editModel
        )
    }

    /**
     * Reads the extra again and replaces importInfoList with a new list, building each entry with
     * its position. A missing extra leaves the old list untouched.
     */
    fun updateImportInfo(intent: Intent, model: VideoPublishEditModel) {
        val parcelableArrayListExtra = intent.getParcelableArrayListExtra<MediaModel>(
            "key_choose_media_data"
        )
        if (parcelableArrayListExtra == null) {
            return
        }
        model.importInfoList = ArrayList()
        model.importInfoList?.apply {
            addAll(parcelableArrayListExtra.mapIndexed { index, mediaModel ->
                mediaModel.buildImportInfo(index)
            })
        }
    }

}
