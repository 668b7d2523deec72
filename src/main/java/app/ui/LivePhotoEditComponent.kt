/*
 * Rebuilds a live photo's editing timeline when its preview mode changes between a still image, a
 * live photo and a looping clip. It also keeps audio, effects and stickers in step with the new
 * length. switchPreviewMode picks the next mode, saves or restores original-sound settings, and
 * calls handlePreviewWithMusic. That method pauses the session, replaces the main track's slots
 * through applyStaticPreview, applyImageLoopPreview or applyLoopRepeat, then runs
 * fitTracksToDuration against the new main-track end time. Every builder reaches the editor model
 * through the current session and returns early when any link is missing. needOriginalSound and
 * savedVoiceVolume carry sound settings across switches, and onCreate seeds the recorder
 * parameters and the initial canvas state.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLENode
import com.bytedance.ies.nle.editor_jni.NLEResourceAV
import com.bytedance.ies.nle.editor_jni.NLEResourceNode
import com.bytedance.ies.nle.editor_jni.NLESegment
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.bytedance.ies.nle.editor_jni.NLESegmentTransition
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLEStyCanvas
import com.bytedance.ies.nle.editor_jni.NLEStyCrop
import com.bytedance.ies.nle.editor_jni.NLETimeSpaceNode
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.audiorecord.AudioRecorderParam
import com.ss.android.ugc.aweme.canvas.CanvasFilterParam
import com.ss.android.ugc.aweme.commercialize.media.api.service.ICommerceMediaService
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoMemoryState
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoModel
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoPreviewMode
import com.ss.android.ugc.aweme.creative.model.edit.multiedit.MultiEditVideoSegmentRecordData
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.audioedit.common.VOApiComponent
import com.ss.android.ugc.gamora.editor.lightening.canvas.EditCanvasApi
import com.ss.android.ugc.gamora.editor.volume.EditVolumeV2Api
import com.ss.android.vesdk.VEEditor
import dmt.av.video.VEPreviewMusicParams
import java.io.File
import kotlin.math.ceil

/**
 * Serves as its own AdjustState API: toApiComponent and apiComponent both return this instance, so
 * callers reach the mode and timeline methods directly.
 */
