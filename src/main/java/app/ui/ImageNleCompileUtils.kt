/*
 * Turns one edited photo-mode image into an output file through an NLE editor session.
 * compileImage is the entry point: it takes an editor from EditorPool and calls
 * prepareSingleImage, which restores or builds the model, canvas, music and stickers and works out
 * the output size. It then builds encode settings and runs either compileFrame or
 * compileNleDisplayFrame, each with a listener built around an ImageCompileResultListener. In
 * re-edit cases without a usable track or output size, uploadImageDirectly reports the source file
 * through ImageExportCallback.onFailed with the direct-upload compile level instead.
 * replaceFilterIfNeeded and applyFilterToImage keep the filter track in line with the item's
 * filter info, and copyStickerModel and offsetStickerLayer rebuild sticker models before they
 * reach StickerCompileHelper.
 */
package app.ui

import android.graphics.Bitmap
import com.bytedance.ies.cutsame.util.Size
import com.bytedance.ies.nle.editor_jni.NLEMediaJniJNI
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLEStyCanvas
import com.bytedance.ies.nle.editor_jni.VecLongLong
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.StoryLivePhotoMode
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoPreviewMode
import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData
import com.ss.android.ugc.aweme.creative.model.edit.ImageSynthesisResult
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData
import com.ss.android.ugc.aweme.editSticker.model.InfoStickerModel
import com.ss.android.ugc.aweme.filter.FilterBean
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.watermark.IWaterMarkService
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.vesdk.VEVideoEncodeSettings
import com.ss.android.vesdk.VEWaterMarkPosition
import com.ss.android.vesdk.VEWatermarkParam
import java.util.Collections
import kotlin.jvm.internal.Ref
import kotlin.math.max

/** 照片模式 NLE 编译工具。 */
object ImageNleCompileUtils {

    /**
     * Error codes passed as both code arguments of onCompileError. compileImage also writes 200005
     * and 200008 inline.
     */
    private const val COMPILE_ERROR_FAILED_TO_COMPILE_FRAME = 200001
    private const val COMPILE_ERROR_NLE_SESSION_FAILED = 200002
    private const val COMPILE_ERROR_GET_IMAGES_NOT_SUPPORT_FILTERS = 200004

    /** 按滤镜信息给图片添加滤镜 */
    @JvmStatic
    fun applyFilterToImage(editor: NleEditor, item: SingleImageData, filterBean: FilterBean) {
        // A new helper is created on each call over the given editor, so no helper state carries
        // over between images.
        val filterHelper = FilterTrackHelper(editor)
        val filterIntensityRatio = item.filterInfo.filterIntensityRatio
        // The helper is cleared before the add. The item's intensity ratio goes into addFilter
        // twice: once paired with the resolved filter path and once as the overall intensity.
        filterHelper.clear()
        filterHelper.addFilter(
            filterBean.filterFolder,
            Collections.singletonList(Pair(FilterPathUtils.getFilterPath(filterBean), filterIntensityRatio)),
            filterBean.categoryKey,
            filterBean.name,
            filterBean.id,
            filterBean.resId,
            filterBean.extra,
            filterIntensityRatio,
            FilterTrackSettings.current()
        )
    }

    /** 编译单帧，失败时回调错误 */
    @JvmStatic
    fun compileFrame(
        editor: NleEditor,
        path: String,
        settings: VEVideoEncodeSettings,
        loggingCallback: CompileListener3
    ) {
        Logger.info("ImageNLECompileUtils", "compileFrameV1 start")
        // The setting picks one of two branches. The enabled branch wraps the callback in
        // PathLoggingCompileListener and reads compileResult to choose the error detail. The other
        // branch passes loggingCallback straight through and always reports 200001 twice.
        if (ConfigPoster.setting.value) {
            // compileFrame returns whether the session accepted the frame. The result is read
            // right after, so it reflects this call.
            val canCompileFlag = editor.sessionHolder().session.imageCompileSession()
                .compileFrame(path, settings.convertToVideoEncodeSetting(), PathLoggingCompileListener(path, loggingCallback))
            val compileNLEResult = editor.sessionHolder().session.imageCompileSession().compileResult()
            // compileLevel is null when the session has no compile result. It is used only for the
            // log line and the error detail below.
            val compileLevel = compileNLEResult?.let { CompileLevel.swigToEnum(NLEMediaJniJNI.NLECompileResult_compileLevel_get(it.LIZ, it)) }
            DebugLogger.d(
                "compileFrame: can compile = ${canCompileFlag}, compileLevel = $compileLevel path exists = ${LocalFile(path).parentFile?.exists()}"
            )
            if (!canCompileFlag) {
                // The second code is chosen in order. A level of NLECompileLevelPicUploadDirectly
                // gives -558. Any other level gives its swig value. A missing result gives 200001.
                // For example, a null compileResult gives onCompileError(200001, 200001, -1.0f,
                // ...).
                loggingCallback.onCompileError(
                    COMPILE_ERROR_FAILED_TO_COMPILE_FRAME,
                    compileLevel?.takeIf { it == CompileLevel.NLECompileLevelPicUploadDirectly }?.let { return@let -558 }
                        ?: compileLevel?.swigValue() ?: COMPILE_ERROR_FAILED_TO_COMPILE_FRAME,
                    -1.0f,
                    "cannot compile"
                )
            }
        } else {
            val canCompileFlagV1 =
                editor.sessionHolder().session.imageCompileSession().compileFrame(
                    path,
                    settings.convertToVideoEncodeSetting(),
                    loggingCallback
                )
            // A rejected frame is reported once through the same callback the session was given,
            // and the method ends there.
            if (!canCompileFlagV1) {
                DebugLogger.d("compileFrame: can't compile")
                loggingCallback.onCompileError(
                    COMPILE_ERROR_FAILED_TO_COMPILE_FRAME,
                    COMPILE_ERROR_FAILED_TO_COMPILE_FRAME,
                    -1.0f,
                    "cannot compile"
                )
                return
            }
        }
    }

