/*
 * Runs the image crop screen, where the user picks an aspect-ratio preset, moves and scales the
 * image inside a grid crop frame, then confirms or cancels. setCropVisible(true, ...) loads the
 * current image data, selects its stored or default ratio, and calls animateCropTransform, which
 * animates the preview canvas from the image's saved canvas values to a scale that fits the crop
 * area; closing runs the reverse. scaleCrop and translateCrop add to currentTransform and push it
 * to the active canvas, while currentScale and pendingTranslateX/Y hold the delta that fitCropRect
 * later folds into cropRect. ensureCropInBounds then animates the image back whenever cropRect no
 * longer covers the frame. Running animators block onClick, and transitionInProgress blocks
 * setCropVisible.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.createx.editor.gesture.GestureInteractItem
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.scene.Scene
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.creative.model.edit.ImageTransformParams
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData
import com.ss.android.ugc.aweme.image.base.ImageIsolateClipEditApi
import com.ss.android.ugc.aweme.image.crop.ImageCropViewModel
import com.ss.android.ugc.aweme.shortvideo.SafeHandler
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.preview.EditPreviewApi
import com.ss.android.ugc.gamora.editor.EditSecondPageState
import com.ss.android.ugc.gamora.editor.draft.EditAutoSaveDraftApi
import com.ss.android.ugc.tools.view.activity.AVListenableActivityRegistry

import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

/**
 * Acts as its own lifecycle owner and receiver for the DI container. It handles the ratio, cancel
 * and confirm clicks and the back key.
 */
