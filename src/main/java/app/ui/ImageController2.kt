/*
 * Turns a picture or live-photo source into a cropped sticker image and keeps the preview
 * transform inside the crop area. Collaborators come from the DI container, and launch paths come
 * from the activity intent. The crop rect arrives through setCropRectBounds and the source size
 * through setSourceInfo, in either order. Whichever call arrives second runs
 * applyInitialTransform, which sets the starting scale and offset and records them in
 * model.editVideoInfo. getCurrentTime, getCoverInfo and getEffectConfig read the transform back
 * from properties, and getCropInfo plus renderBitmap redraw the decoded file through the same
 * matrix into a crop-sized bitmap.
 */
package app.ui

import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker
import com.ss.android.ugc.aweme.creative.model.video2sticker.EditVideoInfo
import com.ss.android.ugc.aweme.creative.model.video2sticker.Video2StickerModel
import com.ss.android.ugc.aweme.services.external.ability.VideoStickerEntryMethod
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin
import ui.slot.UISlotComponent

/**
 * 照片贴纸裁剪渲染器
 */
class ImageController2(
    val parentScene: SceneHost3,
    override val diContainer: DiContainer,
) : UISlotComponent<StickerTextParams, HeaderImageFragment, ViewState10, StickerPreviewActions>(parentScene), CropEventTracker7, StickerTextParams {

    // ViewState 和 UiState
    override val argsProvider: () -> ViewState10 = { ViewState10(imagePath = getSourcePath(false)) }
    override val uiStateProvider: () -> StickerPreviewActions = { StickerPreviewActions() }

    val model by di(diContainer, Video2StickerModel::class.java, null)
    val editModel by di(diContainer, VideoPublishEditModel::class.java, null)
    private val photo2StickerLoadingApi by di(diContainer, VisibilityControl3::class.java, null)
    private val photo2StickerBottomBarApi by di(diContainer, PanelController::class.java, null)
    private val previewMaskApi by di(diContainer, ClipRectProvider::class.java, null)
    val activity by di(diContainer, HostActivity::class.java, null)
    val editMode by di(diContainer, EditMode8::class.java, null)

    /**
     * Evaluated once during construction, after the editMode delegate above has been declared; a
     * later change of edit mode is not seen here.
     */
    private val isLivePhoto = editMode == EditMode8.LIVE_PHOTO
    /**
     * Blank intent values become null, so the `?:` fallbacks in getOriginFilePath and
     * videoPathLazy apply to empty extras too.
     */
    private val livePhotoImagePath: String? = activity.intent?.getIntentString("live_photo_image_path")?.takeIf { it.isNotBlank() }
    private val livePhotoVideoPath: String? = activity.intent?.getIntentString("live_photo_video_path")?.takeIf { it.isNotBlank() }
    private val videoPath: String? = activity.intent?.getIntentString("video_file_path")?.takeIf { it.isNotBlank() }
    /**
     * Prefers the plain video path over the live-photo video path and is resolved only on first
     * use.
     */
    private val videoPathLazy by lazy(LazyThreadSafetyMode.NONE) { videoPath ?: livePhotoVideoPath }
    /**
     * Stays -1 when the extra is absent, and getClampedDuration and updateVideoSource ignore any
     * value that is not positive.
     */
    private val livePhotoDuration = activity.intent?.getLongExtra("live_photo_video_duration", -1L) ?: -1L

    override fun isReady() = getProperty(RealtimePreviewProperty).currentValue
    /**
     * Returns 0 when crop rect, source size or canvas size is missing, or when the crop already
     * lies inside the transformed image. Otherwise it starts a 200 ms animation that enlarges or
     * moves the image so the crop is covered, and returns that duration.
     */
    override fun getCurrentTime(): Long {
        val clipRect = cropRect ?: return 0L
        val vw = viewWidth ?: return 0L
        val vh = viewHeight ?: return 0L
        val canvasW = CanvasConfig.canvasWidth
        val canvasH = CanvasConfig.canvasHeight
        if (canvasW <= 0 || canvasH <= 0) return 0L

        // Fits the source into the canvas. For a 1080x1920 canvas and a 1000x1000 source,
        // min(1.08, 1.92) = 1.08, so halfW = halfH = 540 before the user scale.
        val baseScale = min(canvasW / vw, canvasH / vh)
        val halfW = vw * baseScale / 2f
        val halfH = vh * baseScale / 2f
        val scale = getProperty(ScaleValueProperty).currentValue.toFloat()
        val tx = getProperty(TranslateXValueProperty).currentValue.toFloat()
        val ty = getProperty(TranslateYValueProperty).currentValue.toFloat()
        val deg = getProperty(RotationDegreeValueProperty).currentValue.toFloat()
        val halfEffW = halfW * scale
        val halfEffH = halfH * scale

        val centerX = canvasW / 2f + tx
        val centerY = canvasH / 2f + ty
        val rad = Math.toRadians(deg.toDouble())
        val cosD = cos(rad).toFloat()
        val sinD = sin(rad).toFloat()

        val left = clipRect.left.toFloat()
        val top = clipRect.top.toFloat()
        val right = clipRect.right.toFloat()
        val bottom = clipRect.bottom.toFloat()
        val corners = floatArrayOf(left, top, right, top, right, bottom, left, bottom)
        var maxDxR = -Float.MAX_VALUE
        var minDxR = Float.MAX_VALUE
        var maxDyR = -Float.MAX_VALUE
        var minDyR = Float.MAX_VALUE
        // Each crop corner is taken relative to the image centre and rotated by -deg, giving its
        // position in the image's own unrotated axes, where coverage is a plain box test.
        for (i in corners.indices step 2) {
            val dx = corners[i] - centerX
            val dy = corners[i + 1] - centerY
            val rx = dx * cosD + dy * sinD
            val ry = -dx * sinD + dy * cosD
            minDxR = minOf(minDxR, rx)
            maxDxR = maxOf(maxDxR, rx)
            minDyR = minOf(minDyR, ry)
            maxDyR = maxOf(maxDyR, ry)
        }

        if (minDxR >= -halfEffW && maxDxR <= halfEffW && minDyR >= -halfEffH && maxDyR <= halfEffH) return 0L

        val needW = maxDxR - minDxR
        val needH = maxDyR - minDyR
        // Only grows the scale, with a 2% margin. A needed width of 1200 against halfW 540 gives
        // 1200/1080 × 1.02 ≈ 1.133; otherwise the current scale is kept.
        val needScale = if (needW > halfEffW * 2 || needH > halfEffH * 2) {
            maxOf(needW / (halfW * 2), needH / (2 * halfH)) * 1.02f
        } else scale

        val finalHalfW = halfW * needScale
        val finalHalfH = halfH * needScale

        // Gives the signed overhang of the crop past the scaled image edge on each axis, checking
        // the negative side first; zero when that axis already fits.
        val overLeft = if (minDxR < -finalHalfW) (-finalHalfW - minDxR) else if (maxDxR > finalHalfW) (finalHalfW - maxDxR) else 0f
        val overUp = if (minDyR < -finalHalfH) (-finalHalfH - minDyR) else if (maxDyR > finalHalfH) (finalHalfH - maxDyR) else 0f
        val shiftX = -overLeft
        // Rotates the per-axis correction back into canvas axes before adding it to the current
        // translation.
        val newTx = tx + (shiftX * cosD + overUp * sinD)
        val newTy = ty + (shiftX * sinD - overUp * cosD)

        // Skips the animation when scale moves by no more than 0.0001 and both offsets by no more
        // than 0.01.
        if (!(abs(needScale - scale) > 0.0001f) && !(abs(newTx - tx) > 0.01f) && !(abs(newTy - ty) > 0.01f)) return 0L
        animateTo(scale, tx, ty, needScale, newTx, newTy)
        return 200L
    }

    /**
     * Uses the Track properties and returns a zero-scale info while no view is attached.
     */
    override fun getCoverInfo(): ViewInfoForNle {
        if (imageView == null) return ViewInfoForNle(0f)

        val scale = getProperty(ScaleTrackProperty).currentValue.toFloat()
        val tx = getProperty(TranslateXTrackProperty).currentValue.toFloat()
        val ty = getProperty(TranslateYTrackProperty).currentValue.toFloat()
        val rotation = getProperty(RotationDegreeTrackProperty).currentValue.toFloat()

        val bmpW = model.originVideoInfo.width.toFloat()
        val bmpH = model.originVideoInfo.height.toFloat()
        // The long-side to short-side ratio is always at least 1; a 1920x1080 source gives about
        // 1.778.
        val initAngle = if (bmpW > bmpH) bmpW / bmpH else bmpH / bmpW

        val fitScale = if (isAutoFitEnabled()) calcFitScale(bmpW, bmpH, rotation) else 1f
        // Divides by the initializeScale stored in applyInitialTransform, so the result is
        // relative to that starting fit, and multiplies by the rotation fit factor when auto-fit
        // is on.
        val finalScale = initAngle * scale / model.editVideoInfo.initializeScale * fitScale
        val relCenterX = tx / model.editVideoInfo.initializeVideoWidth
        val relCenterY = (ty - model.editVideoInfo.initializeTransY) / model.editVideoInfo.initializeVideoHeight

        // The rotation sign is flipped when auto-fit is off.
        return ViewInfoForNle(finalScale, relCenterX, relCenterY, if (!isAutoFitEnabled()) -rotation else rotation)
    }

    /**
     * Reads the Layer properties and divides the offsets by the canvas size, using 0 when a canvas
     * dimension is not positive.
     */
    override fun getEffectConfig(): StickerOverlay {
        if (imageView == null) return StickerOverlay(0f)

        val scale = getProperty(ScaleLayerProperty).currentValue.toFloat()
        val tx = getProperty(TranslateXLayerProperty).currentValue.toFloat()
        val ty = getProperty(TranslateYLayerProperty).currentValue.toFloat()
        val rot = getProperty(RotationDegreeLayerProperty).currentValue.toFloat()

        val cw = CanvasConfig.canvasWidth
        val ch = CanvasConfig.canvasHeight
        val relX = if (cw > 0) tx / cw else 0f
        val relY = if (ch > 0) ty / ch else 0f

        return StickerOverlay(scale, relX, relY, rot)
    }

    /**
     * Returns null for an empty crop, an unknown source size or an unset canvas. The rect is
     * copied, so a later crop change does not alter the snapshot.
     */
    override fun getCropInfo(): CropBitmapSnapshot? {
        val rect = cropRect ?: return null
        if (rect.width() <= 0 || rect.height() <= 0) return null
        val vw = viewWidth ?: return null
        val vh = viewHeight ?: return null
        val imgPath = getState().imagePath
        val canvasW = CanvasConfig.canvasWidth
        val canvasH = CanvasConfig.canvasHeight
        if (canvasW <= 0 || canvasH <= 0) return null
        return CropBitmapSnapshot(
            imagePath = imgPath,
            cropRect = Rect(rect),
            viewWidth = vw,
            viewHeight = vh,
            canvasWidth = canvasW,
            canvasHeight = canvasH,
            scale = getState().scale,
            translateX = getState().translateX,
            translateY = getState().translateY,
            rotationDegree = getState().rotationDegree
        )
    }

    override fun getCoverBitmap(): Bitmap? {
        val bitmap = getCropInfo() ?: return null
        return renderBitmap(bitmap)
    }

    /**
     * scaleX × (viewWidth / bitmap.width) reduces to cw / bitmap.width, so baseScale fits the
     * decoded bitmap into the canvas. The matrix then centres it, applies the user scale and
     * rotation about the canvas centre, and finally the translation, mirroring the preview order.
     */
    override fun renderBitmap(snapshot: CropBitmapSnapshot): Bitmap? {
        val bitmap = loadBitmap(snapshot.imagePath) ?: return null
        val cw = snapshot.canvasWidth
        val ch = snapshot.canvasHeight
        val scaleX = cw / snapshot.viewWidth
        val baseScale = min(scaleX * (snapshot.viewWidth / bitmap.width), (ch / snapshot.viewHeight) * (snapshot.viewHeight / bitmap.height))
        val displayW = bitmap.width * baseScale
        val displayH = bitmap.height * baseScale

        val cx = cw / 2f
        val cy = ch / 2f
        val initMatrix = Matrix().apply {
            postScale(baseScale, baseScale)
            postTranslate((cw - displayW) / 2f, (ch - displayH) / 2f)
            postScale(snapshot.scale, snapshot.scale, cx, cy)
            postRotate(snapshot.rotationDegree, cx, cy)
            postTranslate(snapshot.translateX, snapshot.translateY)
        }

        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        // The output is exactly crop-sized, and the canvas is shifted so the crop's top-left
        // corner maps to the bitmap origin.
        val coverBitmap = Bitmap.createBitmap(snapshot.cropRect.width(), snapshot.cropRect.height(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(coverBitmap)
        canvas.translate(-snapshot.cropRect.left.toFloat(), -snapshot.cropRect.top.toFloat())
        canvas.drawBitmap(bitmap, initMatrix, paint)
        // The decoded source is recycled once drawn; only the new crop-sized bitmap is returned.
        bitmap.recycle()
        BitmapCrashChecker.recordBitmapRecyclePoint(bitmap)
        return coverBitmap
    }

    /**
     * Null when there is no player context or its draft is not an NleEditor.
     */
    override fun getImagePath(): String? = (stickerContext?.player?.getDraft() as? NleEditor)?.getEditPath()

    /**
     * Takes the smallest positive value among the live-photo extra, the probed video file and the
     * model duration, capped at 5000. With 3000, a failed probe and 8000, the result is 3000; with
     * no positive value it is 5000.
     */
    fun getClampedDuration(): Long {
        val durations = listOfNotNull(
            livePhotoDuration.takeIf { it > 0 },
            getVideoPath()?.let { path -> runCatching { EditPreviewHelper.probeVideoFileInfo(path).duration }.getOrNull()?.takeIf { it > 0 } },
            model.originVideoInfo.duration.takeIf { it > 0 }
        )
        return min(durations.minOrNull() ?: 5000L, 5000L)
    }

    override fun getCropRect(): Rect = cropRect ?: Rect()

    override fun setLoading(loading: Boolean) = dispatch { updateLoading(loading) }
    override fun setAlpha(alpha: Float) = dispatch { updateAlpha(alpha) }

    /**
     * Stores the rect before dispatching. If setSourceInfo has not yet supplied the source size,
     * the initial transform waits for that call instead.
     */
    override fun setCropRectBounds(clipRect: Rect) {
        cropRect = clipRect
        dispatch { setCropRectBounds(clipRect) }
        val vw = viewWidth
        val vh = viewHeight
        if (vw != null && vh != null) {
            applyInitialTransform(isVideoSource, vw, vh, clipRect)
        }
        show()
    }

    override fun setRotation(rotation: Float) {
        // Normalizes against the rotation currently in state, so snapping uses the accumulated
        // angle.
        val newRotation = normalizeRotation(getState().rotationDegree, rotation)
        dispatch { setRotation(newRotation) }
    }
    override fun setSelected(selected: Boolean) = dispatch { updateSelected(selected) }
    override fun setFrameTime(z: Boolean, l: Long) = dispatch { setFrameTime(z, l) }
    override fun setScale(scale: Float, pivotY: Float) = dispatch { setScale(scale, pivotY) }

    /**
     * Only acts in live-photo mode. Enabling switches to the video when a path exists; otherwise
     * the still image is used with an end time of 0. pendingInit makes the next initial transform
     * keep the current scale, and the model is updated before the view is told to change content.
     */
    override fun setEnabledState(enabled: Boolean) {
        if (!isLivePhoto) return
        val isVideo = enabled && hasVideoPath()
        val filePath = if (isVideo) getVideoPath() ?: return else getOriginFilePath()
        val endMs = if (isVideo) getClampedDuration() else 0L
        pendingInit = true
        updateVideoSource(isVideo, filePath, endMs)
        dispatch { setContentBySource(filePath, isVideo, endMs) }
    }

    fun hasVideoPath(): Boolean = !getVideoPath().isNullOrBlank()

    fun hideLoading() {
        photo2StickerLoadingApi.hide()
    }

    /**
     * Filled by setSourceInfo; while null, getCurrentTime returns 0 and getCropInfo returns null.
     */
    private var viewWidth: Float? = null
    private var viewHeight: Float? = null
    var imageView: View? = null
    private var cropRect: Rect? = null
    private var isVideoSource = false
    /**
     * Set by setEnabledState and cleared by the next applyInitialTransform.
     */
    private var pendingInit = false
    /**
     * Makes the creation event fire at most once per instance.
     */
    private var hasEnteredCreation = false
    private var cropAnimator: ValueAnimator? = null

    /**
     * Volatile so the double-checked initialization in getEventTracker publishes the tracker to
     * other threads.
     */
    @Volatile
    private var eventTracker: CropEventTracker2? = null

    /**
     * Falls back to GALLERY when the extra is missing or of another type.
     */
    private fun getMediaSource() = activity.intent?.getSerializableExtra("media_source") as? MediaSource11 ?: MediaSource11.GALLERY
    private fun getOriginFilePath() = livePhotoImagePath ?: model.originVideoInfo.filePath
    private fun getVideoPath() = videoPathLazy
    private fun isAutoFitEnabled() = getProperty(RealtimePreviewFlagProperty).currentValue
    /**
     * A typed extra wins. Otherwise the entry-mode string maps FEED to LONG_PRESS, and every other
     * value, including none, maps to FAVOURITE_TAB.
     */
    private fun getEnterMethod(): EnterMethod5 =
        activity.intent?.getSerializableExtra("enter_method") as? EnterMethod5
            ?: when (activity.intent?.getIntentString("video2sticker_entry_mode")) {
                VideoStickerEntryMethod.FEED.getMethod() -> EnterMethod5.LONG_PRESS
                VideoStickerEntryMethod.CHATROOM.getMethod() -> EnterMethod5.FAVOURITE_TAB
                else -> EnterMethod5.FAVOURITE_TAB
            }

    /**
     * With z set, the video path is preferred; otherwise live photos use their image path and
     * other modes use the model's file path.
     */
    fun getSourcePath(z: Boolean): String = when {
        z -> getVideoPath() ?: model.originVideoInfo.filePath
        isLivePhoto -> getOriginFilePath()
        else -> model.originVideoInfo.filePath
    }

    /**
     * Video modes and live photos have fixed types; any other mode is a GIF when z is set,
     * otherwise an image.
     */
    private fun getMediaType(z: Boolean) = when (editMode) {
        EditMode8.VIDEO2STICKER, EditMode8.LOCAL_VIDEO -> MediaType12.VIDEO
        EditMode8.LIVE_PHOTO -> MediaType12.LIVE_PHOTO
        else -> if (z) MediaType12.GIF else MediaType12.IMAGE
    }

    // Adds the rotation delta and snaps to a multiple of 90° when within 1°.
    private fun normalizeRotation(current: Float, delta: Float): Float {
        // Deltas under 0.02° keep the current angle. For current 88.5 and delta 0.8, the target
        // 89.3 lies within 1° of 90 and snaps to 90; 359.5 snaps to 360 and wraps to 0, while
        // negative snaps keep their sign.
        if (abs(delta) < 0.02f) return current
        val target = current + delta
        val snapped = Math.rint((target / 90f).toDouble()).toFloat() * 90f
        return if (abs(target - snapped) < 1f) snapped % 360 else target
    }

    // Snaps current + delta to target when close enough.
    fun snapToTarget(current: Float, delta: Float, target: Float): Float {
        val next = current + delta
        // Once at the target, deltas under 5 keep it pinned there. Otherwise the step snaps when
        // it lands within 5: current 87 plus delta 1 gives 88 and returns 90, while at 90 a delta
        // of 6 returns 96.
        if (current == target) {
            if (abs(delta) < 5f) return target
        } else if (abs(next - target) < 5f) {
            return target
        }
        return next
    }

    /**
     * Compares the source with the bounding box of its rotated form. A 100x100 source at 45° has a
     * bound of about 141.4, giving about 0.707; the result is never above 1.
     */
    private fun calcFitScale(bmpW: Float, bmpH: Float, rotation: Float): Float {
        if (bmpW <= 0f || bmpH <= 0f) return 1f
        val rad = Math.toRadians(rotation.toDouble())
        val cosA = abs(cos(rad)).toFloat()
        val sinA = abs(sin(rad)).toFloat()
        val boundW = bmpW * cosA + bmpH * sinA
        val boundH = bmpW * sinA + bmpH * cosA
        if (boundW <= 0f || boundH <= 0f) return 1f
        return min(1f, min(bmpW / boundW, bmpH / boundH))
    }

    private fun animateTo(startScale: Float, startX: Float, startY: Float, endScale: Float, endX: Float, endY: Float) {
        // Cancelling the previous animator keeps two animations from dispatching conflicting
        // transforms.
        cropAnimator?.cancel()
        cropAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 200L
            interpolator = DecelerateInterpolator()
            addUpdateListener { anim ->
                val t = anim.animatedValue as Float
                dispatch { setTransform(
                    startScale + (endScale - startScale) * t,
                    startX + (endX - startX) * t,
                    startY + (endY - startY) * t) }
            }
            start()
        }
    }

    // EXIF orientation codes: 3 = 180°, 6 = 90°, 8 = 270°, 1 = normal.
    private fun readExifOrientation(imagePath: String, isContentUri: Boolean): Int =
        runCatching {
            // Any failure while reading yields 0. An unreadable content stream falls back to
            // orientation 1, which also maps to 0.
            val ori = if (isContentUri) {
                ContentStreamOpener.openInputStream(activity.contentResolver, UriProtector.parse(imagePath))
                    ?.use { ExifReader(it) }?.getOrientation(1) ?: 1
            } else {
                ExifReader(imagePath).getOrientation(1)
            }
            when (ori) {
                6 -> 90
                3 -> 180
                8 -> 270
                else -> 0
            }
        }.getOrDefault(0)

    private fun loadBitmap(imagePath: String): Bitmap? {
        val isContentUri = imagePath.startsWith("content://") || imagePath.startsWith("file://")
        // A decode that throws or yields null makes the method return null.
        val bitmap = runCatching {
            if (!isContentUri) BitmapFactory.decodeFile(imagePath)
            else ContentStreamOpener.openInputStream(activity.contentResolver, UriProtector.parse(imagePath))?.use { BitmapFactory.decodeStream(it) }
        }.getOrNull() ?: return null
        val degrees = readExifOrientation(imagePath, isContentUri)
        if (degrees == 0) return bitmap
        val matrix = Matrix().apply { postRotate(degrees.toFloat()) }
        // createBitmap can hand back the same instance, so the source is recycled only when a new
        // bitmap was made.
        val rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        if (rotated !== bitmap) {
            bitmap.recycle()
            BitmapCrashChecker.recordBitmapRecyclePoint(bitmap)
        }
        return rotated
    }

    /**
     * Only acts in live-photo mode and always stores the new file path. For video, each probed
     * value that is positive overwrites the model width, height and duration. A positive
     * live-photo duration still wins, and the trim spans 0 to endTimeMs.
     */
    fun updateVideoSource(isVideo: Boolean, sourcePath: String, endTimeMs: Long) {
        if (!isLivePhoto) return
        model.originVideoInfo.filePath = sourcePath
        if (isVideo) {
            val dimOut = IntArray(10)
            runCatching { TransformSync.readDimensions(sourcePath, dimOut) }
            if (dimOut[0] > 0) model.originVideoInfo.width = dimOut[0]
            if (dimOut[1] > 0) model.originVideoInfo.height = dimOut[1]
            if (dimOut[3] > 0) model.originVideoInfo.duration = dimOut[3].toLong()
            if (livePhotoDuration > 0L) model.originVideoInfo.duration = livePhotoDuration
            model.videoTimeTrimData.startTime = 0
            model.videoTimeTrimData.endTime = endTimeMs
            model.videoTimeTrimData.isSingleFrame = false
        } else {
            model.videoTimeTrimData.isSingleFrame = true
        }
    }

    private fun applyInitialTransform(isVideo: Boolean, vw: Float, vh: Float, clipRect: Rect) {
        val clipW = clipRect.width()
        val clipH = clipRect.height()
        val canvasW = CanvasConfig.canvasWidth
        val canvasH = CanvasConfig.canvasHeight
        // Same canvas fit used in getCurrentTime, so stored initial values match that method's
        // geometry.
        val scaleFactor = min(canvasW / vw, canvasH / vh)
        val viewW = vw * scaleFactor
        val viewH = vh * scaleFactor
        val isVideoLike = editMode == EditMode8.VIDEO2STICKER || editMode == EditMode8.LOCAL_VIDEO || isAutoFitEnabled()
        // For a wide source, the height is fitted in video-like modes or for stills; otherwise it
        // is fitted only for video outside those modes. A wide still with auto-fit off gives true,
        // so scale = clipH / viewH.
        val fitHeight = if (vw / vh > 1f) (isVideoLike || !isVideo) else (!isVideoLike && isVideo)
        val initialScale = when {
            fitHeight -> clipH / viewH
            else -> clipW / viewW
        }
        // Offsets the image vertically so its centre lines up with the crop centre.
        val initialTranslateY = clipRect.centerY() - canvasH / 2
        val keepScale = pendingInit
        pendingInit = false
        // When a source switch set pendingInit, only the offset changes and the user's scale is
        // kept. The stored initializeScale is still updated below.
        if (keepScale) {
            dispatch { updateOffset(initialTranslateY) }
        } else {
            dispatch { setTransform(initialScale, initialTranslateY) }
        }
        // These baselines are what getCoverInfo divides by to produce relative values.
        val editVideoInfo: EditVideoInfo = model.editVideoInfo
        editVideoInfo.initializeScale = initialScale
        editVideoInfo.initializeTransY = initialTranslateY
        editVideoInfo.initializeVideoWidth = clipW.toFloat()
        editVideoInfo.initializeVideoHeight = clipH.toFloat()
        show()
        photo2StickerLoadingApi.hide()
        photo2StickerBottomBarApi.setDismissOnTouch(isVideo)
    }

    /**
     * In modes other than VIDEO2STICKER and LOCAL_VIDEO, the given size, falling back to the
     * model's, is written back to the model, along with any duration. The initial transform runs
     * here when the crop rect is already known.
     */
    fun setSourceInfo(isVideo: Boolean, imgw: Int?, imgh: Int?, dur: Long?) {
        isVideoSource = isVideo
        if (editMode != EditMode8.VIDEO2STICKER && editMode != EditMode8.LOCAL_VIDEO) {
            model.videoTimeTrimData.isSingleFrame = !isVideo
        }
        val w = imgw?.toFloat() ?: model.originVideoInfo.width.toFloat()
        val h = imgh?.toFloat() ?: model.originVideoInfo.height.toFloat()
        if (editMode != EditMode8.VIDEO2STICKER && editMode != EditMode8.LOCAL_VIDEO) {
            model.originVideoInfo.width = w.toInt()
            model.originVideoInfo.height = h.toInt()
            if (dur != null) {
                model.originVideoInfo.duration = dur
            }
        }
        viewWidth = w
        viewHeight = h
        cropRect?.let { rect ->
            applyInitialTransform(isVideo, w, h, rect)
        }
        previewMaskApi.setClipEnd(500L, true)
        // The creation event is skipped entirely in VIDEO2STICKER mode.
        if (!hasEnteredCreation && editMode != EditMode8.VIDEO2STICKER) {
            hasEnteredCreation = true
            getEventTracker().onEnterPhotoStickerCreation("chat", getEnterMethod(), getMediaType(isVideo), getMediaSource(), ServiceLocator15.instance.getSessionId())
        }
    }

    /**
     * Double-checked lazy creation: the lock is taken only while no tracker is cached.
     */
    private fun getEventTracker(): CropEventTracker2 = eventTracker ?: synchronized(this) {
        eventTracker ?: (ServiceLocator36.provideEventTracker() as CropEventTracker2).also { eventTracker = it }
    }

    /**
     * getImagePath reads the draft from this context, so it stays null until a player context is
     * assigned.
     */
    var stickerContext: NlePreviewPlayer2? = null

    companion object {
        // Returns null if the extra can't be read.
        @JvmStatic
        fun Intent.getIntentString(key: String): String? = try {
            getStringExtra(key)
        } catch (e: Exception) {
            null
        }
    }
}