    /** 使用 GetImages 导出帧 */
    @JvmStatic
    fun compileNleDisplayFrame(
        editor: NleEditor,
        item: SingleImageData,
        resultVideoWidth: Int,
        resultVideoHeight: Int,
        path: String,
        settings: VEVideoEncodeSettings,
        loggingCallback: CompileListener3
    ) {
        // Any track of type FILTER in the editor's current model counts, whatever its content.
        val filterTrack = editor.getModel().getFirstTrackWithType(TrackType.FILTER)
        DebugLogger.d("compileNleDisplayFrameV2 start, hasFilter: ${filterTrack != null}")

        // GetImages is refused up front when a filter track exists or the item reports an altered
        // image. Code 200004 is reported and the player session is never called.
        if (filterTrack != null || item.hasImageAltered()) {
            loggingCallback.onCompileError(
                COMPILE_ERROR_GET_IMAGES_NOT_SUPPORT_FILTERS,
                COMPILE_ERROR_GET_IMAGES_NOT_SUPPORT_FILTERS,
                -1.0f,
                "GetImages not support filters"
            )
            return
        }

        // Exactly one timestamp, 0, so a single frame is requested at the given width and height.
        val timestamps = VecLongLong(listOf(0L))
        val cb = BufferConfig(false)

        // FrameBitmapEncoder receives the callback, settings and target path, so the frame result
        // reaches the listener through it. Only the returned code is handled here.
        val code = editor.sessionHolder().session.playerSession().getImages(timestamps, resultVideoWidth, resultVideoHeight,
            FrameFetchMode.NLE_GET_FRAMES_MODE_NORMAL,
            FrameBitmapEncoder(cb, loggingCallback, settings, path)
        )
        Logger.info("ImageNLECompileUtils", "getNLEDisplayFrame: return $code")
        // Any non-zero return is treated as failure and reported as 200002.
        if (code != 0) {
            loggingCallback.onCompileError(
                COMPILE_ERROR_NLE_SESSION_FAILED,
                COMPILE_ERROR_NLE_SESSION_FAILED,
                -1.0f,
                "NleSessionGetImages failed"
            )
        }
    }

    /** 直接上传图片（跳过编译） */
    @JvmStatic
    fun uploadImageDirectly(
        isVideo: Boolean,
        srcImageData: SingleImageData,
        imageExportCallback: ImageExportCallback,
        durationRef: Ref.FloatRef,
        targetFileWidth: Int,
        targetFileHeight: Int
    ) {
        // The live branch runs only when the gate is on and the caller marked the item as video.
        // With the gate off, a video item takes the static branch.
        val livePhotoAbOpen = LivePhotoGate.isEnabled()
        val isLivePhoto = livePhotoAbOpen && isVideo
        val path = srcImageData.srcImageInfo.path
        if (isLivePhoto) {
            // A live path is kept only for LIVE_PHOTO preview mode. Any other mode yields an empty
            // string, which leaves the nested result null.
            val livePhotoPath = if (srcImageData.srcLiveInfo?.livePhotoPreviewMode == LivePhotoPreviewMode.LIVE_PHOTO) {
                srcImageData.srcLiveInfo?.path.orEmpty()
            } else {
                ""
            }
            val livePhotoCompileLevel = CompileLevel.NLECompileLevelPicUploadDirectly
            val compileLevelValue = livePhotoCompileLevel.swigValue()
            // The direct-upload result is delivered through onFailed. It carries the
            // NLECompileLevelPicUploadDirectly swig value as its compile level and the target
            // size, not the source size.
            imageExportCallback.onFailed(
                ImageSynthesisResult(
                    path,
                    targetFileWidth,
                    targetFileHeight,
                    compileLevelValue,
                    null,
                    null,
                    if (livePhotoPath.isNotEmpty()) {
                        // The nested live result reuses the target size and carries
                        // durationRef.element as its duration. That value is 0 unless compileImage
                        // filled it for a video before this call.
                        ImageSynthesisResult(
                            livePhotoPath,
                            targetFileWidth,
                            targetFileHeight,
                            livePhotoCompileLevel.swigValue(),
                            null,
                            durationRef.element,
                            null,
                            null,
                            null
                        )
                    } else {
                        null
                    },
                    null,
                    null
                )
            )
        } else {
            // The static case reports the source image's own width and height and ignores
            // targetFileWidth and targetFileHeight.
            val srcImageWidth = srcImageData.srcImageInfo.width
            val srcImageHeight = srcImageData.srcImageInfo.height
            val compileLevelValue = CompileLevel.NLECompileLevelPicUploadDirectly.swigValue()
            imageExportCallback.onFailed(
                ImageSynthesisResult(
                    path,
                    srcImageWidth,
                    srcImageHeight,
                    compileLevelValue,
                    null,
                    null,
                    null,
                    null,
                    null
                )
            )
        }
    }