class ImageCropScene(override val diContainer: DiContainer) :
    Scene(), View.OnClickListener, KeyEventListener, DiContainerOwner,
    ImageCropSceneContract {

    // --- Services / dependencies ---
    val editPreviewApi: EditPreviewApi by DiInject.property(diContainer, EditPreviewApi::class.java, null)
    /**
     * Source of the image being edited, its crop mask view, and the crop rect that is written back
     * on confirm.
     */
    val isolateClipEditApi: ImageIsolateClipEditApi by DiInject.property(diContainer, ImageIsolateClipEditApi::class.java, null)
    val editAutoSaveDraftApi: EditAutoSaveDraftApi? by DiInject.service(diContainer, EditAutoSaveDraftApi::class.java, null)
    /**
     * Any callbacks still pending on this handler are dropped in onDestroyView.
     */
    val handler = SafeHandler(this)
    /**
     * Resolved lazily because requireActivity only works once the scene is attached. The model is
     * activity-scoped, so other screens of the same activity share it.
     */
    val imageCropViewModel: Lazy<ImageCropViewModel> = lazy {
        ViewModelProvider(requireActivity() as FragmentActivity).get(ImageCropViewModel::class.java)
    }
    val model: VideoPublishEditModel by DiInject.property(diContainer, VideoPublishEditModel::class.java, null)
    val editSecondPageState: EditSecondPageState? by DiInject.service(diContainer, EditSecondPageState::class.java, null)
    val avListenableActivityRegistry: AVListenableActivityRegistry by DiInject.property(diContainer, AVListenableActivityRegistry::class.java, null)

    // --- State ---
    var selectedRatioMode: Int = -1

    // Vertical center of the crop area
    val allGalleryAdapter: Lazy<Float> = lazy { cropView.top + cropView.measuredHeight / 2f }

    /**
     * Scale that fits the screen-fitted image into the crop area. animateCropTransform sets it,
     * and ensureCropInBounds zooms back up to it when the user shrinks the image below it.
     */
    var fitScale = 1f
    /**
     * Screen-space bounds of the displayed image. It is rebuilt on open and moved by fitCropRect.
     * Reassigning it does not update imageTransformState, whose rect animateCropTransform sets
     * separately.
     */
    var cropRect = RectF()
    /**
     * Live absolute transform. Scale is multiplicative, and transformX/Y are fractions of the
     * screen width and height.
     */
    val currentTransform = ImageTransformParams(1.0f, 0.0f, 0.0f, 0.0f, false, false)
    val imageTransformState = ImageTransformState(cropRect)
    /**
     * Snapshot taken when the crop opens. Cancelling animates back to it instead of to
     * currentTransform.
     */
    val initialTransform = ImageTransformParams(1.0f, 0.0f, 0.0f, 0.0f, false, false)
    /**
     * Scale gathered since the last fitCropRect call, which resets it to 1.
     */
    var currentScale = 1f
    val cropGestureListener = CropGestureListener(this)

    init {
        RectF()
        System.currentTimeMillis()
    }

    // --- Android views ---
    lateinit var maskView: View
    lateinit var cropView: GridCropView
    lateinit var bottomBar: View

    // --- Ratio buttons ---
    lateinit var ratio916Button: View
    lateinit var ratio11Button: View
    lateinit var ratio34Button: View
    lateinit var ratio43Button: View
    lateinit var originalRatioButton: View
    lateinit var rotateButton: View

    /**
     * Labels are looked up by ratio mode through getRatioLabel, and the selected one gets the
     * highlight color and font.
     */
    lateinit var ratio916Label: TextView
    lateinit var ratio11Label: TextView
    lateinit var ratio34Label: TextView
    lateinit var ratio43Label: TextView
    lateinit var originalRatioLabel: TextView
    /**
     * Nullable because it comes from findViewById; it only swallows touches.
     */
    var touchBlockerView: View? = null

    /**
     * Fetched again each time the crop opens; every size calculation falls back when it is null.
     */
    var singleImageData: SingleImageData? = null
    var cropOverlay: CornerMaskCropView? = null
    /**
     * True from the start of the mask transition until its completion callback. Meanwhile
     * setCropVisible returns early, so open and close cannot overlap.
     */
    var transitionInProgress = false
    var transformAnimator: ValueAnimator? = null
    /**
     * Set on confirm and cleared on open. It tells animateCropTransform that the user chose
     * selectedRatioMode.
     */
    var ratioForced = false
    /**
     * Reset to half the screen height on open and on confirm. offsetY in animateCropTransform is
     * measured from it.
     */
    var containerCenterY = 0f
    /**
     * Non-null only while the ensureCropInBounds animation runs. onClick ignores taps while it is
     * running.
     */
    var zoomAnimator: ValueAnimator? = null
    var clickBlocked = false
    /**
     * Pixel offsets gathered since the last fitCropRect call.
     */
    var pendingTranslateX = 0f
    var pendingTranslateY = 0f

    // --- Overrides ---
    override val lifecycleOwner: LifecycleOwner
        get() = this

    override val lifecycleOwnerHolder
        get() = this

    override val receiver
        get() = this

    override val receiverHolder
        get() = this

    override val uniqueOnlyGlobal: Boolean
        get() = true

    /**
     * Computed on first access and cached, so it should be read only after cropView has been laid
     * out. Later layout changes do not update it.
     */
    fun getContainerHeight(): Float {
        return allGalleryAdapter.value
    }

    /**
     * Unset ratio defaults to 0 (9:16) for images marked full screen and to 4 (original)
     * otherwise, including when data is missing.
     */
    fun computeDefaultRatio(): Int {
        val data = singleImageData ?: return 4
        val crop = data.editImageInfo ?: return 4
        return if (crop.isFullScreen) 0 else 4
    }

    /**
     * Null when there is no preview state yet or no editor holder for it. Callers then skip
     * pushing transforms.
     */
    fun getActiveCanvas(): ClipCollectionCallback? {
        val state = editPreviewApi.previewState().value ?: return null
        return NleModelProvider.resolveEditorHolder(state)?.getClipCallback()
    }

    /**
     * Both values are multiplied: currentScale holds the pending delta for fitCropRect, and
     * currentTransform.scale holds the absolute scale. Two calls with 1.2 give 1.44 for each. With
     * no canvas the state still changes, but nothing is drawn.
     */
    fun scaleCrop(scaleFactor: Float) {
        currentScale *= scaleFactor
        currentTransform.scale *= scaleFactor
        val canvas = getActiveCanvas() ?: return
        val settings = TransformConverter.toTransformBean(currentTransform)
        ImageTransformApplier.applyTransform(imageTransformState, settings, ImageSizeHelper.screenHeight, ImageSizeHelper.screenWidth)
        canvas.bindPlayer(settings)
    }

    /**
     * Pixel deltas are stored as they are for fitCropRect and as screen fractions in the
     * transform. For example, dx 108 on a 1080-wide screen adds 0.1 to transformX.
     */
    fun translateCrop(dx: Float, dy: Float) {
        pendingTranslateX += dx
        pendingTranslateY += dy
        currentTransform.transformX += dx / ImageSizeHelper.screenWidth
        currentTransform.transformY += dy / ImageSizeHelper.screenHeight
        val canvas = getActiveCanvas() ?: return
        val settings = TransformConverter.toTransformBean(currentTransform)
        ImageTransformApplier.applyTransform(imageTransformState, settings, ImageSizeHelper.screenHeight, ImageSizeHelper.screenWidth)
        canvas.bindPlayer(settings)
    }

    /**
     * Pushes the given settings straight to the canvas without touching currentTransform.
     */
    fun applyTransform(settings: CanvasSettingsParams) {
        val state = editPreviewApi.previewState().value ?: return
        val canvas = NleModelProvider.resolveEditorHolder(state)?.getClipCallback() ?: return
        canvas.bindPlayer(settings)
    }

    /**
     * Builds the crop frame in screen pixels, centered horizontally and around getContainerHeight
     * vertically. For a 1080-wide screen and a 900-wide frame, left is 90 and right is 990.
     */
    fun ensureCropInBounds() {
        val ratio = cropView.cropAreaRect
        val constraintRect = Rect()
        constraintRect.left = ImageSizeHelper.screenWidth / 2 - ratio.width() / 2
        constraintRect.right = ImageSizeHelper.screenWidth / 2 + ratio.width() / 2
        constraintRect.top = (getContainerHeight() - ratio.height() / 2).toInt()
        constraintRect.bottom = (getContainerHeight() + ratio.height() / 2).toInt()
        // Folds pending gestures into cropRect first, so the test below sees where the image is
        // now.
        fitCropRect()
        if (cropRect != null) {
            val rect = RectF(cropRect)
            // The image must cover the frame on all four sides, or the frame would show empty
            // area.
            val rectIsInside: Boolean = rect.top <= constraintRect.top && rect.bottom >= constraintRect.bottom && rect.left <= constraintRect.left && rect.right >= constraintRect.right
            if (!rectIsInside) {
                val originalScale = currentTransform.scale
                // Below fitScale, the image is first scaled up to fitScale about its own center,
                // and calcRect predicts the result. For example, scale 0.5 with fitScale 0.8 gives
                // a factor of 1.6.
                val shouldZoomIn = originalScale < fitScale
                val dstMat = Matrix()
                var calcRect: RectF
                if (shouldZoomIn) {
                    val scaleFactor = fitScale / originalScale
                    dstMat.postScale(scaleFactor, scaleFactor, (rect.left + rect.right) / 2f, (rect.top + rect.bottom) / 2f)
                    calcRect = RectF()
                    dstMat.mapRect(calcRect, rect)
                } else {
                    calcRect = rect
                }
                // Each delta moves the nearest uncovered edge onto the frame edge, and the left or
                // top edge is checked first. calcRect.left 120 against frame left 90 gives deltaX
                // -30.
                val shouldAnimateTranslateHorizontally = calcRect.left > constraintRect.left || calcRect.right < constraintRect.right
                val deltaX = if (!shouldAnimateTranslateHorizontally) 0.0f else if (calcRect.left > constraintRect.left) constraintRect.left - calcRect.left else constraintRect.right - calcRect.right
                val shouldAnimateTranslateVertically = calcRect.top > constraintRect.top || calcRect.bottom < constraintRect.bottom
                val deltaY = if (!shouldAnimateTranslateVertically) 0.0f else if (calcRect.top > constraintRect.top) constraintRect.top - calcRect.top else constraintRect.bottom - calcRect.bottom
                // Mutable holders let the update listener carry running values from one frame to
                // the next.
                val translateXRef = Ref.FloatRef()
                val translateYRef = Ref.FloatRef()
                val originalScaleRef = Ref.FloatRef()
                originalScaleRef.element = originalScale
                val animator = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(200L)
                animator.addUpdateListener(CropAnimationUpdateListener(
                    originalScaleRef,
                    this,
                    shouldZoomIn,
                    rect,
                    translateXRef,
                    translateYRef,
                    deltaX,
                    deltaY))
                // Clearing the field on end lets onClick accept taps again.
                animator.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        zoomAnimator = null
                    }
                })
                animator.start()
                this.zoomAnimator = animator
                // The animation does the correction, so nothing more is done here.
                return
            }
            val widthRatio = rect.width() / singleImageData!!.srcImageInfo.width
            val centerX = rect.centerX()
            val centerY = rect.centerY()
        }
    }

    fun setCropVisible(visible: Boolean, shouldApplyTransition: Boolean) {
        // Ignores requests while the mask transition is still running.
        if (transitionInProgress) return
        if (visible) {
            editPreviewApi.setPreviewWidgetsVisible(false, false, false, false)
            val parent = mParentScene as SceneHost?
            parent?.show(this)
            // Image data and mask are re-read on every open, so edits made elsewhere are picked
            // up.
            singleImageData = isolateClipEditApi.getCurrentImageData()
            cropOverlay = isolateClipEditApi.getCropMaskView()
            isolateClipEditApi.dismissScene("EditStickerScene")
            // Falls back to 1 so the crop view never gets a zero size.
            val imgWidth = singleImageData?.srcImageInfo?.width ?: 1
            val imgHeight = singleImageData?.srcImageInfo?.height ?: 1
            cropView.setSourceSize(imgWidth, imgHeight)
            // ratioMode -1 means no ratio was stored, so the default is used. The non-animated
            // selectRatio only updates the buttons and cropView.ratioMode.
            val targetRatio = if (singleImageData?.editImageInfo?.ratioMode == -1) computeDefaultRatio() else singleImageData?.editImageInfo?.ratioMode ?: 0
            selectRatio(targetRatio, false)
            if (singleImageData != null) {
                val imageRatio = singleImageData!!.srcImageInfo.imageRatio
                // Images that need the full ratio cannot use the original ratio or rotation, so
                // both buttons are disabled and the label is dimmed.
                val shouldUseFullRatio = ImageSizeHelper.shouldUseFullRatio(imageRatio)
                if (shouldUseFullRatio) {
                    originalRatioButton.isEnabled = false
                    rotateButton.isEnabled = false
                    originalRatioLabel.setTextColor(ThemeColorUtils.getColor(com.ss.android.ugc.tiktok.lite.R.attr.e9, requireSceneContext()))
                } else {
                    originalRatioButton.isEnabled = true
                    rotateButton.isEnabled = true
                    // Highlights the original label only when ratio 4 is the preselected one.
                    val attrColor = if (targetRatio == 4) com.ss.android.ugc.tiktok.lite.R.attr.zd else com.ss.android.ugc.tiktok.lite.R.attr.e7
                    originalRatioLabel.setTextColor(ThemeColorUtils.getColor(attrColor, requireSceneContext()))
                }
            }
            containerCenterY = ImageSizeHelper.screenHeight.toFloat() / 2
            ratioForced = false
            val layoutParams = rotateButton.layoutParams
            val ratioHeight = singleImageData?.srcImageInfo?.height ?: 1
            val ratioWidth = singleImageData?.srcImageInfo?.width ?: 1
            layoutParams.height = DpConverter.dpToPx(24).roundToInt()
            layoutParams.width = DpConverter.dpToPx(24).roundToInt()
            // Sizes the rotate icon to the image shape, starting from 24dp square. An exact 3:4
            // portrait such as 1200x1600 (4800 == 4800) gets a height of 32dp, an exact 4:3 gets a
            // width of 32dp, other portraits a height of 30dp and other landscapes a width of
            // 30dp.
            if (ratioWidth * 4 == ratioHeight * 3) {
                layoutParams.height = DpConverter.dpToPx(32).roundToInt()
            } else if (ratioWidth * 3 == ratioHeight * 4) {
                layoutParams.width = DpConverter.dpToPx(32).roundToInt()
            } else if (ratioHeight > ratioWidth) {
                layoutParams.height = DpConverter.dpToPx(30).roundToInt()
            } else if (ratioHeight < ratioWidth) {
                layoutParams.width = DpConverter.dpToPx(30).roundToInt()
            }
            isolateClipEditApi.setRecording(true)
            editPreviewApi.previewModeData().value = PreviewModes.cropMode()
        } else {
            val cropViewLocal: View = cropView
            val oldVisibility = cropViewLocal.visibility
            // 4 is View.INVISIBLE; the crop view and bottom bar are hidden before the transform
            // animates back.
            cropViewLocal.visibility = 4
            VisibilityAnimator.animateVisibility(oldVisibility, 4, cropViewLocal)
            ViewUtils.setVisibilityOrNull(4, bottomBar)
        }
        // fitScale depends on cropView.measuredHeight, so before the first layout the animation is
        // posted until after it.
        if (cropView.measuredHeight > 0) {
            animateCropTransform(visible, shouldApplyTransition)
        } else {
            HandlerHook.viewPost(cropView, Runnable { animateCropTransform(visible, shouldApplyTransition) })
        }
        // Cleared only by the transition's completion callback.
        transitionInProgress = true
        val localMaskView = maskView
        AnimationUtils.animateTransition(localMaskView, visible, localMaskView.height, View(requireSceneContext())) {
            transitionInProgress = false
        }
        imageCropViewModel.value.setInteractive(visible)
        editSecondPageState?.update { visible }
    }

    /**
     * Animates the canvas over 300 ms between crop space and edit space. Opening starts from the
     * saved canvas values and targets them multiplied by the crop-fit scale. Closing divides that
     * fit back out, starting from currentTransform on confirm (shouldApplyTransition) or from
     * initialTransform on cancel.
     */
    fun animateCropTransform(visible: Boolean, shouldApplyTransition: Boolean) {
        val srcImageInfo = singleImageData?.srcImageInfo ?: return
        singleImageData?.editImageInfo?.initializeScaleValueNLE
        val screenHeight = ImageSizeHelper.screenHeight
        val screenWidth = ImageSizeHelper.screenWidth
        val screenWidthF = screenWidth.toFloat()
        val screenHeightF = screenHeight.toFloat()
        val isWideImage = srcImageInfo.imageRatio >= screenWidthF / screenHeightF
        // Scale that fits the full-screen image into the crop area
        fitScale = if (srcImageInfo.imageRatio > cropView.cropAreaWidth.toFloat() / cropView.measuredHeight) {
            val imageWidth = if (!isWideImage) srcImageInfo.imageRatio * screenHeightF else screenWidthF
            cropView.cropAreaWidth.toFloat() / imageWidth
        } else {
            val imageHeight = if (isWideImage) screenWidthF / srcImageInfo.imageRatio else screenHeightF
            cropView.measuredHeight / imageHeight
        }
        val ratioMode = when {
            visible -> selectedRatioMode
            ratioForced -> selectedRatioMode
            singleImageData?.editImageInfo?.ratioMode == -1 -> computeDefaultRatio()
            else -> singleImageData?.editImageInfo?.ratioMode ?: -1
        }
        singleImageData?.editImageInfo?.canvasTransformParams?.scale
        if (ratioForced || singleImageData?.editImageInfo?.ratioMode != -1) {
            PreviewLayoutUtils.computeRatioScale(srcImageInfo.width, srcImageInfo.height, ratioMode)
        }
        if (ratioForced) {
            currentTransform.scale
            PreviewLayoutUtils.computeRatioScale(srcImageInfo.width, srcImageInfo.height, ratioMode)
        }
        // Cancels any running transform so two animators do not write the canvas at once.
        transformAnimator?.cancel()
        transformAnimator = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(300L)
        singleImageData?.editImageInfo?.initializeScaleValueNLE

        // Opening starts from the saved canvas scale; closing starts from the live scale.
        var startScale = currentTransform.scale
        if (visible) {
            startScale = (singleImageData?.editImageInfo?.canvasTransformParams?.scale ?: 1.0f) * 1.0f
        }
        val initialScale = singleImageData?.editImageInfo?.initializeScaleValueNLE ?: 1.0f
        // The fit is taken relative to the scale the image was first shown at.
        val fitRatio = fitScale / initialScale
        val currentScaleValue = currentTransform.scale
        val imageInfo = singleImageData?.srcImageInfo
        // Opening: saved scale × ratio scale (1 when the ratio is unset) × fitRatio, for example 1
        // × 1 × 0.926. Closing divides the same factors back out, so cancelling that example
        // returns 0.926 / (1 × 0.926) = 1.
        val targetScale = if (imageInfo != null) {
            val defaultRatioMode = if (singleImageData?.editImageInfo?.ratioMode == -1) {
                computeDefaultRatio()
            } else {
                singleImageData?.editImageInfo?.ratioMode ?: computeDefaultRatio()
            }
            if (visible) {
                val ratioScale = if (singleImageData?.editImageInfo?.ratioMode == -1) {
                    1.0f
                } else {
                    PreviewLayoutUtils.computeRatioScale(imageInfo.width, imageInfo.height, selectedRatioMode)
                }
                (singleImageData?.editImageInfo?.canvasTransformParams?.scale ?: 1.0f) * ratioScale * fitRatio
            } else {
                (if (shouldApplyTransition) {
                    currentScaleValue / (PreviewLayoutUtils.computeRatioScale(imageInfo.width, imageInfo.height, selectedRatioMode) * fitRatio)
                } else {
                    initialTransform.scale / (PreviewLayoutUtils.computeRatioScale(imageInfo.width, imageInfo.height, defaultRatioMode) * fitRatio)
                }) * 1.0f
            }
        } else {
            1.0f
        }

        var startX = currentTransform.transformX
        if (visible) {
            startX = (singleImageData?.editImageInfo?.canvasTransformParams?.transformX ?: 0.0f) * 1.0f
        }
        val fitScaleX = fitScale
        // Opening multiplies the saved X by fitScale and closing divides by it. Saved 0.1 with
        // fitScale 0.5 gives 0.05, and closing turns 0.05 back into 0.1.
        val normalizedX = if (visible) {
            singleImageData?.editImageInfo?.canvasTransformParams?.transformX ?: 0.0f
        } else {
            (if (shouldApplyTransition) currentTransform.transformX else initialTransform.transformX) / fitScaleX
        }
        val targetX = if (visible) normalizedX * fitScaleX else normalizedX * 1.0f

        var startY = currentTransform.transformY
        getContainerHeight()
        if (visible) {
            startY = (singleImageData?.editImageInfo?.canvasTransformParams?.transformY ?: 0.0f) * 1.0f + 0.0f
        }
        val fitScaleY = fitScale
        // Shift of the crop container center from containerCenterY as a fraction of screen height.
        // A center at 800 with 960 on a 1920-high screen gives about -0.083.
        val offsetY = (getContainerHeight() - containerCenterY) / ImageSizeHelper.screenHeight
        val normalizedY = if (visible) {
            singleImageData?.editImageInfo?.canvasTransformParams?.transformY ?: 0.0f
        } else {
            ((if (shouldApplyTransition) currentTransform.transformY else initialTransform.transformY) - offsetY) / fitScaleY
        }
        // Opening scales the saved Y and adds the container offset. Closing replaces this below
        // with the normalized value, so the offset is only removed.
        var targetY = normalizedY * fitScaleY + offsetY
        if (visible) {
            val rotation = singleImageData?.editImageInfo?.canvasTransformParams?.rotation ?: 0.0f
            val imageRatio = requireNotNull(singleImageData).srcImageInfo.imageRatio
            val screenWidthValue = ImageSizeHelper.screenWidth.toFloat()
            val screenHeightValue = ImageSizeHelper.screenHeight.toFloat()
            // Size of the image when fitted to the screen: wide images fill the width, tall ones
            // fill the height.
            val (imageWidth, imageHeight) = if (imageRatio >= screenWidthValue / screenHeightValue) {
                Pair(
                    ImageSizeHelper.screenWidth.toFloat(),
                    ImageSizeHelper.screenWidth.toFloat() / requireNotNull(singleImageData).srcImageInfo.imageRatio)
            } else {
                Pair(
                    screenHeightValue * requireNotNull(singleImageData).srcImageInfo.imageRatio,
                    ImageSizeHelper.screenHeight.toFloat())
            }
            val left = (ImageSizeHelper.screenWidth - imageWidth) / 2f
            val top = (ImageSizeHelper.screenHeight - imageHeight) / 2f
            val right = imageWidth + left
            val bottom = imageHeight + top
            // Starts from the screen-centered fitted image, then maps it by the target scale and
            // translation. cropRect then matches where the image lands, which ensureCropInBounds
            // relies on.
            cropRect = RectF(left, top, right, bottom)
            imageTransformState.rect = RectF(left, top, right, bottom)
            imageTransformState.pivotX = ImageSizeHelper.screenWidth / 2.0f
            imageTransformState.pivotY = getContainerHeight()
            imageTransformState.rotation = rotation
            // Both snapshots get the target, so cancelling later returns to exactly this state.
            for (params in arrayOf(initialTransform, currentTransform)) {
                params.scale = targetScale
                params.transformX = targetX
                params.transformY = targetY
                params.rotation = rotation
            }
            val matrix = Matrix()
            matrix.postScale(targetScale, targetScale, cropRect.centerX(), cropRect.centerY())
            matrix.postTranslate(ImageSizeHelper.screenWidth * targetX, ImageSizeHelper.screenHeight * targetY)
            // The transform state builds on its existing values rather than replacing them.
            imageTransformState.scale *= targetScale
            imageTransformState.translateX += ImageSizeHelper.screenWidth * targetX
            imageTransformState.translateY += ImageSizeHelper.screenHeight * targetY
            matrix.mapRect(cropRect)
        } else {
            targetY = 1.0f * normalizedY + 0.0f
        }
        // Both listeners receive the start and target values worked out above.
        transformAnimator?.addUpdateListener(
            CropTransformUpdateListener(this, startScale, targetScale, startX, targetX, startY, targetY, visible))
        transformAnimator?.addListener(
            CropTransformEndListener(visible, this, shouldApplyTransition, targetScale, targetX, targetY))
        transformAnimator?.start()
    }

    /**
     * Modes 0 to 4 are 9:16, 3:4, 1:1, 4:3 and original. Any other value, including the initial
     * -1, falls back to 9:16.
     */
    fun getRatioLabel(ratioMode: Int): TextView {
        return when (ratioMode) {
            0 -> ratio916Label
            1 -> ratio34Label
            2 -> ratio11Label
            3 -> ratio43Label
            4 -> originalRatioLabel
            else -> ratio916Label
        }
    }

    /**
     * Uses the same mapping and the same 9:16 fallback as getRatioLabel.
     */
    fun getRatioButton(ratioMode: Int): View {
        return when (ratioMode) {
            0 -> ratio916Button
            1 -> ratio34Button
            2 -> ratio11Button
            3 -> ratio43Button
            4 -> originalRatioButton
            else -> ratio916Button
        }
    }

    // Applies the pending gesture scale and translation to the crop rect
    fun fitCropRect() {
        // Scales about the rect's current center and then translates, then resets the deltas so
        // each gesture is applied once. A 100x100 rect with scale 2 and a +10 shift becomes
        // 200x200 on the same center moved 10 px.
        val matrix = Matrix()
        val scale = currentScale
        // Skips the identity scale.
        if (scale != 1.0f) {
            matrix.postScale(scale, scale, cropRect.centerX(), cropRect.centerY())
        }
        matrix.postTranslate(pendingTranslateX, pendingTranslateY)
        matrix.mapRect(cropRect)
        currentScale = 1.0f
        pendingTranslateX = 0.0f
        pendingTranslateY = 0.0f
    }

    fun selectRatio(ratioMode: Int, animated: Boolean) {
        val previousMode = selectedRatioMode
        // Reselecting the current mode does nothing and starts no animation.
        if (previousMode == ratioMode) return
        // On the first call the previous mode is -1, so the 9:16 button and label are reset
        // through the fallback.
        getRatioButton(previousMode).isSelected = false
        getRatioLabel(selectedRatioMode).apply {
            setTextColor(ThemeColorUtils.getColor(com.ss.android.ugc.tiktok.lite.R.attr.e7, requireSceneContext()))
            (this as TuxTextView).setTuxFont(61)
        }
        selectedRatioMode = ratioMode
        getRatioButton(ratioMode).isSelected = true
        getRatioLabel(selectedRatioMode).apply {
            setTextColor(ThemeColorUtils.getColor(com.ss.android.ugc.tiktok.lite.R.attr.zd, requireSceneContext()))
            (this as TuxTextView).setTuxFont(62)
        }
        val cropView = cropView
        val oldRatio = cropView.ratioMode
        cropView.ratioMode = ratioMode
        // Without animation only the frame's ratio mode changes, and cropRect is left alone.
        if (!animated) return
        cropView.cropAnimator?.cancel()
        // Start and end frames for the 342 ms morph between the old and new ratio.
        val crop = cropView.updateCropRect(oldRatio)
        val targetCrop = cropView.updateCropRect(ratioMode)
        val animator = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(342L)
        animator.setInterpolator(CropInterpolator())
        // Each edge is interpolated linearly by the animated fraction. Left going from 90 to 0 is
        // at 45 when the fraction is 0.5.
        animator.addUpdateListener { animation ->
            val fraction = animation.animatedFraction
            cropView.setCropAreaRect(
                Rect(
                    (crop.left + (targetCrop.left - crop.left) * fraction).toInt(),
                    (crop.top + (targetCrop.top - crop.top) * fraction).toInt(),
                    (crop.right + (targetCrop.right - crop.right) * fraction).toInt(),
                    (crop.bottom + (targetCrop.bottom - crop.bottom) * fraction).toInt()))
            cropView.invalidate()
        }
        animator.start()
        cropView.cropAnimator = animator
        // Posted so pending gesture deltas are folded into cropRect once the current message has
        // finished.
        HandlerHook.viewPost(cropView, Runnable { fitCropRect() })
    }

    /**
     * Builds a draggable panel with header and content layouts anchored at 190dp and adds it to
     * the root when the root exists. It then binds the crop views and buttons and attaches the
     * gesture handler.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val root = findViewById<ViewGroup>(com.ss.android.ugc.tiktok.lite.R.id.t3v)
        val context = requireSceneContext()
        val cv = SceneBuilder(context)
        cv.draggable = true
        cv.navBarStyle = NavBarStyle.NO_NAV_BAR
        cv.contentView = ViewUtils.inflate(ViewUtils.layoutInflater(context), com.ss.android.ugc.tiktok.lite.R.layout.d_4, root, false)
        cv.anchors = listOf(ItemInfo(DensityUtils.dpValue(190.0), 2))
        cv.headerView = ViewUtils.inflate(ViewUtils.layoutInflater(context), com.ss.android.ugc.tiktok.lite.R.layout.d_1, root, false)
        val ldo = PreviewHost(cv)
        root?.addView(ldo, -1, -1)

        maskView = requireViewById(com.ss.android.ugc.tiktok.lite.R.id.lv5)
        // The mask swallows every touch so nothing behind it reacts while cropping.
        maskView.setOnTouchListener { _, _ -> true }
        cropView = requireViewById(com.ss.android.ugc.tiktok.lite.R.id.ngc)

        ratio916Button = requireViewById(com.ss.android.ugc.tiktok.lite.R.id.s3k)
        ratio11Button = requireViewById(com.ss.android.ugc.tiktok.lite.R.id.s3e)
        ratio34Button = requireViewById(com.ss.android.ugc.tiktok.lite.R.id.s3g)
        ratio43Button = requireViewById(com.ss.android.ugc.tiktok.lite.R.id.s3i)

        originalRatioButton = requireViewById(com.ss.android.ugc.tiktok.lite.R.id.s3l)
        ViewUtils.bindClick(this, originalRatioButton)

        ViewUtils.bindClick(this, ratio916Button)
        ViewUtils.bindClick(this, ratio11Button)
        ViewUtils.bindClick(this, ratio34Button)
        ViewUtils.bindClick(this, ratio43Button)

        originalRatioLabel = requireViewById(com.ss.android.ugc.tiktok.lite.R.id.z8i)
        ratio916Label = requireViewById(com.ss.android.ugc.tiktok.lite.R.id.yv7)
        ratio34Label = requireViewById(com.ss.android.ugc.tiktok.lite.R.id.yfg)

        findViewById<View>(com.ss.android.ugc.tiktok.lite.R.id.t45)
        touchBlockerView = findViewById(com.ss.android.ugc.tiktok.lite.R.id.euh)

        ratio11Label = requireViewById(com.ss.android.ugc.tiktok.lite.R.id.yff)
        ratio43Label = requireViewById(com.ss.android.ugc.tiktok.lite.R.id.yfh)

        rotateButton = requireViewById(com.ss.android.ugc.tiktok.lite.R.id.sa_)

        ViewUtils.bindClick(this, requireViewById(com.ss.android.ugc.tiktok.lite.R.id.ykb))
        ViewUtils.bindClick(this, requireViewById(com.ss.android.ugc.tiktok.lite.R.id.zfq))

        bottomBar = requireViewById(com.ss.android.ugc.tiktok.lite.R.id.xmh)
        // The bottom bar uses the crop mask color, is sized to the cached height and swallows
        // touches.
        bottomBar.setBackgroundColor(GridCropView.MASK_COLOR)
        val params = bottomBar.layoutParams as ViewGroup.MarginLayoutParams
        params.height = ImageSizeHelper.cachedHeight
        ViewUtils.setLayoutParams(bottomBar, params)
        bottomBar.setOnTouchListener { _, _ -> true }

        touchBlockerView?.setOnTouchListener { _, _ -> true }

        // Icon-style ratio buttons get a tint and a stroked background at alpha 128 of 255, so it
        // is half transparent.
        val allButtons = listOf<View?>(
            getRatioButton(4),
            getRatioButton(0),
            getRatioButton(2),
            getRatioButton(1),
            getRatioButton(3),
        )
        for (view in allButtons) {
            if (view is TuxIconView) {
                view.setTintColorRes(com.ss.android.ugc.tiktok.lite.R.attr.z_)
                val builder = GradientDrawableBuilder()
                builder.strokeColorAttr = com.ss.android.ugc.tiktok.lite.R.attr.zc
                builder.strokeWidth = DpConverter.dpToPx(10)
                val drawable = builder.build(view.context)
                drawable.alpha = 128
                view.background = drawable
            }
        }

        avListenableActivityRegistry.onPreviewOpened(this)
        // Gestures on this container go to cropGestureListener.
        GestureHelper.create(requireSceneContext(), requireViewById<ViewGroup>(com.ss.android.ugc.tiktok.lite.R.id.if6), 0, 12)
            .addInteractItem(GestureInteractItem(0, cropGestureListener))
    }

    override fun onClick(v: View?) {
        // Taps are ignored while a bounds or ratio animation runs, so the transform cannot change
        // under it.
        if ((zoomAnimator?.isRunning == true) || clickBlocked) return
        val cropAnimator = cropView.cropAnimator
        if (cropAnimator?.isRunning == true) return
        when (v?.id) {
            // Cancel branch: closes without applying the edit, so the image returns to
            // initialTransform, then logs click_crop_cancel.
            com.ss.android.ugc.tiktok.lite.R.id.ykb -> {
                setCropVisible(false, false)
                val params = EventParams()
                params.putString("enter_from", "video_edit_page")
                params.putString("creation_id", model.creationId)
                params.putString("shoot_way", model.mShootWay)
                params.putString("content_source", model.avetParameter.contentSource)
                params.putString("content_type", model.avetParameter.contentType)
                params.putInt(1, "is_multi_content")
                params.putString("mix_type", "photo")
                EventTracker.trackEventAll("click_crop_cancel", params.eventMap)
            }
            // Confirm branch: records the chosen ratio, updates the mask when the ratio changed,
            // closes applying the edit, and logs click_crop_complete.
            com.ss.android.ugc.tiktok.lite.R.id.zfq -> {
                ratioForced = true
                val ratio = AspectHelper.ratioOf(selectedRatioMode)
                val data = singleImageData
                val crop = data?.editImageInfo
                if (data != null && crop != null) {
                    // Full screen is set for 9:16, or for original when that ratio needs the full
                    // ratio.
                    val shouldUseFullScreen = selectedRatioMode == 0 || (selectedRatioMode == 4 && ImageSizeHelper.shouldUseFullRatio(ratio))
                    crop.isFullScreen = shouldUseFullScreen
                }
                containerCenterY = ImageSizeHelper.screenHeight.toFloat() / 2
                // The overlay's crop and edit rects are recomputed only when the ratio changed or
                // the data is missing.
                if (singleImageData == null || crop == null || selectedRatioMode != crop.ratioMode) {
                    val overlay = cropOverlay
                    if (overlay != null && data != null) {
                        val aspectRatio = data.srcImageInfo.width.toFloat() / data.srcImageInfo.height
                        overlay.setCropRect(PreviewLayoutUtils.computeImageRect(ratio, mView.getWidth(), aspectRatio, mView.getHeight()))
                    }
                    cropOverlay?.setEditRect(isolateClipEditApi.computeCropRect(selectedRatioMode == 0, ratio))
                }
                // true makes animateCropTransform close from currentTransform instead of
                // initialTransform.
                setCropVisible(false, true)
                val params = EventParams()
                params.putString("enter_from", "video_edit_page")
                params.putString("creation_id", model.creationId)
                params.putString("shoot_way", model.mShootWay)
                params.putString("content_source", model.avetParameter.contentSource)
                params.putString("content_type", model.avetParameter.contentType)
                params.putInt(1, "is_multi_content")
                params.putString("mix_type", "photo")
                // Same mode-to-label mapping as getRatioButton; an unknown mode logs an empty
                // string.
                params.putString("size_type", when (selectedRatioMode) {
                    0 -> "9:16"
                    1 -> "3:4"
                    2 -> "1:1"
                    3 -> "4:3"
                    4 -> "original"
                    else -> ""
                })
                EventTracker.trackEventAll("click_crop_complete", params.eventMap)
            }
            // Each ratio button selects its mode with the animated frame morph.
            com.ss.android.ugc.tiktok.lite.R.id.s3e -> selectRatio(2, true)
            com.ss.android.ugc.tiktok.lite.R.id.s3i -> selectRatio(3, true)
            com.ss.android.ugc.tiktok.lite.R.id.s3k -> selectRatio(0, true)
            com.ss.android.ugc.tiktok.lite.R.id.s3g -> selectRatio(1, true)
            com.ss.android.ugc.tiktok.lite.R.id.s3l -> selectRatio(4, true)
            else -> {}
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ViewUtils.inflate(inflater, com.ss.android.ugc.tiktok.lite.R.layout.euz, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops pending handler work so nothing runs after the view is gone.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back closes the crop like cancel and consumes the event only while the scene is visible.
        if (keyCode == KeyEvent.KEYCODE_BACK && isVisible) {
            setCropVisible(false, false)
            return true
        }
        return false
    }

    override fun onPause() {
        super.onPause()
    }

    override fun <VM1 : JediViewModel<S1>, S1 : ViewState, R> withState(viewModel: VM1, block: (S1) -> R): R {
        // Passes the result of viewModel.bG2() to block and returns what block returns.
        return block(viewModel.bG2())
    }
}