internal class LivePhotoEditComponent(
    override val diContainer: DiContainer,
) : BaseComponent2(), AdjustState, DiContainerOwner {

    val toApiComponent: AdjustState
        get() = this

    override val apiComponent: ComponentMarker
        get() = toApiComponent

    /**
     * Resolved once on first use and then reused, unlike editorSessionApi, previewHelper and
     * durationApi below, which query the container on every access.
     */
    private val editModel: VideoPublishEditModel by lazy {
        diContainer.resolve(VideoPublishEditModel::class.java, null)
    }

    /**
     * These three come from DiProvider and serve the LazyComponentSettings path; findVolumeApi and
     * findVoiceApi resolve the same types only when that setting is off.
     */
    private val editCanvasApi: EditCanvasApi? by DiProvider.provide(diContainer, EditCanvasApi::class.java, null)
    private val voiceComponentLazy: VOApiComponent? by DiProvider.provide(diContainer, VOApiComponent::class.java, null)
    private val editVolumeV2ApiLazy: EditVolumeV2Api? by DiProvider.provide(diContainer, EditVolumeV2Api::class.java, null)

    private val editorSessionApi: VideoPublishEditView
        get() = diContainer.resolve(VideoPublishEditView::class.java, null)

    private val previewHelper: PlaybackController2?
        get() = diContainer.resolveOrNull(null, PlaybackController2::class.java)

    private val durationApi: AudioState?
        get() = diContainer.resolveOrNull(null, AudioState::class.java)
    private val stickerBridge: EditorComponentsHolder?
        get() = diContainer.resolveOrNull(null, EditorComponentsHolder::class.java)
    /**
     * Each sticker getter reads the current LiveData value through stickerBridge on every call, so
     * any of them can be null until the matching value has been published.
     */
    private val infiniStickerApi: StickerPanelView2? get() = stickerBridge?.beatLiveData?.value
    private val infoStickerApi: StickerManager2? get() = stickerBridge?.filterLiveData?.value
    private val textStickerApi: TextStickerApi? get() = stickerBridge?.textStateLiveData?.value?.textStickerApi()
    /**
     * Snapshot of the recorder's needOriginalSound, taken when leaving a non-STATIC mode and later
     * passed as the first layout flag on entering LIVE_PHOTO.
     */
    private var needOriginalSound = false

    /**
     * Voice volume saved together with needOriginalSound and written back to the recorder param on
     * entering LIVE_PHOTO; it stays 0 until the first switch away from a non-STATIC mode.
     */
    private var savedVoiceVolume = 0f

    /**
     * Pushes the first main-track slot's transform to the canvas. The rotation is negated, so a
     * slot rotated 90 yields degree -90, while scale is copied unchanged; with no main track a
     * default CanvasFilterParam is sent.
     */
    fun syncCanvasFilter() {
        val session = editorSessionApi.sessionState.value ?: return
        val editor = NleModelProvider.sessionOf(session)?.editor ?: return
        val canvasFilterParam = CanvasFilterParam()
        val nleMainTrack = editor.LJIIIIZZ()?.mainTrack
        if (nleMainTrack != null) {
            val nleMainTrackSlot = nleMainTrack.LJIILLIIL()[0]
            if (nleMainTrackSlot != null) {
                canvasFilterParam.degree = -nleMainTrackSlot.rotation
                canvasFilterParam.scaleFactor = nleMainTrackSlot.scale
            }
        }
        editCanvasApi?.setCanvasFilter(canvasFilterParam)
    }

    /**
     * With LivePhotoPreviewFlag on, the modes toggle between STATIC and LIVE_PHOTO and LOOP maps
     * to null; with it off they cycle STATIC, LIVE_PHOTO, LOOP, STATIC. Any unlisted or null
     * current mode gives null.
     */
    private fun nextPreviewMode(): LivePhotoPreviewMode? {
        return if (LivePhotoPreviewFlag.enabled.value) {
            when (editModel.livePhotoPreviewMode) {
                LivePhotoPreviewMode.STATIC -> LivePhotoPreviewMode.LIVE_PHOTO
                LivePhotoPreviewMode.LIVE_PHOTO -> LivePhotoPreviewMode.STATIC
                else -> null
            }
        } else {
            when (editModel.livePhotoPreviewMode) {
                LivePhotoPreviewMode.STATIC -> LivePhotoPreviewMode.LIVE_PHOTO
                LivePhotoPreviewMode.LOOP -> LivePhotoPreviewMode.STATIC
                LivePhotoPreviewMode.LIVE_PHOTO -> LivePhotoPreviewMode.LOOP
                else -> null
            }
        }
    }

    /**
     * A null next mode leaves every setting untouched and returns null after a warning.
     */
    override fun switchPreviewMode(): LivePhotoPreviewMode? {
        val newMode = nextPreviewMode()
        if (newMode == null) {
            ToolsLog.warn(
                    LivePhotoLogTag2.EDIT,
                    "LivePhotoEditComponent",
                    "switch to null previewMode"
            )
            return null
        }
        // Only a non-STATIC current mode overwrites the snapshot, so going from STATIC back to
        // LIVE_PHOTO restores the values taken before STATIC was entered; a missing recorder param
        // gives true and 0f.
        if (editModel.livePhotoPreviewMode != LivePhotoPreviewMode.STATIC) {
            needOriginalSound = editModel.veAudioRecorderParam?.needOriginalSound ?: true
            savedVoiceVolume = editModel.veAudioRecorderParam?.voiceVolume ?: 0f
        }
        when (newMode) {
            // STATIC turns original sound off and hides the original-sound layout flag; LOOP
            // changes neither the recorder param nor the volume layout.
            LivePhotoPreviewMode.STATIC -> {
                editModel.veAudioRecorderParam?.hasOriginalSound = false
                if (LazyComponentSettings.isEnabled) {
                    editVolumeV2ApiLazy?.setLayoutFlags(false, false, true)
                } else {
                    findVolumeApi()?.setLayoutFlags(false, false, true)
                }
            }
            // LIVE_PHOTO turns original sound back on, restores the saved volume and shows the
            // original-sound flag only if the snapshot allowed it.
            LivePhotoPreviewMode.LIVE_PHOTO -> {
                editModel.veAudioRecorderParam?.hasOriginalSound = true
                editModel.veAudioRecorderParam?.voiceVolume = savedVoiceVolume
                if (LazyComponentSettings.isEnabled) {
                    editVolumeV2ApiLazy?.setLayoutFlags(needOriginalSound, false, true)
                } else {
                    findVolumeApi()?.setLayoutFlags(needOriginalSound, false, true)
                }
            }
            else -> {}
        }
        editCanvasApi?.setStaticPreview(newMode == LivePhotoPreviewMode.STATIC)
        ToolsLog.info(
                LivePhotoLogTag2.EDIT,
                "LivePhotoEditComponent",
                "switch to $newMode, hasOriginalSound: ${editModel.veAudioRecorderParam?.hasOriginalSound}, needOriginalSound: ${editModel.veAudioRecorderParam?.needOriginalSound}, voiceVolume: ${editModel.veAudioRecorderParam?.voiceVolume}"
        )
        // checkNotNull cannot fail here, because nextPreviewMode returns a non-null mode only when
        // the current mode matched one of its listed values. The report takes both old and new
        // modes, so it must run before the assignment below.
        LivePhotoAnalytics.reportModeSwitch(editModel, checkNotNull(editModel.livePhotoPreviewMode), newMode)
        editModel.livePhotoPreviewMode = newMode
        if (LivePhotoRememberModeSetting.isLivePhotoRememberLastModeEnabled()) {
            // The stored value is the enum ordinal, so reordering the LivePhotoPreviewMode
            // constants would change what a stored number means.
            LivePhotoKeva.getKeva().storeInt("last_used_live_photo_preview_mode", newMode.ordinal)
        }
        editModel.creativeModel.livePhotoModel?.memoryState?.switchedInEditor = true
        // The rebuild runs after the new mode is stored and with keepTransform false, so a user
        // switch to STATIC resets rotation to 0 and scale to 1.
        handlePreviewWithMusic(editorSessionApi.getMusicParams(), false)
        previewHelper?.setEnabled(false)
        return newMode
    }

    /**
     * Replaces the main track's content with one still-image slot built from the last multi-edit
     * segment, and returns its length in the scale used by getNonBgmEndTimeSec. The length is at
     * least 10000 and stretches to cover the latest non-BGM audio end; an end of 12000 gives
     * 12000, passed to createImageSlot as 12000000. A missing segment, model, session, editor or
     * main track returns null before anything changes.
     */
    private fun applyStaticPreview(keepTransform: Boolean): Long? {
        val lastEditSegment =
                PublishEditUtils2.getLastMultiEditSegment(editModel)
                        ?: return null
        val livePhotoModel = editModel.creativeModel.livePhotoModel ?: return null
        val session = editorSessionApi.sessionState.value ?: return null
        val editor = NleModelProvider.sessionOf(session)?.editor ?: return null
        val nleModel = editor.LJIIIIZZ() ?: return null
        val nleMainTrack = nleModel.mainTrack ?: return null
        val nonBgmEndTime = getNonBgmEndTimeSec(nleModel)
        val imageSegmentDuration = maxOf(10000L, nonBgmEndTime)
        // A still image counts as a single repeat.
        livePhotoModel.repeatCount = 1
        ToolsLog.verbose(
                LivePhotoLogTag2.EDIT,
                "LivePhotoEditComponent",
                "config: $nonBgmEndTime, ${imageSegmentDuration}"
        )

        val oldSlot = nleMainTrack.LJIILLIIL().firstOrNull()
        val oldNode = if (oldSlot != null) NLETimeSpaceNode.dynamicCast(oldSlot) else null
        // keep the old slot's rotation and scale only when requested
        val rotation = if (keepTransform && oldNode != null && oldNode.hasRotation()) oldNode.rotation else 0.0f
        val scale = if (keepTransform && oldNode != null && oldNode.hasScale()) oldNode.scale else 1.0f
        // The crop is cloned from the current first slot when possible and otherwise rebuilt from
        // the model's crop data. Crop and crop parameters are both read before LJFF and LIZIZ are
        // called on the main track.
        val nleStyCrop: NLEStyCrop? =
                extractCrop(oldSlot) ?: buildCrop(livePhotoModel)
        val cropExtraParams = toCropParams(oldSlot)
        nleMainTrack.LJFF()
        nleMainTrack.LIZIZ(
                createImageSlot(
                        lastEditSegment,
                        0,
                        imageSegmentDuration * 1000,
                        nleStyCrop,
                        cropExtraParams,
                        rotation,
                        scale,
                        isSceneCanvas = true
                )
        )
        // LJJ receives false here, while both loop builders pass true.
        nleMainTrack.LJJ(false)
        // Resyncs the canvas filter from the new slot's rotation and scale.
        syncCanvasFilter()
        return imageSegmentDuration
    }

    /**
     * Returns null when NLESegmentAudio.LJ yields no audio segment, which callers turn into a
     * volume of 0.
     */
    private fun getSegmentVolume(nleSegment: NLESegment): Float? {
        val nleAudioSegment = NLESegmentAudio.LJ(nleSegment)
        return nleAudioSegment?.LJIJI()
    }

    /**
     * A track counts as voice when it is an AUDIO track whose AudioTrackType extra is DUB or
     * TEXT_SPEAK, or when its voice or text-speak flag is set.
     */
    private fun isAudioVoiceTrack(nleTrack: NLETrack?): Boolean {
        return if (nleTrack != null) {
            (EditorUtils.getTrackType(nleTrack) == TrackType.AUDIO && nleTrack.getExtra("AudioTrackType") == "DUB") || (EditorUtils.getTrackType(nleTrack) == TrackType.AUDIO && nleTrack.getExtra("AudioTrackType") == "TEXT_SPEAK") || nleTrack.isVoiceTrack || nleTrack.isTextSpeakTrack
        } else {
            nleTrack.isVoiceTrack || nleTrack.isTextSpeakTrack
        }
    }

    /**
     * Builds a slot holding one segment that starts at startTime. The segment length and the
     * resource duration both take the given duration, and the slot carries the given crop, crop
     * parameters, rotation and scale.
     */
    private fun createImageSlot(
        videoPathProcessed: MultiEditVideoSegmentRecordData,
        startTime: Long,
        duration: Long,
        crop: NLEStyCrop?,
        cropExtraParams: LivePhotoCropExtraParams?,
        rotation: Float,
        scale: Float,
        isSceneCanvas: Boolean
    ): NLETrackSlot {
        val newSlot = NLETrackSlot()

        // The segment is treated as an image only when full-screen recording is on or a scene
        // canvas is requested, and the resolved file exists and is non-empty. Otherwise the raw
        // path and a type inferred from it are used.
        val isImage = (ProfileSetting.isFullScreenRecord || isSceneCanvas) && isVideoFileValid(
                videoPathProcessed.videoPath
        )
        val nleImageSegment = NLESegmentVideo()
        val nleResourceAV = NLEResourceAV()
        nleResourceAV.LJIIIIZZ(
                if (isImage) CreativePathResolver.resolvePath(
                        editModel.creativeInfo,
                        videoPathProcessed.videoPath
                ) else videoPathProcessed.videoPath
        )
        nleResourceAV.duration = duration
        nleImageSegment.LJJIIJ(0L)
        nleImageSegment.LJJIII(duration)
        // LJJIIJZLJL gets 0f here, where createVideoSlot passes the computed voice volume.
        nleImageSegment.LJJIIJZLJL(0f)
        nleResourceAV.LJIIL(
                if (isImage) ResourceType3.IMAGE else ChooseSceneHelper.resourceTypeOf(
                        videoPathProcessed.videoPath
                )
        )
        nleImageSegment.LJIJJ(nleResourceAV)
        nleImageSegment.LJJIZ(false)
        if (crop != null) {
            nleImageSegment.LJJIL(crop)
        }
        // Scene-canvas slots, built only by applyStaticPreview, get a color canvas and the
        // IS_SCENE_CANVAS_DMT extra; the stills between loops do not.
        if (isSceneCanvas) {
            val nleStyCanvas = NLEStyCanvas()
            nleStyCanvas.LJI(CanvasType.COLOR)
            nleStyCanvas.LIZJ()
            nleImageSegment.setExtra("IS_SCENE_CANVAS_DMT", "true")
            nleImageSegment.LJJIJL(nleStyCanvas)
        }
        newSlot.LJJIZ(nleImageSegment)
        // Stored as the string true or false, depending on whether the segment's audioPath is
        // non-empty.
        val originAudioSlotExtra =
                isNotEmpty(videoPathProcessed.audioPath).toString()
        newSlot.setExtra("has_origin_audio_slot", originAudioSlotExtra)
        newSlot.startTime = startTime
        labelSlot(newSlot)
        applyCrop(newSlot, cropExtraParams)
        // transformZ is reset to 0 and the given transform is applied last, after labelSlot and
        // applyCrop.
        newSlot.transformZ = 0
        newSlot.setRotation(rotation)
        newSlot.setScale(scale)
        return newSlot
    }

    /**
     * Fills the main track with loopRepeatCount copies of the first multi-edit segment, laid end
     * to end. loopOnce is videoLength divided by 1000 so it compares with loopDuration. With
     * videoLength 3000000 and count 3 the copies total 9000; against a BGM of 15000, the BGM's
     * first slot is cut to end at 9000000 so the music stops with the last copy. When the copies
     * already reach the BGM length, the BGM is left alone.
     */
    private fun applyLoopRepeat(loopRepeatCount: Int, loopDuration: Long) {
        val livePhotoModel = editModel.creativeModel.livePhotoModel ?: return
        val lastEditSegment =
                PublishEditUtils2.getFirstMultiEditSegment(editModel)
                        ?: return
        val session = editorSessionApi.sessionState.value ?: return
        val editor = NleModelProvider.sessionOf(session)?.editor ?: return
        val nleModel = editor.LJIIIIZZ() ?: return
        val nleMainTrack = nleModel.mainTrack ?: return
        val loopOnce =
                lastEditSegment.videoLength / 1000
        val calculatedLoopDuration = loopRepeatCount * loopOnce
        livePhotoModel.repeatCount = loopRepeatCount
        if (calculatedLoopDuration < loopDuration) {
            val adjustedCalculatedLoopDuration =
                    1000 * calculatedLoopDuration
            for (nleTrack in nleModel.tracks) {
                if (nleTrack.isMusicTrack && nleTrack.isBgmTrack) {
                    nleTrack.LJIILLIIL().firstOrNull()?.endTime = adjustedCalculatedLoopDuration
                }
            }
        }
        ToolsLog.verbose(
                LivePhotoLogTag2.EDIT,
                "LivePhotoEditComponent",
                "configLoopWithMaxRepeatCount: actualLoopCount=$loopRepeatCount, loopOnceDurationMs=$loopOnce, calculatedDurationMs=$calculatedLoopDuration, bgmDurationMs=$loopDuration"
        )
        val oldSlot = nleMainTrack.LJIILLIIL().firstOrNull()
        val nleStyCrop: NLEStyCrop? =
                extractCrop(oldSlot) ?: buildCrop(livePhotoModel)
        val cropExtraParams = toCropParams(oldSlot)
        // When original sound is wanted, the recorder's volume is used; otherwise the current
        // first slot's audio volume carries over, defaulting to 0.
        val voiceVolume = if (editModel.veAudioRecorderParam?.needOriginalSound == true) {
            editModel.veAudioRecorderParam?.voiceVolume ?: 0f
        } else {
            oldSlot?.LJIJJLI()?.let { getSegmentVolume(it) } ?: 0f
        }
        nleMainTrack.LJFF()
        var startTime = 0L
        // Each copy starts where the previous one ends, since startTime advances by the full
        // videoLength.
        for (index in 0..<loopRepeatCount) {
            val newSlot = createVideoSlot(
                    lastEditSegment,
                    startTime,
                    nleStyCrop,
                    cropExtraParams,
                    voiceVolume,
                    null
            )
            startTime += lastEditSegment.videoLength
            nleMainTrack.LIZIZ(newSlot)
        }
        nleMainTrack.LJJ(true)
    }

    /**
     * Copies the eight corner coordinates of the model's crop data into a new crop; returns null
     * when the model or its crop data is null.
     */
    private fun buildCrop(livePhotoModel: LivePhotoModel?): NLEStyCrop? {
        return livePhotoModel?.cropData?.let {
            NLEStyCrop().apply {
                LJIIIIZZ(it.leftTopX)
                LJIILL(it.leftTopY)
                LJIIIZ(it.leftBottomX)
                LJIIL(it.leftBottomY)
                LJIIJJI(it.rightTopX)
                LJIILJJIL(it.rightTopY)
                LJIIJ(it.rightBottomX)
                LJIILIIL(it.rightBottomY)
            }
        }
    }

    /**
     * Fits every other track to the rebuilt main track's measured end time. nleDuration is the
     * timeline length before the rebuild and is used only to recognize effects that covered all of
     * it; a bgmDuration of -1 means no BGM cap. Tracks to drop are collected first and removed
     * after the loop, so the track list is not changed while it is iterated.
     */
    private fun fitTracksToDuration(nleModel: NLEModel, nleDuration: Long, bgmDuration: Long) {
        val totalDuration = nleModel.mainTrack?.getMeasuredEndTime() ?: nleModel.measuredEndTime
        ToolsLog.verbose(
                LivePhotoLogTag2.EDIT,
                "LivePhotoEditComponent",
                "fit edit tracks to duration: $totalDuration, ${nleModel.mainTrack.LJIILLIIL().sumOf { it.duration }}"
        )
        // Stored as totalDuration divided by 1000, the same value later used for sticker timing.
        editModel.creativeModel.livePhotoModel?.durationMs = totalDuration / 1000

        val emptyTracksToRemove = mutableListOf<NLETrack>()
        for (nleTrack in nleModel.tracks) {
            // Tracks for which LJIIJJI returns true are left untouched.
            if (nleTrack.LJIIJJI()) continue
            if (nleTrack.isMusicTrack && isAudioVoiceTrack(nleTrack)) {
                if (EditorUtils.getTrackType(nleTrack) == TrackType.AUDIO && nleTrack.getExtra("AudioTrackType") == "DUB") {
                    ToolsLog.verbose(LivePhotoLogTag2.EDIT, "LivePhotoEditComponent", "fit dub before size=${nleTrack.LJIILLIIL().size}: $nleTrack")
                    // remove dub segments until the dub track fits into the total duration
                    while (nleTrack.LJIILLIIL().size > 0) {
                        // The loop exits only once the dub list is empty or its summed duration
                        // fits, so each removeLastDub call is expected to shrink this track.
                        val sumDuration = nleTrack.LJIILLIIL().sumOf { it.duration }
                        if (sumDuration <= totalDuration) break
                        if (LazyComponentSettings.isEnabled) {
                            voiceComponentLazy?.removeLastDub({}, {}, null)
                        } else {
                            findVoiceApi()?.removeLastDub({}, {}, null)
                        }
                    }
                    ToolsLog.verbose(LivePhotoLogTag2.EDIT, "LivePhotoEditComponent", "fit dub after size=${nleTrack.LJIILLIIL().size}: $nleTrack")
                } else {
                    ToolsLog.verbose(LivePhotoLogTag2.EDIT, "LivePhotoEditComponent", "shorten record audio track: $nleTrack")
                    // Non-dub voice tracks lose every slot that runs past the new end; no slot is
                    // shortened.
                    trimSlotsAfter(nleTrack, totalDuration)
                }
            } else if (nleTrack.isMusicTrack && nleTrack.isOriginVoiceConversionTrack) {
                ToolsLog.verbose(LivePhotoLogTag2.EDIT, "LivePhotoEditComponent", "drop audio conversion track: $nleTrack")
                // Voice-conversion music tracks are dropped outright rather than fitted.
                emptyTracksToRemove.plusAssign(nleTrack)
            } else if (nleTrack.isMusicTrack) {
                ToolsLog.verbose(LivePhotoLogTag2.EDIT, "LivePhotoEditComponent", "fit music track: $nleTrack")
                // A BGM track with a known length ends at the shorter of the timeline and the BGM;
                // a total of 20000000 and a bgmDuration of 15000 give 15000000. Other music tracks
                // end with the timeline.
                val musicEndTime = if (nleTrack.isBgmTrack && bgmDuration != -1L) minOf(totalDuration, 1000 * bgmDuration) else totalDuration
                nleTrack.LJIILLIIL().firstOrNull()?.endTime = musicEndTime
            } else if (nleTrack.isColorFilterTrack) {
                ToolsLog.verbose(LivePhotoLogTag2.EDIT, "LivePhotoEditComponent", "fit color filter: $nleTrack")
                nleTrack.LJIILLIIL().firstOrNull()?.apply { startTime = (0); endTime = (totalDuration) }
            } else if (nleTrack.isNormalEffectTrack) {
                ToolsLog.verbose(LivePhotoLogTag2.EDIT, "LivePhotoEditComponent", "fit effect track: $nleTrack")
                // A single effect that starts at 0 and lasts at least as long as the old timeline
                // is stretched to the new end. Any other effect layout is trimmed, and an effect
                // track left empty is dropped.
                if (nleTrack.LJIILLIIL().size == 1 && nleTrack.LJIILLIIL().first().startTime == 0L && nleTrack.LJIILLIIL().first().endTime >= nleDuration) {
                    nleTrack.LJIILLIIL().first().endTime = totalDuration
                } else {
                    trimSlotsAfter(nleTrack, totalDuration)
                    if (nleTrack.LJIILLIIL().size == 0) emptyTracksToRemove.plusAssign(nleTrack)
                }
            } else if (nleTrack.LJIILLIIL().size == 1) {
                ToolsLog.verbose(LivePhotoLogTag2.EDIT, "LivePhotoEditComponent", "fit other single track: $nleTrack")
                // Any other single-slot track is made to span the whole new timeline, while tracks
                // with several slots are trimmed.
                nleTrack.LJIILLIIL().firstOrNull()?.apply { startTime = (0); endTime = (totalDuration) }
            } else if (nleTrack.LJIILLIIL().size > 1) {
                ToolsLog.verbose(LivePhotoLogTag2.EDIT, "LivePhotoEditComponent", "fit other multiple track: $nleTrack")
                trimSlotsAfter(nleTrack, totalDuration)
            }
        }
        for (nleTrack in emptyTracksToRemove) {
            ToolsLog.verbose(LivePhotoLogTag2.EDIT, "LivePhotoEditComponent", "remove track $nleTrack")
            nleModel.removeTrack(nleTrack)
        }

        // synchronize sticker durations with the total duration
        val durationSecond = totalDuration / 1000
        // durationApi gets durationSecond as an Int, the same value every sticker below is fitted
        // to.
        durationApi?.setDurationSec(durationSecond.toInt())
        infiniStickerApi?.stickerModels()?.forEach { model ->
            ToolsLog.verbose(LivePhotoLogTag2.EDIT, "LivePhotoEditComponent", "fit infini sticker: ${model.id}")
            model.baseModel.startTime = 0f
            model.baseModel.uiStartTime = 0f
            model.baseModel.endTime = durationSecond.toFloat()
            model.baseModel.uiEndTime = durationSecond.toFloat()
            // Infini stickers are stretched from 0 to the new duration and committed one by one.
            infiniStickerApi?.updateSticker(model, CommitMode.COMMIT)
        }
        textStickerApi?.textStickers()?.forEach { model ->
            ToolsLog.verbose(LivePhotoLogTag2.EDIT, "LivePhotoEditComponent", "fit text sticker: ${model.textStr}, ${model.baseStickerModel.id}")
            // Text stickers with a caption model are removed instead of stretched; return@forEach
            // skips only that sticker.
            if (model.captionModel != null) {
                textStickerApi?.removeSticker(model.baseStickerModel.id)
                return@forEach
            }
            model.baseStickerModel.startTime = 0f
            model.baseStickerModel.uiStartTime = 0f
            model.baseStickerModel.endTime = durationSecond.toFloat()
            model.baseStickerModel.uiEndTime = durationSecond.toFloat()
            textStickerApi?.updateSticker(model)
        }
        infoStickerApi?.stickerItems()?.forEach { model ->
            ToolsLog.verbose(LivePhotoLogTag2.EDIT, "LivePhotoEditComponent", "fit info sticker: ${model.id}")
            // Items flagged isTextSticker are left unchanged here.
            if (!model.isTextSticker) {
                infoStickerApi?.setStickerBounds(model.id, 0, durationSecond.toInt(), 0, durationSecond.toInt())
            }
        }
        infoStickerApi?.setCanvasSize(durationSecond.toInt() to durationSecond.toInt())
    }

    /**
     * Returns null whenever LazyComponentSettings is on, so callers must choose between this and
     * editVolumeV2ApiLazy by the same setting, as switchPreviewMode does.
     */
    private fun findVolumeApi(): EditVolumeV2Api? {
        return if (!LazyComponentSettings.isEnabled) {
            diContainer.resolveOrNull(null, EditVolumeV2Api::class.java)
        } else {
            null
        }
    }

    /**
     * Same rule as findVolumeApi: null with lazy components on, so fitTracksToDuration uses
     * voiceComponentLazy in that case.
     */
    private fun findVoiceApi(): VOApiComponent? {
        return if (!LazyComponentSettings.isEnabled) {
            diContainer.resolveOrNull(null, VOApiComponent::class.java)
        } else {
            null
        }
    }

    /**
     * Removes whole slots whose endTime or measuredEndTime passes cutoffTime, and shortens none.
     * With a cutoff of 5000, a slot from 4000 to 6000 is removed and one ending at 5000 stays. The
     * list is collected before LJIL is called, so the slot list is not changed while it is
     * scanned.
     */
    private fun trimSlotsAfter(nleTrack: NLETrack, cutoffTime: Long) {
        val slotsToRemove = nleTrack.LJIILLIIL().mapNotNull { slot ->
            if (slot.endTime > cutoffTime || slot.measuredEndTime > cutoffTime) {
                slot
            } else {
                null
            }
        }
        if (slotsToRemove.isNotEmpty()) {
            ToolsLog.verbose(LivePhotoLogTag2.EDIT, "LivePhotoEditComponent", "remove slots before: ${nleTrack}")
            for (slot in slotsToRemove) {
                nleTrack.LJIL(slot)
            }
            ToolsLog.verbose(LivePhotoLogTag2.EDIT, "LivePhotoEditComponent", "remove slots after: ${nleTrack}")
        }
    }

    /**
     * Returns a clone of the old slot's video-segment crop, so the new slots do not share a node
     * with the slot being replaced. Null at any step, or a zero pointer from the native cast,
     * sends callers to buildCrop.
     */
    private fun extractCrop(oldSlot: NLETrackSlot?): NLEStyCrop? {
        val nleSegment = oldSlot?.LJIJJLI() ?: return null
        val nleVideoSegment = NLESegmentVideo.LJJIIZ(nleSegment) ?: return null
        val clonedCropNode = nleVideoSegment.LJJIJIIJI()?.clone() ?: return null
        // cast the cloned node to a crop through the native bridge
        val cropPtr = NLEEditorJniJNI.NLEStyCrop_dynamicCast(NLENode.getCPtr(clonedCropNode), clonedCropNode)
        return if (cropPtr != 0L) NLEStyCrop(cropPtr) else null
    }

    /**
     * Builds a slot for the whole recorded clip from startTime, with the given audio volume and
     * crop. A non-empty transitionEffectPath adds a transition whose LJII value is 200000, the
     * counterpart of the 200 that applyImageLoopPreview subtracts from each loop length.
     */
    private fun createVideoSlot(
        videoPathProcessed: MultiEditVideoSegmentRecordData,
        startTime: Long,
        crop: NLEStyCrop?,
        cropExtraParams: LivePhotoCropExtraParams?,
        volume: Float,
        transitionEffectPath: String?
    ): NLETrackSlot {
        val newSlot = NLETrackSlot()
        val nleVideoSegment = NLESegmentVideo()
        val nleResourceAV = NLEResourceAV()
        nleResourceAV.LJIIIIZZ(videoPathProcessed.videoPath)
        nleResourceAV.duration = videoPathProcessed.videoLength
        nleVideoSegment.LJJIIJ(0L)
        nleVideoSegment.LJJIII(videoPathProcessed.videoLength)
        nleResourceAV.LJIJ(true)
        nleVideoSegment.LJJIIJZLJL(volume)
        nleResourceAV.LJIIL(
                ChooseSceneHelper.resourceTypeOf(videoPathProcessed.videoPath)
        )
        nleVideoSegment.LJIJJ(nleResourceAV)
        nleVideoSegment.LJJIZ(true)
        if (crop != null) {
            nleVideoSegment.LJJIL(crop)
        }
        newSlot.LJJIZ(nleVideoSegment)
        val originAudioSlotExtra =
                isNotEmpty(videoPathProcessed.audioPath).toString()
        newSlot.setExtra("has_origin_audio_slot", originAudioSlotExtra)
        newSlot.startTime = startTime
        labelSlot(newSlot)

        if (isNotEmpty(transitionEffectPath)) {
            val nleSegmentTransition = NLESegmentTransition()
            nleSegmentTransition.LJII(200000L)
            val nleResourceNode = NLEResourceNode()
            nleResourceNode.LJIIIIZZ(transitionEffectPath)
            nleSegmentTransition.LJFF(nleResourceNode)
            nleSegmentTransition.LJI(true)
            newSlot.LJJIL(nleSegmentTransition)
        }

        applyCrop(newSlot, cropExtraParams)
        return newSlot
    }

    /**
     * Takes the last slot's measured end in each music track that is neither BGM nor voice
     * conversion, keeps the largest, and divides it by 1000. Every other track counts as 0, so
     * with no such track the result is 0.
     */
    private fun getNonBgmEndTimeSec(nleModel: NLEModel): Long {
        val maxEndTime = nleModel.tracks.maxOf { nleTrack ->
            val lastSlot = if (nleTrack.isMusicTrack && !nleTrack.isBgmTrack && !nleTrack.isOriginVoiceConversionTrack) {
                nleTrack.LJIILLIIL().lastOrNull()
            } else {
                null
            }
            lastSlot?.measuredEndTime ?: 0L
        }
        return maxEndTime / 1000
    }

    /**
     * Besides checking, this deletes the file at the resolved path when it is empty; a missing
     * file also gives false.
     */
    private fun isVideoFileValid(path: String): Boolean {
        val realPath = CreativePathResolver.resolvePath(editModel.creativeInfo, path)
        val file: File = LocalFile(realPath)
        return if (file.exists() && file.length() > 0) {
            true
        } else {
            file.delete()
            false
        }
    }

    /**
     * Fills in a default memory state when none exists, then prepares the recorder param for
     * non-draft edits only; drafts keep their saved sound settings.
     */
    override fun onCreate() {
        super.onCreate()
        val livePhotoModel = editModel.creativeModel.livePhotoModel
        if (livePhotoModel != null && livePhotoModel.memoryState == null) {
            livePhotoModel.memoryState = LivePhotoMemoryState(false, false, false, true)
        }
        val livePhotoPreviewMode = editModel.livePhotoPreviewMode
        if (!editModel.creativeModel.draftInfoModel.isDraft) {
            editModel.veAudioRecorderParam = editModel.veAudioRecorderParam ?: AudioRecorderParam()
            editModel.veAudioRecorderParam?.let { param ->
                param.hasOriginalSound = livePhotoPreviewMode != LivePhotoPreviewMode.STATIC
                param.needOriginalSound = ServiceManager.get().getService(ICommerceMediaService::class.java).isOriginalSoundEnabled()
                if (isUiChangeEnabled()) {
                    // With the UI change, the volume is 0 whenever original sound is off or not
                    // wanted. Otherwise a positive saved volume is kept and 0 becomes 1, so 0.6
                    // stays 0.6 and 0 becomes 1.
                    editModel.voiceVolume = if (!param.hasOriginalSound || !param.needOriginalSound) {
                        0f
                    } else {
                        if (editModel.voiceVolume > 0f) editModel.voiceVolume else 1f
                    }
                }
                // After this block the recorder param's volume matches editModel.voiceVolume.
                param.voiceVolume = editModel.voiceVolume
            }
        }
        if (LazyComponentSettings.isEnabled) {
            // apply the preview state once the canvas component is available
            diContainer.resolve(ComponentRegistry4::class.java, null).doOnComponentReady(EditCanvasApi::class.java) {
                if (livePhotoPreviewMode == LivePhotoPreviewMode.STATIC) {
                    syncCanvasFilter()
                }
                editCanvasApi?.setStaticPreview(livePhotoPreviewMode == LivePhotoPreviewMode.STATIC)
            }
        } else {
            // Without lazy components the canvas is set up at once; only STATIC syncs the filter
            // from the first slot before static preview is enabled.
            if (livePhotoPreviewMode == LivePhotoPreviewMode.STATIC) {
                syncCanvasFilter()
            }
            editCanvasApi?.setStaticPreview(livePhotoPreviewMode == LivePhotoPreviewMode.STATIC)
        }
    }

    /**
     * Rebuilds the main track for the model's preview mode, fits the other tracks, and restarts
     * playback from 0. keepTransform is forwarded only to applyStaticPreview, and AutoCut mode
     * changes nothing.
     */
    override fun handlePreviewWithMusic(params: VEPreviewMusicParams, keepTransform: Boolean) {
        val startTimestamp = System.currentTimeMillis()
        if (editModel.isCurrentAutoCutMode) {
            ToolsLog.verbose(LivePhotoLogTag2.EDIT, "LivePhotoEditComponent", "don't process livePhoto in AutoCut")
            return
        }
        val livePhotoModel = editModel.creativeModel.livePhotoModel ?: return
        val livePhotoMode = livePhotoModel.previewMode
        val session = editorSessionApi.sessionState.value ?: return
        val editor = NleModelProvider.sessionOf(session)?.editor ?: return
        val nleModel = editor.LJIIIIZZ() ?: return
        // The music length is the shoot duration capped at 30000, so 45000 becomes 30000; with no
        // music path it is -1.
        val musicDuration = if (isNotEmpty(params.mPath)) {
            params.mShootDuration.toLong().coerceAtMost(30000L)
        } else -1L
        ToolsLog.info(LivePhotoLogTag2.EDIT, "LivePhotoEditComponent", "handleLivePhotoPreviewModeWithMusic $livePhotoMode $params")
        // Captured before the rebuild so fitTracksToDuration can tell which effects covered the
        // whole previous timeline.
        val nleTotalDuration = nleModel.mainTrack?.getMeasuredEndTime()
            ?: nleModel.measuredEndTime
        // Playback is paused before the main track changes.
        editorSessionApi.sessionState.value?.pause()
        when (livePhotoMode) {
            LivePhotoPreviewMode.STATIC -> applyStaticPreview(keepTransform)
            LivePhotoPreviewMode.LIVE_PHOTO -> applyImageLoopPreview(musicDuration, true)
            // LOOP uses the precomputed repeat count only when both it and the music length are
            // positive; otherwise loops of the first segment alone, without stills, are sized to
            // the music.
            LivePhotoPreviewMode.LOOP -> {
                val preComputedRepeatCount = livePhotoModel.compileRepeatCount
                if (preComputedRepeatCount > 0 && musicDuration > 0) {
                    applyLoopRepeat(preComputedRepeatCount, musicDuration)
                } else {
                    applyImageLoopPreview(musicDuration, includeImageSegment = false)
                }
            }
        }
        // The model goes back to the editor through LJIILJJIL, followed by LIZJ and LJ, before the
        // remaining tracks are fitted; the same two calls repeat after fitting.
        editor.LJIILJJIL(nleModel)
        editor.LIZJ()
        editor.LJ()
        fitTracksToDuration(nleModel, nleTotalDuration, musicDuration)
        val currentSession = editorSessionApi.sessionState.value
        // Playback restarts from 0 only while a session is still present.
        if (currentSession != null) {
            editor.LIZJ()
            editor.LJ()
            currentSession.seek(0, VEEditor.SEEK_MODE.EDITOR_SEEK_FLAG_LastSeek)
            currentSession.play()
        }
        ToolsLog.info(LivePhotoLogTag2.EDIT, "LivePhotoEditComponent", "handleLivePhotoPreviewModeWithMusic done: ${System.currentTimeMillis() - startTimestamp}")
    }

    /**
     * Refits all tracks to the current timeline using the selected music range, where a range of 0
     * or less becomes -1, meaning no BGM cap. Because nleDuration equals the current length,
     * effects already spanning the timeline keep spanning it.
     */
    override fun fitTracksToMusic() {
        val session = editorSessionApi.sessionState.value ?: return
        val editor = NleModelProvider.sessionOf(session)?.editor ?: return
        val nleModel = editor.LJIIIIZZ() ?: return
        val nleDuration = nleModel.mainTrack?.getMeasuredEndTime() ?: nleModel.measuredEndTime
        val musicDuration = (editModel.getMMusicEnd() - editModel.getMMusicStart()).toLong()
        fitTracksToDuration(nleModel, nleDuration, if (musicDuration > 0) musicDuration else -1L)
    }
    /**
     * Fills the main track with loops of the first multi-edit segment; with includeImageSegment,
     * each loop is followed by a 2500000-long still of the last segment. When the still is
     * requested but the last segment is missing, an error is logged and nothing changes.
     */
    private fun applyImageLoopPreview(bgmDuration: Long, includeImageSegment: Boolean) {
        val livePhotoModel = editModel.creativeModel.livePhotoModel ?: return
        val lastEditSegment =
                PublishEditUtils2.getLastMultiEditSegment(editModel)
        if (includeImageSegment && lastEditSegment == null) {
            ErrorLogHelper.logResult(LivePhotoLogTag2.EDIT, "LivePhotoEditComponent", "image segment is null", null)
            return
        }
        val firstEditSegment =
                PublishEditUtils2.getFirstMultiEditSegment(editModel)
                        ?: return
        val session = editorSessionApi.sessionState.value ?: return
        val editor = NleModelProvider.sessionOf(session)?.editor ?: return
        val nleModel = editor.LJIIIIZZ() ?: return
        val nleMainTrack = nleModel.mainTrack ?: return
        val transitionEffectPath = livePhotoModel.livePhotoTransitionEffectParam?.effectPath

        // One loop is videoLength divided by 1000, plus 2500 for the still when included, minus
        // 200 when a transition overlaps; 3000000 becomes 3000, then 5500, then 5300.
        var loopOnce =
                firstEditSegment.videoLength / 1000
        if (includeImageSegment) {
            loopOnce += 2500L
            if (transitionEffectPath != null) loopOnce -= 200L
        }
        val nonBgmEndTime = getNonBgmEndTimeSec(nleModel)
        val loopOnceDouble = loopOnce.toDouble()
        // The count is the larger of the truncated music ratio and the rounded-up non-BGM audio
        // ratio, and at least 1. Music 15000 over 5300 gives 2.83 and audio 6000 gives ceil(1.13)
        // = 2, so the count is 2; no music (-1) and no audio give 1.
        val loopCount = maxOf(bgmDuration / loopOnceDouble, ceil(nonBgmEndTime / loopOnceDouble)).toInt().takeIf { it >= 1 } ?: 1
        livePhotoModel.repeatCount = loopCount
        ToolsLog.verbose(
                LivePhotoLogTag2.EDIT,
                "LivePhotoEditComponent",
                "config: loopCount=$loopCount,includeImage=$includeImageSegment,loopOnce=$loopOnce,bgmDurationMs=$bgmDuration,nonBgmAudioEndTimeMs=$nonBgmEndTime"
        )
        val oldSlot = nleMainTrack.LJIILLIIL().firstOrNull()
        val nleStyCrop: NLEStyCrop? = extractCrop(oldSlot)
                ?: buildCrop(livePhotoModel)
        val cropExtraParams = toCropParams(oldSlot)
        // The still segment is used only when includeImageSegment is true, which
        // handlePreviewWithMusic passes for LIVE_PHOTO.
        val videoSegmentRecordData = if (includeImageSegment && lastEditSegment != null) {
            lastEditSegment
        } else {
            null
        }
        val voiceVolume = if (editModel.veAudioRecorderParam?.needOriginalSound == true) {
            editModel.veAudioRecorderParam?.voiceVolume ?: 0f
        } else {
            oldSlot?.LJIJJLI()?.let { getSegmentVolume(it) } ?: 0f
        }
        nleMainTrack.LJFF()

        var startTime = 0L
        for (index in 0..<loopCount) {
            val newSlot = createVideoSlot(
                    firstEditSegment,
                    startTime,
                    nleStyCrop,
                    cropExtraParams,
                    voiceVolume,
                    if (includeImageSegment) transitionEffectPath else null,
            )
            // Each clip starts where the previous clip or still ended.
            startTime += firstEditSegment.videoLength
            nleMainTrack.LIZIZ(newSlot)

            // append a still image segment after each loop
            if (videoSegmentRecordData != null) {
                // The stills use a neutral transform and no scene canvas, unlike
                // applyStaticPreview's single image.
                val imageSlot = createImageSlot(
                        videoSegmentRecordData,
                        startTime,
                        2500000L,
                        nleStyCrop,
                        cropExtraParams,
                        0f,
                        1f,
                        isSceneCanvas = false
                )
                startTime += 2500000L
                nleMainTrack.LIZIZ(imageSlot)
            }
        }
        nleMainTrack.LJJ(true)
    }
}
