/*
 * Handles the result of the AI live photo editing screen and applies it to the current edit
 * session. onActivityResult checks the request and result codes and reads the selected media and
 * the returned edit model. If the selected media's path differs from the current source,
 * replaceAiLiveMedia rebuilds the main NLE track through insertMediaTracks, then rebuilds the
 * canvas, preview info and import list, and resets AI live progress. Finally it copies page cache,
 * mob params and origin from the returned model and emits on unitLiveData so observers refresh.
 * onCreate must run first so the preview host holds the ActivityResultHandler.
 */
package app.ui

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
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
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class AiLivePhotoEditPresenter(
    override val diContainer: DiContainer,
    private val sceneHost: SceneHost3
) : BaseComponent3(), UnitLiveSource, ApiComponentOwner {

    /**
     * Carries no data; each assigned Unit only tells observers that an activity result was
     * applied.
     */
    private val unitLiveData = MutableLiveData<Unit>()

    // ── Injected dependencies ─────────────────────────────────────────────────
    private val editPreviewApi: EditPreviewApi? by diContainer.injectOrNull(EditPreviewApi::class.java, null)
    /**
     * The only injected dependency that is required; every other one is nullable, and calls on it
     * are skipped when absent.
     */
    private val editModel: VideoPublishEditModel by diContainer.inject(VideoPublishEditModel::class.java, null)
    private val mixEditingDataApi: MixEditingDownloader? by diContainer.injectOrNull(MixEditingDownloader::class.java, null)
    private val editToolbarApi: EditToolbarApi? by diContainer.injectOrNull(EditToolbarApi::class.java, null)
    private val mixEditingMaterialAiAliveApi: AiLiveSaveApi? by diContainer.injectOrNull(AiLiveSaveApi::class.java, null)

    // ── Lazy sub-objects ──────────────────────────────────────────────────────
    private val nleEditor: NLEEditor by lazy { sceneHost.nleEditor }
    /**
     * Created on first use, so it only exists once onCreate hands it to the preview host.
     */
    private val previewDelegate: ActivityResultHandler by lazy {
        ActivityResultHandler(this)
    }

    /** Uses the host registered in the container, falling back to the one of the scene host. */
    private fun findPreviewHost(): KeyEventListener? {
        // Looks the listener up by type in the container; when none is registered, it uses the one
        // built from sceneHost.
        val hdl = diContainer.resolve(null, KeyEventListener::class.java) as KeyEventListener?
        return hdl ?: DefaultPreviewHost.of(sceneHost)
    }

    // ── Method implementations ────────────────────────────────────────────────

    /** Parse media list from intent, set importInfoList on the edit model. */
    private fun appendImportInfo(intent: Intent, editModel: VideoPublishEditModel) {
        // A missing extra leaves importInfoList untouched.
        val mediaList =
            intent.getParcelableArrayListExtra<MediaModel>("key_choose_media_data") ?: return

        // Replaces any previous list rather than adding to it, so the list holds only the media
        // from this intent, in intent order, with each position passed as the index.
        editModel.importInfoList = java.util.ArrayList()
        editModel.importInfoList?.addAll(
            mediaList.mapIndexed { index, media -> ImportInfoFactory.create(media, index) }
        )
    }

    private fun getToolbarApi(): EditToolbarApi? = editToolbarApi

    private fun getMixEditingDataApi2(): MixEditingDownloader? = mixEditingDataApi

    /** Inserts the given media into the main track, starting at the requested slot index. */
    private fun insertMediaTracks(
        mediaList: List<EditMedia>,
        addSegmentParams: AddSegmentParams,
        dstSlotCallback: ((NLETrackSlot) -> Unit)?
    ) {
        // Any missing parameter or editor aborts before the existing tracks are touched.
        val originIndex = addSegmentParams.trackIndex ?: return
        val startTime = addSegmentParams.startTime ?: return
        val editor = getNleEditor().LJIIIIZZ() ?: return
        var index = originIndex

        editor.getMainTrack()?.LJFF()

        // Tracks that TrackUtils reports as removable are dropped before insertion, so only the
        // main track receives the new slots.
        editor.getTracks()?.filter { TrackUtils.isRemovableTrack(it) }?.forEach {
            editor.removeTrack(it)
        }

        mediaList.forEach { media ->
            val path = media.path
            // Skips only this media item; index is not advanced, so the next item takes this slot
            // position.
            if (sceneHost.getSceneContext() == null) {
                return@forEach
            }
            MediaPathChecker.check(media)
            val info = TrackUtils.getMediaInfo(path)
            // Media whose probed duration is zero is skipped in the same way, without using up a
            // slot index.
            if (info.duration == 0L) {
                return@forEach
            }

            val nleTrackSlot = NLETrackSlot()
            val nleSegmentVideo = NLESegmentVideo()
            // Images never report audio; a video counts as having audio only when VEUtils finds at
            // least one audio track.
            val hasAudio = media.isVideo && !VEUtils.getAudioFileInfoForAllTracks(path).isEmpty()
            val nleResourceAV = NLEResourceAV()

            // Rotated media swap width and height
            val (width, height) = if (info.rotation != 90 && info.rotation != 270) {
                info.width to info.height
            } else {
                info.height to info.width
            }

            nleResourceAV.LJIIL(
                if (media.isVideo) AudioResourceType.VIDEO else AudioResourceType.IMAGE
            )
            nleResourceAV.setDuration(
                if (media.isVideo) TimeUnit.MILLISECONDS.toMicros(info.duration)
                else TimeUnit.MILLISECONDS.toMicros(startTime)
            )
            nleResourceAV.LJII(height)
            nleResourceAV.LJIILIIL(width)
            nleResourceAV.LJIIIIZZ(path)
            nleResourceAV.LJIJ(hasAudio)

            nleSegmentVideo.LJIJJ(nleResourceAV)
            nleSegmentVideo.LJJIIJ(0)
            // Videos take the probed duration, and images take startTime; both are converted from
            // milliseconds, so 3000 becomes 3,000,000 microseconds. The slot's end time matches.
            val duration = if (media.isVideo) {
                TimeUnit.MILLISECONDS.toMicros(info.duration)
            } else {
                TimeUnit.MILLISECONDS.toMicros(startTime)
            }
            nleSegmentVideo.LJJIII(duration)
            nleTrackSlot.setEndTime(duration.toLong())
            ModelRefresher.refresh(nleSegmentVideo)
            SlotLabelResolver.resolve(nleTrackSlot)
            nleTrackSlot.LJJIZ(nleSegmentVideo)
            // Stores the serialized AIGC info, or null when the media has none.
            nleTrackSlot.setExtra("aigc_info", media.aigcInfo?.let(AigcInfoUtils::serialize))
            editor.getMainTrack()?.LJ(nleTrackSlot, index)
            dstSlotCallback?.invoke(nleTrackSlot)
            // Successive media land at consecutive positions: with trackIndex 0 and two valid
            // items, they go to 0 and 1.
            index += 1
        }
        // Commits once, after all slots are inserted.
        StickerModelUtils.commit(getNleEditor())
    }

    private fun getMaterialAiAliveApi(): AiLiveSaveApi? = mixEditingMaterialAiAliveApi

    private fun getNleEditor(): NLEEditor = nleEditor

    /** Rebuilds the canvas data and the edit preview info for the selected media. */
    private fun updateCanvasForMedia(selectedMediaList: ArrayList<MediaModel>, startTimeMs: Long) {
        // first() throws on an empty list, so callers must pass at least one media. Its width and
        // height feed VideoFileInfo below.
        val recommendVideoDuration =
            selectedMediaList.first()
        editModel.canvasVideoData = CanvasVideoData().also { canvasVideoData ->
            canvasVideoData.setCanvasType(0)
            canvasVideoData.setSourceInfo(ArrayList(selectedMediaList.map { it.LJFF() }))
            canvasVideoData.setAigcInfo(
                selectedMediaList.firstOrNull()?.aigcInfo
            )
        }
        editModel.creativeModel.publishModel.apply {
            // If either canvas dimension is unset, both are forced to 1080x1920 before the preview
            // info is built from them.
            if (videoCanvasWidth == 0 || videoCanvasHeight == 0) {
                videoCanvasWidth = 1080
                videoCanvasHeight = 1920
            }
            editModel.setEditPreviewInfo(
                EditPreviewInfoBuilder(
                    videoCanvasWidth,
                    videoCanvasHeight,
                    12
                ).build(
                    EditVideoSegment(
                        editModel.canvasVideoData?.sourceInfo?.firstOrNull().orEmpty(),
                        null,
                        VideoFileInfo(
                            recommendVideoDuration.width, recommendVideoDuration.height,
                            startTimeMs, -100, 0, -1, -1, -1, -100
                        )
                    )
                )
            )
        }
    }

    private fun getPreviewDelegate(): ActivityResultHandler = previewDelegate

    /** Whether the first imported live photo differs from the given media. */
    private fun isLivePhotoChanged(
        editModel: VideoPublishEditModel,
        model: MediaModel
    ): Boolean {
        // Returns false when this is not a live photo edit or nothing was imported, so the caller
        // leaves livePhotoModel alone.
        if (!editModel.isLivePhotoEdit) return false
        val firstLivePhoto =
            editModel.creativeModel.livePhotoModel?.importedLivePhotoList?.firstOrNull() ?: return false
        return firstLivePhoto.LJFF() != model.LJFF()
    }

    private fun clearStyleName(editModel: VideoPublishEditModel) {
        editModel.creativeModel.aiSelfModel.styleName = null
    }

    private fun resetAiLiveProgress() {
        // Asks the downloader to load more before the progress model is replaced.
        getMixEditingDataApi2()?.loadMore()
        // Resets the status to NOT_APPLY and blanks the progress fields, while keeping the LIZJ()
        // value and bindMixMaterial from the current model.
        editModel.aiLivePhotoModel.progressModel = ProgressModel(
            UsageStatus.NOT_APPLY,
            editModel.aiLivePhotoModel.LIZJ(),
            null,
            null,
            "",
            "",
            0,
            0,
            null,
            "",
            0L,
            editModel.aiLivePhotoModel.LIZIZ().bindMixMaterial,
            -1L,
            0
        )
    }

    /** Replaces the media on the main track with the newly selected one. */
    private fun replaceAiLiveMedia(model: MediaModel) {
        val mainTrack = getNleEditor().LJIIIIZZ().mainTrack ?: return
        // The main track's LJIIL() value divided by 1000; for example, 5,000,000 gives 5000.
        // insertMediaTracks turns it back into microseconds.
        val startTimeMs = mainTrack.LJIIL() / 1000
        // relativePath is appended directly before fileName, so it must carry its own trailing
        // separator.
        val filePath = StringBuilder()
            .append(WorkspacePaths.getRootDir().path)
            .append(File.separator)
            .append(model.relativePath)
            .append(model.fileName)
            .toString()
        // Always inserts at slot 0 with no per-slot callback.
        insertMediaTracks(
            listOf(
                EditMedia(
                    model.LJFF(), model.LJIILIIL(), filePath,
                    null, model.startTime.toLong(), model.endTime.toLong(),
                    model.aigcInfo, false, ""
                )
            ),
            AddSegmentParams(startTime = startTimeMs, trackIndex = 0),
            null
        )
        val callbackData = Intent().also {
            it.putParcelableArrayListExtra("key_choose_media_data", arrayListOf(model))
        }
        // Runs after the track insert, so the canvas and import info describe the new media.
        // Progress is reset next.
        prepareAiLiveSwap(callbackData, startTimeMs)
        resetAiLiveProgress()
        // Only when the first imported live photo differs from the new media is the live photo
        // model dropped, and toolbar tab 1105 disabled and redrawn.
        if (isLivePhotoChanged(editModel, model)) {
            editModel.creativeModel.livePhotoModel = null
            getToolbarApi()?.setTabState(1105, false)
            getToolbarApi()?.refresh()
        }
    }

    private fun prepareAiLiveSwap(intent: Intent, startTimeMs: Long) {
        val mediaList = intent.getParcelableArrayListExtra<MediaModel>(
            "key_choose_media_data"
        ) ?: return
        // Reads a boolean setting that defaults to true. When it is on, the multi-edit status
        // record is cleared; otherwise the import list is rebuilt from the editor.
        if (SettingsPro31.getInstance().getBoolean(
                31744, "studio_ai_alive_fix_change_photo", true, true
            )
        ) {
            editModel.creativeModel.editModel.multiEditVideoStatusRecordData = null
        } else {
            AiLiveEditHelper.rebuildImportList(
                getNleEditor(), editModel.creativeModel, false
            )
        }
        // The canvas is rebuilt before the import info is set; both read the same media list.
        updateCanvasForMedia(mediaList, startTimeMs)
        appendImportInfo(intent, editModel)
    }

    fun getApi(): UnitLiveSource = this

    /** Returns the edit preview API. */
    fun getEditPreviewApi15(): EditPreviewApi? = editPreviewApi

    // ── UnitLiveSource ────────────────────────────────────────────────────────

    override fun getUnitLiveData(): LiveData<Unit> = unitLiveData

    // ── ApiComponentOwner ─────────────────────────────────────────────────────

    override val apiComponent: ApiComponent get() { getApi(); return this }

    // ── Public method ──────────────────────────────────────────────────────────

    /**
     * Handle activity result for AI live photo editing.
     * When a different media was selected, it replaces the current one on the main track;
     * the AI live photo state of the returned edit model is then taken over.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // Returns false, leaving the result to other handlers, unless the code is 12359 and the
        // result is -1, which is Activity.RESULT_OK.
        if (requestCode != 12359 || resultCode != -1) return false

        val selectMedia: MediaModel? =
            data?.getParcelableExtra("ai_live_select_media")
        val resultEditModel: VideoPublishEditModel? =
            data?.getSerializableExtra("video_publish_edit_model") as? VideoPublishEditModel

        // A matching result with missing extras is still reported as handled, but nothing changes
        // and observers are not notified.
        if (selectMedia == null || resultEditModel == null) return true

        // Compares the selected media's LJFF() with the current source path; only a difference
        // triggers replacement.
        val changed = selectMedia.LJFF() != AiLiveEditHelper.getSourcePath(
            editModel, getNleEditor().LJIIIIZZ()
        )
        if (changed) {
            replaceAiLiveMedia(selectMedia)
            getMaterialAiAliveApi()?.onMediaChanged()
        }

        // These three fields are taken from the returned model whether or not the media changed.
        editModel.aiLivePhotoModel.pageDataCache = resultEditModel.aiLivePhotoModel.pageDataCache
        editModel.aiLivePhotoModel.mobParam = resultEditModel.aiLivePhotoModel.mobParam
        editModel.origin = resultEditModel.origin
        // The style name is cleared only after a replacement, so an unchanged photo keeps its
        // style.
        if (changed) {
            clearStyleName(editModel)
        }

        // LiveData.setValue must run on the main thread; observers receive the signal after all
        // model updates above.
        unitLiveData.value = Unit

        return true
    }

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    override fun onCreate() {
        super.onCreate()
        // Registers the result delegate with the preview host, or does nothing when no host is
        // found.
        findPreviewHost()?.onItemDeselected(getPreviewDelegate())
    }
}