    /** 重新评估并替换滤镜 */
    @JvmStatic
    fun replaceFilterIfNeeded(
        editor: NleEditor,
        model: NLEModel,
        item: SingleImageData
    ) {
        // The search runs on the passed model, while the removals below go through
        // editor.getModel(). The first track tagged "COLOR" is used.
        val findTrack = model.tracks.find { NleTrackUtils.getTrackTag(it) == "COLOR" }
        DebugLogger.d("replaceFilterIfNeeded findTrack = $findTrack filterId = ${item.filterInfo.filterId}")
        // An empty filter id with an existing COLOR track removes that track and saves the editor.
        // Execution then continues to the lookup below.
        if (item.filterInfo.filterId.isEmpty() && findTrack != null) {
            editor.getModel().removeTrack(findTrack)
            editor.save()
        }
        // A null compile filter ends the method with no further change.
        val ImageFilterBean = ImageFilterManagerCompiler.getNLECompileFilter(item.filterInfo) ?: return
        // With no existing COLOR track, the filter is added directly and nothing is removed.
        if (findTrack == null) {
            DebugLogger.d("replaceFilterIfNeeded addFilter")
            applyFilterToImage(editor, item, ImageFilterBean)
            return
        }
        // An empty filterFolder leaves the existing track as it is.
        if ("" == ImageFilterBean.filterFolder) {
            return
        }
        DebugLogger.d(
            "replaceFilterIfNeeded addFilter  latestFilter.filterFolder = ${ImageFilterBean.filterFolder}" +
                " latestFilter.id = ${ImageFilterBean.id} "
        )
        // Otherwise the old track is removed before the new filter is added. Unlike the empty-id
        // case, no save is called here.
        editor.getModel().removeTrack(findTrack)
        applyFilterToImage(editor, item, ImageFilterBean)
    }

    /** 准备单张图片编辑会话，返回 (editor, width, height) 或 null */
    fun prepareSingleImage(
        item: SingleImageData,
        extra: ImageAlbumData,
        creativeModel: CreativeModel,
        renderConfigs: CoverRenderConfig,
        editor: NleEditor,
        isVideo: Boolean,
        path: String? = null,
        addMusic: Boolean = true
    ): ValueTriple<NleEditor, Int, Int>? {
        // targetPath is used only in the log lines.
        val targetPath = path
        DebugLogger.d("singleImage: file exit ${PathUtils.exists(item.srcImageInfo.path)}，targetPath = $targetPath file: ${item.srcImageInfo.path},isVideo = ${isVideo}")

        // Map of saved model JSON per item, keyed by item id, or by "" when the id is null.
        val isMutablePlayer = renderConfigs.nleModelJsons

        // Image mode is switched on before any model is restored or built.
        editor.sessionHolder().session.imageCompileSession().setImageMode(true)

        val nleModelJson = isMutablePlayer[item.id ?: ""]
        // Saved JSON restores the whole model. Without it, a gated reset leaves an empty NLEModel.
        // With the gate off, the editor keeps whatever model it already had.
        if (nleModelJson != null && StringChecks.isNotEmpty(nleModelJson)) {
            editor.restoreFromJson(nleModelJson)
            // The main-track resource string is built only for the log below.
            val mainTrackRes = if (NLESegmentVideo.LJJIIZ(NleModelHelper.modelOf(editor)?.getMainTrack()?.LJIILLIIL()?.getOrNull(0)?.LJIJJLI()) != null) {
                NLESegmentVideo.LJJIIZ(NleModelHelper.modelOf(editor)?.getMainTrack()?.LJIILLIIL()?.getOrNull(0)?.LJIJJLI()).LJFF()?.LIZJ() ?: " empty"
            } else {
                " empty"
            }
            DebugLogger.d("singleImage: file exit ${PathUtils.exists(item.srcImageInfo.path)}，targetPath = $targetPath file: ${item.srcImageInfo.path} , isVideo = $isVideo nle str not null mainTrackRes = $mainTrackRes")
        } else if (LivePhotoGate.isEnabled()) {
            editor.reset()
            editor.setModel(NLEModel())
        }

        // A zero surface width falls back to the screen size. Only the width is tested here; the
        // height is checked below.
        val compileResolution = if (extra.surfaceData.surfaceViewWidth != 0) {
            Size(extra.surfaceData.surfaceViewWidth, extra.surfaceData.surfaceViewHeight)
        } else {
            Size(DimensionUtils.screenWidth, DimensionUtils.screenHeight)
        }

        // A non-positive dimension stops preparation. In re-edit mode, (editor, 0, 0) is returned,
        // which compileImage's 0x0 check sends to direct upload. In every other case null is
        // returned, which compileImage reports as 200005.
        if (compileResolution.width <= 0 || compileResolution.height <= 0) {
            DebugLogger.d("singleImage: file exit ${PathUtils.exists(item.srcImageInfo.path)}，surfaceSize.width  = ${compileResolution.width}  surfaceSize.height = ${compileResolution.height} return null")
            // 重新编辑场景：没有有效的 surface 尺寸时，允许图片直接上传
            if (EditModeUtils.isReEdit(creativeModel)) {
                DebugLogger.d("Re-edit scenario detected with invalid surfaceSize, allowing direct upload for image: ${item.srcImageInfo.path}")
                return ValueTriple(editor, 0, 0)
            }
            return null
        }

        // The reference stays null unless the live-photo branch below fills it. It is handed to
        // ApplyCanvasContentStartupTask at the end.
        val trackController = Ref.ObjectRef<TrackUtilsController?>()

        val liveInfo = item.srcLiveInfo
        // This branch needs the gate, live info and a live video from MusicResourceCompressUtil.
        // Otherwise the model is built from PhotoModeEditState when needed.
        if (LivePhotoGate.isEnabled() && liveInfo != null && MusicResourceCompressUtil.hasLiveVideo(liveInfo)) {
            // isNeedToMute is true when isVideo matches whether the mode is LIVE_PHOTO or LOOP.
            // For example, isVideo true with LOOP gives true, isVideo true with STATIC gives
            // false, and isVideo false with STATIC gives true.
            val isNeedToMute = isVideo.equals(
                listOf(LivePhotoPreviewMode.LIVE_PHOTO, LivePhotoPreviewMode.LOOP).contains(
                    item.srcLiveInfo?.livePhotoPreviewMode
                )
            )

            // Video picks LiveModelMode for LIVE_PHOTO and LoopMode for any other mode. Non-video
            // always uses StaticImageEditStrategy. Both cases call shouldKeepTrack(false,
            // isNeedToMute).
            if (isVideo) {
                val currentMode = if (item.srcLiveInfo?.livePhotoPreviewMode == LivePhotoPreviewMode.LIVE_PHOTO) {
                    LiveModelMode()
                } else {
                    LoopMode()
                }
                TrackUtilsController(currentMode, MediaSwitchModel(item, extra, creativeModel, -1, editor, null, 96)).also {
                    trackController.element = it
                    it.shouldKeepTrack(false, isNeedToMute)
                }
            } else {
                TrackUtilsController(StaticImageEditStrategy(), MediaSwitchModel(item, extra, creativeModel, -1, editor, null, 96)).also {
                    trackController.element = it
                    it.shouldKeepTrack(false, isNeedToMute)
                }
            }
        } else {
            // && binds tighter than ||. The model is built when no saved JSON exists, or when the
            // main track is missing and the validation flag is on.
            val needInit = nleModelJson.isNullOrEmpty() || editor.getModel().getMainTrack() == null &&
                AbManager.getInstance().getBooleanValue(31744, "photo_mode_use_nle_validation", true, false)
            if (needInit) {
                val editState = PhotoModeEditState(null)
                // requireNotNull throws if the item has no id, so items built here must have one.
                val id = requireNotNull(item.id)
                editor.applyModel(editState.buildModel(id, null, item, compileResolution, true, -1))
            }
        }

        val musicBuzModelLocal = creativeModel.musicBuzModel
        // The canvas is set only when the gate is on and both background colors exist. It is
        // applied to the segment in slot 0 of the main track, and nothing happens if that segment
        // is absent.
        if (StoryCanvasGate.isEnabled()) {
            val multiImageParams = item.editImageInfo.storyMultiImageParams
            if (multiImageParams != null) {
                val bgStart = multiImageParams.bgColorStart
                val bgEnd = multiImageParams.bgColorEnd
                if (bgStart != null && bgEnd != null) {
                    val mainVideoTrack = editor.getModel().getMainTrack()
                    val trackSlot = mainVideoTrack?.LJIILJJIL(0)
                    val videoSegment = trackSlot?.LJIJJLI()?.let { NLESegmentVideo.LJJIIZ(it) }
                    videoSegment?.let { segmentVideo ->
                        val stylishCanvas = segmentVideo.LJJIIZI() ?: NLEStyCanvas()
                        // Equal start and end colors give a solid COLOR canvas from bgStart.
                        // Different colors give GRADIENT_COLOR with the start and end set
                        // separately.
                        if (bgStart == bgEnd) {
                            stylishCanvas.LJI(CanvasType.COLOR)
                            stylishCanvas.LIZLLL(bgStart)
                        } else {
                            stylishCanvas.LJI(CanvasType.GRADIENT_COLOR)
                            stylishCanvas.LJFF(bgStart)
                            stylishCanvas.LJ(bgEnd)
                        }
                        stylishCanvas.LIZJ()
                        segmentVideo.LJJIJL(stylishCanvas)
                    }
                }
            }
        }

        val livePhotoMode = creativeModel.storyModel.storyLivePhotoMode
        // Music follows the story live-photo mode. LIVE_PHOTO with a music path clears the current
        // music and then sets the creative model's path and volume. STATIC clears any music. NONE
        // leaves music as it is.
        when (livePhotoMode) {
            StoryLivePhotoMode.LIVE_PHOTO -> {
                if (musicBuzModelLocal.path != null) {
                    val musicParams = MusicTrackParams().also {
                        it.musicPath = musicBuzModelLocal.path
                        it.musicVolume = musicBuzModelLocal.musicVolume
                    }
                    editor.sessionHolder().musicController().setMusic(null)
                    editor.sessionHolder().musicController().setMusic(musicParams)
                }
            }

            StoryLivePhotoMode.STATIC -> {
                val currentMusic = editor.sessionHolder().musicController().getMusic()
                if (currentMusic != null) {
                    editor.sessionHolder().musicController().setMusic(null)
                }
            }

            StoryLivePhotoMode.NONE -> {}
        }

        // Built only for the log line below. The main-track lookup is repeated for each value.
        val appliedRes = if (NLESegmentVideo.LJJIIZ(NleModelHelper.modelOf(editor)?.getMainTrack()?.LJIILLIIL()?.getOrNull(0)?.LJIJJLI()) != null) {
            "${NLESegmentVideo.LJJIIZ(NleModelHelper.modelOf(editor)?.getMainTrack()?.LJIILLIIL()?.getOrNull(0)?.LJIJJLI()).LJFF()?.LIZJ()} duration =" +
                "${NLESegmentVideo.LJJIIZ(NleModelHelper.modelOf(editor)?.getMainTrack()?.LJIILLIIL()?.getOrNull(0)?.LJIJJLI()).LJFF()?.duration}"
        } else {
            " empty"
        }
        DebugLogger.d("singleImage: after use file exit ${PathUtils.exists(item.srcImageInfo.path)}， file: ${item.srcImageInfo.path} , ，targetPath = $targetPath isVideo = $isVideo apply resource mainTrackRes = $appliedRes")

        // The crop ratio is read from the "ep_crop_ratio" extra on slot 0 of the main track. It is
        // null when the track, the slot or the extra is missing.
        val cropRatio = editor.getModel().getMainTrack()?.LJIILJJIL(0)?.let {
            NleExtraUtils.getFloatExtra(it, "ep_crop_ratio", null)
        }
        val surfaceRatio = compileResolution.width.toFloat() / compileResolution.height
        val hasBgColor = StoryCanvasGate.isEnabled() &&
            item.editImageInfo.storyMultiImageParams?.bgColorStart != null &&
            item.editImageInfo.storyMultiImageParams?.bgColorEnd != null

        // Ratio precedence: with a background color, the crop ratio is used, or 0.5625f when there
        // is none. Without a crop ratio, the item's stored ratio is used. Otherwise the crop ratio
        // is used.
        val ratio: Float = if (hasBgColor) {
            cropRatio ?: 0.5625f
        } else if (cropRatio == null) {
            val surfaceViewRatio = extra.surfaceData.surfaceViewRatio
            // A negative stored ratio is replaced by fitRatio of the surface ratio and the source
            // image ratio. The new value is written back onto the item, so later calls reuse it.
            if (item.editImageInfo.ratio < 0.0f) {
                item.editImageInfo.ratio = RatioUtils.fitRatio(surfaceViewRatio, item.srcImageInfo.imageRatio)
            }
            item.editImageInfo.ratio
        } else {
            cropRatio
        }

        // 图片比例比 surface 更窄时，按高度计算输出尺寸
        val fitHeight = OutputFitHeightGate.isEnabled() && ratio < surfaceRatio

        // The crop corners default to the full frame, with the left at 0 and the right at 1. They
        // are used only in the log below.
        val cropData = item.editImageInfo.cropData
        val leftTopX = cropData?.leftTopX ?: 0.0f
        val leftTopY = cropData?.leftTopY ?: 0.0f
        val rightTopX = cropData?.rightTopX ?: 1.0f
        val rightTopY = cropData?.rightTopY ?: 0.0f

        val finalW: Int
        val finalH: Int
        // With the resolution-fix flag on, extra.calCompileOutputSize decides the size. Otherwise
        // the size comes from the surface, by height when fitHeight is true and by width when it
        // is not.
        if (AbManager.getInstance().getBooleanValue(31744, "photo_mode_use_nle_resolution_fix", true, false)) {
            val outputSize = extra.calCompileOutputSize(item, extra, DimensionUtils.displaySize(), ratio, fitHeight)
            finalW = outputSize.first
            finalH = outputSize.second
        } else if (fitHeight) {
            finalH = extra.surfaceData.surfaceViewHeight
            finalW = (finalH * ratio).toInt()
        } else {
            finalW = extra.surfaceData.surfaceViewWidth
            finalH = (finalW / ratio).toInt()
        }

        // A non-empty legacy sticker list counts as having stickers. Otherwise any new-engine text
        // sticker does. The value is only logged.
        val hasSticker = if (item.stickerInfo.stickers.isEmpty()) {
            item.stickerInfoNewEngine?.textStickerModels?.isNotEmpty() == true
        } else {
            true
        }
        val resolutionFix = AbManager.getInstance().getBooleanValue(31744, "photo_mode_use_nle_resolution_fix", true, false)
        val optimize = CompileOptimizeSetting.setting.value
        val resolutionAlign = ResolutionAlignGate.isEnabled()
        // The flag is true when either output side reaches the surface side. It is only logged.
        val clampedToSurface = finalW >= compileResolution.width || finalH >= compileResolution.height
        val frameScale = cropData?.frameScale ?: 0.0f
        DebugLogger.log(
            "ImageEdit#CompileResolution",
            "compile_output: src=${item.srcImageInfo.width}x${item.srcImageInfo.height}, surface=${compileResolution.width}x${compileResolution.height}" +
                ", output=${finalW}x${finalH}, ratio=$ratio, resFix=$resolutionFix, optimize=$optimize, resAlign=$resolutionAlign" +
                ", cropTL=($leftTopX,$leftTopY), cropTR=($rightTopX,$rightTopY), frameScale=$frameScale" +
                ", scaleAfterCrop=${item.editImageInfo.scaleAfterCrop}, initScale=${item.editImageInfo.initializeScaleValue}" +
                ", hasSticker=$hasSticker, clampedToSurface=$clampedToSurface"
        )
        DebugLogger.d("input w*h=(${item.srcImageInfo.width}*${item.srcImageInfo.height}), output w*h=($finalW*$finalH)")

        val stickerCompileHelper: StickerCompileHelper?
        val maxLayer: Int
        // The helper exists only when text or mention stickers are compiled. With neither enabled,
        // maxLayer is 0 and no sticker work follows.
        if (!renderConfigs.compileTextSticker && !renderConfigs.compileMentionSticker) {
            maxLayer = 0
            stickerCompileHelper = null
        } else {
            stickerCompileHelper = StickerCompileHelper(-1, StickerRenderMode.DEFAULT.value, ImageUploadType.UPLOAD_ONLY_IMAGE.value, null, false)
            stickerCompileHelper.editor = editor
            // 贴纸层级需排在已有轨道的最高层级之上
            val layerTracks = editor.getModel().tracks.filter { NleExtraUtils.isStickerTrack(it) }
            var topLayer = 0
            for (track in layerTracks) {
                // For example, sticker tracks whose slots have layers 1 and 3 give topLayer 3. A
                // sticker with zIndex 1 is then placed at 4.
                val trackTopLayer = track.LJIILLIIL().maxOfOrNull { it.layer } ?: 0
                topLayer = max(topLayer, trackTopLayer)
            }
            maxLayer = topLayer
        }

        if (renderConfigs.compileTextSticker) {
            // The new-engine path keeps only text stickers that have no enabled text template and
            // no forced effect render. Each kept sticker has its layer offset first and is then
            // copied with container-sized media.
            if (extra.useTextNewEngineInMultiPhotoMode == true) {
                val textStickers = item.stickerInfoNewEngine?.textStickerModels?.let { ArrayList(it) } ?: ArrayList()
                val plainTextStickers = textStickers.filter {
                    !it.textTemplateModel.enableTextTemplate && !it.forceEffectRender
                }
                if (plainTextStickers.isNotEmpty() && stickerCompileHelper != null) {
                    val stickerModels = plainTextStickers.map {
                        copyStickerModel(offsetStickerLayer(it.baseStickerModel, maxLayer))
                    }
                    stickerCompileHelper.setStickers(stickerModels)
                }
            } else if (stickerCompileHelper != null) {
                // The legacy path gathers only stickers of type 2 and passes them with the surface
                // width and height.
                val infoStickerModel = InfoStickerModel("")
                for (sticker in item.stickerInfo.stickers) {
                    if (sticker.type == 2) {
                        infoStickerModel.addSticker(sticker)
                    }
                }
                stickerCompileHelper.setInfoStickers(
                    infoStickerModel,
                    extra.surfaceData.surfaceViewWidth,
                    extra.surfaceData.surfaceViewHeight
                )
            }
        }

        if (renderConfigs.compileMentionSticker) {
            // Mention stickers go through the same offset-and-copy path as new-engine text
            // stickers.
            val mentionStickers = item.stickerInfoNewEngine?.mentionStickerModels?.let { ArrayList(it) } ?: ArrayList()
            if (mentionStickers.isNotEmpty() && stickerCompileHelper != null) {
                val stickerModels = mentionStickers.map {
                    copyStickerModel(offsetStickerLayer(it.baseStickerModel, maxLayer))
                }
                stickerCompileHelper.setStickers(stickerModels)
            }
        }

        // The remaining canvas work runs as a scheduled task after the model, canvas, music and
        // stickers above are set. It receives the live-photo controller, the music flag and the
        // ratios worked out here.
        TaskScheduler.run(ApplyCanvasContentStartupTask(editor, item, trackController, addMusic, hasBgColor, cropRatio, ratio, extra))

        // Returns the same editor it was given, along with the computed output size.
        return ValueTriple(editor, finalW, finalH)
    }

    /** 根据 VEVideoEncodeSettings 计算最终图片格式 */
    @JvmStatic
    fun toCompressFormat(compileFormat: VEVideoEncodeSettings.COMPILE_TYPE): Bitmap.CompressFormat {
        // Only JPEG, WEBP and PNG map directly. Any other compile type, including MP4, falls back
        // to JPEG.
        return when (compileFormat) {
            VEVideoEncodeSettings.COMPILE_TYPE.COMPILE_TYPE_JPEG -> Bitmap.CompressFormat.JPEG
            VEVideoEncodeSettings.COMPILE_TYPE.COMPILE_TYPE_WEBP -> Bitmap.CompressFormat.WEBP
            VEVideoEncodeSettings.COMPILE_TYPE.COMPILE_TYPE_PNG -> Bitmap.CompressFormat.PNG
            else -> Bitmap.CompressFormat.JPEG
        }
    }

    /** 复制贴纸，并以容器尺寸作为媒体尺寸 */
    @JvmStatic
    fun copyStickerModel(s: BaseStickerModel): BaseStickerModel {
        // Every field is carried over except mediaWidth and mediaHeight, which take containerWidth
        // and containerHeight.
        return s.copy(
            s.id, zIndex = s.zIndex, type = s.type,
            left = s.left, top = s.top, centerX = s.centerX, centerY = s.centerY,
            width = s.width, height = s.height,
            containerLeft = s.containerLeft, containerTop = s.containerTop,
            containerWidth = s.containerWidth, containerHeight = s.containerHeight,
            mediaWidth = s.containerWidth, mediaHeight = s.containerHeight,
            isEmbed = s.isEmbed, compilePath = s.compilePath,
            centerXInVideo = s.centerXInVideo, centerYInVideo = s.centerYInVideo,
            widthInVideo = s.widthInVideo, heightInVideo = s.heightInVideo,
            translateX = s.translateX, translateY = s.translateY,
            scale = s.scale, rotation = s.rotation, startTime = s.startTime,
            endTime = s.endTime, isManuallyClipped = s.isManuallyClipped,
            uiStartTime = s.uiStartTime, uiEndTime = s.uiEndTime,
            visible = s.visible, alpha = s.alpha, highlightState = s.highlightState,
            stickerSource = s.stickerSource, keyframes = s.keyframes,
            enableNLEChange = s.enableNLEChange
        )
    }

    /** 偏移贴纸层级 */
    @JvmStatic
    fun offsetStickerLayer(s: BaseStickerModel, layerOffset: Int): BaseStickerModel {
        // A zero offset returns the same instance without copying.
        if (layerOffset == 0) {
            return s
        }
        // For example, zIndex 2 with an offset of 3 becomes 5. Every other field, including the
        // media size, is kept.
        val newZIndex = s.zIndex + layerOffset
        return s.copy(
            id = s.id, zIndex = newZIndex, type = s.type,
            left = s.left, top = s.top, centerX = s.centerX, centerY = s.centerY,
            width = s.width, height = s.height,
            containerLeft = s.containerLeft, containerTop = s.containerTop,
            containerWidth = s.containerWidth, containerHeight = s.containerHeight,
            mediaWidth = s.mediaWidth, mediaHeight = s.mediaHeight,
            isEmbed = s.isEmbed, compilePath = s.compilePath,
            centerXInVideo = s.centerXInVideo, centerYInVideo = s.centerYInVideo,
            widthInVideo = s.widthInVideo, heightInVideo = s.heightInVideo,
            translateX = s.translateX, translateY = s.translateY,
            scale = s.scale, rotation = s.rotation, startTime = s.startTime,
            endTime = s.endTime, isManuallyClipped = s.isManuallyClipped,
            uiStartTime = s.uiStartTime, uiEndTime = s.uiEndTime,
            visible = s.visible, alpha = s.alpha, highlightState = s.highlightState,
            stickerSource = s.stickerSource, keyframes = s.keyframes,
            enableNLEChange = s.enableNLEChange
        )
    }

    /** NLE 单图编译入口 */
    fun compileImage(item: SingleImageData, extra: ImageAlbumData, creativeModel: CreativeModel, renderConfigs: CoverRenderConfig, path: String, imageExportCallback: ImageExportCallback, resultVideoPath: String?): NleEditor? {
        val compileId = CompileIdGenerator.generate()
        // The check is case-sensitive, so a path ending in ".MP4" is treated as an image.
        val isVideo = path.endsWith(".mp4", false)
        // Throws if the workspace directory is not configured.
        val workspace = requireNotNull(renderConfigs.workspaceDir)
        val srcEditor: NleEditor = if (isVideo) {
            EditorPool.obtainVideoEditor(EditorPool.shared, workspace)
        } else {
            val editorQueue = EditorPool.idleEditors
            // The emptiness check and take() run under one lock on the idle queue. A new image
            // editor is created only when the queue is empty.
            synchronized(editorQueue) {
                if (!editorQueue.isEmpty()) {
                    editorQueue.take()
                } else {
                    EditorPool.createImageEditor(workspace)
                }
            }
        }
        // Used only in the log line that follows.
        val targetFileExist = if (TargetFileCheckSetting.setting.value) {
            (LocalFile(path).parentFile?.exists() ?: false).toString()
        } else {
            "ab close"
        }
        DebugLogger.d("compileId = $compileId isVideo = $isVideo srcEditor = $srcEditor path = $path targetFileExist = $targetFileExist")

        val prepared = prepareSingleImage(item, extra, creativeModel, renderConfigs, srcEditor, isVideo, path)
        // Failed preparation is reported as 200005, and null is returned.
        if (prepared == null) {
            imageExportCallback.onCompileError(200005, 200005, -1.0f)
            return null
        }
        val editor = prepared.first
        val outputWidth = prepared.second
        val outputHeight = prepared.third
        val durationRef = Ref.FloatRef()
        val settingsBuilder = EncodeSettingsBuilder(2)
        // Video compiles to MP4. Images compile to WEBP when that gate is on and to JPEG
        // otherwise.
        settingsBuilder.settings.compileType = if (isVideo) {
            VEVideoEncodeSettings.COMPILE_TYPE.COMPILE_TYPE_MP4
        } else if (WebpCompileGate.isEnabled()) {
            VEVideoEncodeSettings.COMPILE_TYPE.COMPILE_TYPE_WEBP
        } else {
            VEVideoEncodeSettings.COMPILE_TYPE.COMPILE_TYPE_JPEG
        }

        // 实况照片（非静态）额外导出带水印的视频
        var watermarkParam: VEWatermarkParam? = null
        // The watermark is set up only for a non-empty result video path with the live-photo gate
        // on, and only when the preview mode is set and is not STATIC.
        if (resultVideoPath != null && LivePhotoGate.isEnabled() && StringChecks.isNotEmpty(resultVideoPath)) {
            val srcLiveInfo = item.srcLiveInfo
            if (srcLiveInfo != null && srcLiveInfo.livePhotoPreviewMode != null &&
                item.srcLiveInfo?.livePhotoPreviewMode != LivePhotoPreviewMode.STATIC
            ) {
                val param = VEWatermarkParam()
                val currentUser = AccountProxy.get().accountService.currentUser
                // With no signed-in user or no watermark service, the pair is (null, null), which
                // makes the size and both offsets 0.
                val watermarkFile = currentUser?.let { user ->
                    pluggableSpi(IWaterMarkService::class.java)
                        ?.createWaterMarkFile(user, outputWidth, outputHeight, resultVideoPath, true)
                } ?: Pair(null, null)
                val watermarkPosition = watermarkFile.first
                val watermarkSize = watermarkFile.second
                val entities = arrayOfNulls<VEWatermarkParam.VEWatermarkEntity>(1)
                val entity = VEWatermarkParam.VEWatermarkEntity()
                entities[0] = entity
                entity.position = VEWaterMarkPosition.TL
                entity.width = watermarkSize?.width ?: 0
                entities[0]?.height = watermarkSize?.height ?: 0
                // Each offset is the position minus the watermark size. For example, position
                // (700, 1200) with size 200x60 gives offsets 500 and 1140.
                entities[0]?.xOffset = (watermarkPosition?.x ?: 0) - (watermarkSize?.width ?: 0)
                entities[0]?.yOffset = (watermarkPosition?.y ?: 0) - (watermarkSize?.height ?: 0)
                entities[0]?.images = arrayOf(resultVideoPath)
                param.setEntities(entities)
                param.needExtFile = true
                // The extension after the last dot is replaced. For example, "x/img.mp4" gives
                // "x/img_watermark.mp4", and a path with no dot just gets the suffix appended.
                val dotIndex = path.lastIndexOf('.')
                val pathWithoutExt = if (dotIndex != -1) path.substring(0, dotIndex) else path
                param.extFile = "${pathWithoutExt}_watermark.mp4"
                watermarkParam = param
            }
        }
        // Assigned even when null, so settings for non-live items carry no watermark.
        settingsBuilder.settings.mWatermarkParam = watermarkParam
        settingsBuilder.setVideoRes(outputWidth, outputHeight)
        settingsBuilder.settings.resizeMode = 1
        val settings = settingsBuilder.build()
        // The quality setting is converted to Int before it is applied to the built settings.
        settings.setImageCompileQuality(ImageCompileQualitySetting.setting.value.toInt())

        // Re-edit items can skip compiling. When there is at most one track, a missing track or a
        // missing first slot sends the image to direct upload, as does the slot check below. Each
        // exit recycles the editor before uploading.
        if (EditModeUtils.isReEdit(creativeModel)) {
            val editorModel = editor.getModel()
            if (editorModel.tracks.size <= 1) {
                val track = editorModel.tracks.getOrNull(0)
                if (track == null) {
                    DebugLogger.d("Re-edit scenario: using direct upload for image: ${item.srcImageInfo.path}")
                    EditorPool.recycle(editor, isVideo)
                    uploadImageDirectly(isVideo, item, imageExportCallback, durationRef, outputWidth, outputHeight)
                    return srcEditor
                }
                val slot = track.LJIILLIIL().getOrNull(0)
                if (slot == null) {
                    DebugLogger.d("Re-edit scenario: using direct upload for image: ${item.srcImageInfo.path}")
                    EditorPool.recycle(editor, isVideo)
                    uploadImageDirectly(isVideo, item, imageExportCallback, durationRef, outputWidth, outputHeight)
                    return srcEditor
                }
                val transform = SlotTransformUtils.of(slot)
                val isPhotoCropped = NleExtraUtils.getBooleanExtra(slot, "crop_is_photo_cropped", null) ?: false
                val hasScale = transform.scale != 0.0f
                val transformValid = transform.valid
                val isRotated = transform.rotation % 360 != 0.0f
                if (!isPhotoCropped || !hasScale || !transformValid || !isRotated) {
                    DebugLogger.d("Re-edit scenario: using direct upload for image: ${item.srcImageInfo.path}")
                    EditorPool.recycle(editor, isVideo)
                    uploadImageDirectly(isVideo, item, imageExportCallback, durationRef, outputWidth, outputHeight)
                    return srcEditor
                }
            }
            // A 0x0 output only arises from prepareSingleImage's re-edit return when the surface
            // size is invalid.
            if (outputWidth == 0 && outputHeight == 0) {
                DebugLogger.d("Re-edit scenario: using direct upload for image: ${item.srcImageInfo.path}")
                EditorPool.recycle(editor, isVideo)
                uploadImageDirectly(isVideo, item, imageExportCallback, durationRef, outputWidth, outputHeight)
                return srcEditor
            }
        }

        if (ImageCheckGate.isEnabled()) {
            val checkResult = ImageFileChecker.check(item.srcImageInfo.path)
            // A negative check result is reported as 200008 with the result itself as the second
            // code. The interrupt setting decides whether compiling stops with null or continues.
            if (checkResult < 0) {
                imageExportCallback.onCompileError(200008, checkResult, -1.0f)
                if (ImageCheckInterruptSetting.setting.value) {
                    return null
                }
            }
        }

        if (isVideo) {
            // The editor duration is divided by 1000 into a float and later read by the result
            // listener and the direct-upload path.
            durationRef.element = editor.getDuration() / 1000.0f
            DebugLogger.d("compileVideoDuration = ${durationRef.element}")
        }

        // startTime is taken just before the compile starts and handed to the result listener.
        val startTime = System.currentTimeMillis()
        val compileResultListener = ImageCompileResultListener(
            compileId, startTime, path, editor, isVideo, imageExportCallback, item, durationRef, outputWidth, outputHeight
        )
        // Same background-color rule as in prepareSingleImage, recomputed for the frame-compile
        // listener.
        val hasBgColor = StoryCanvasGate.isEnabled() &&
            item.editImageInfo.storyMultiImageParams?.bgColorStart != null &&
            item.editImageInfo.storyMultiImageParams?.bgColorEnd != null

        // With the get-images-first flag off, the session compiles the frame through a listener
        // that holds enough to run another attempt. With the flag on, GetImages runs first with
        // its own listener around the same result listener.
        if (!AbManager.getInstance().getBooleanValue(31744, "photo_mode_use_nle_get_images_first", true, false)) {
            compileFrame(
                editor, path, settings,
                FrameCompileFallbackListener(
                    compileResultListener, compileId, hasBgColor, item, outputWidth, outputHeight, path, settings, editor, isVideo, imageExportCallback
                )
            )
            return editor
        }
        compileNleDisplayFrame(
            editor, item, outputWidth, outputHeight, path, settings,
            GetImagesFallbackListener(compileResultListener, editor, path, settings)
        )
        return editor
    }
}
