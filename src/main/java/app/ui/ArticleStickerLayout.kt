/*
 * Hosts the editing layer for an article sticker, with two views drawn from the same model type: a
 * preview view inside a top container and a separate animation view that flies between the saved
 * position on the canvas and the preview. Each view reads its own MutableStateHolder, so
 * visibility, container height and brand assets change by posting copies of the model rather than
 * by touching the views. animateEnter and animateExit swap which of the two views is visible, run
 * an AnimatorSet over the animation view and the overlay's alpha, and settle the visibility when
 * the set ends. updateLayoutHeight resizes the preview container when a bottom panel changes
 * height, and applyAssetConfig pushes the same asset fields into both holders and the saved model.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout

import androidx.lifecycle.LifecycleOwner

import com.ss.android.ugc.aweme.ogc.news.sticker.common.ArticleStickerConfigResponse
import com.ss.android.ugc.aweme.ogc.news.sticker.common.ArticleStickerStorage
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.article.ArticleStickerModel
import com.ss.android.ugc.tiktok.lite.R

/**
 * translateYProvider is called at each enter and exit, and its value is added to the saved
 * translateY, so it must give the current panel offset at the moment of the call.
 */
class ArticleStickerLayout(
    context: Context,
    val stickerId: String,
    val lifecycleOwner: LifecycleOwner,
    val services: StickerServices,
    val stickerCallbacks: StickerEditCallbacks,
    val translateYProvider: () -> Float,
) : FrameLayout(context, null, 0) {

    /**
     * Resolved lazily on first use in fitStickerToPreview, which needs its bottom bound and its
     * clamping of position and scale.
     */
    private val borderLineService by lazy { services.boundsController }
    val landscapeService by lazy { services.landscapeService }

    /**
     * The sticker as placed on the canvas: the start pose of the enter flight and the end pose of
     * the exit flight, and rewritten by applyAssetConfig.
     */
    val savedModelHolder = ValueHolder<ArticleStickerModel>(ArticleStickerModel.EMPTY)
    /**
     * Starts hidden at scale 1 and alpha 1 with every content field null.
     */
    val previewStateHolder = MutableStateHolder(
        ArticleStickerModel(
            BaseStickerModel(scale = 1f, visible = false, alpha = 1f),
            null, null, null, null, null, null, null, null, null
        )
    )
    /**
     * Although lazy, it is created during init, when it is added to previewContainer.
     */
    private val previewStickerView by lazy {
        ArticleStickerView(context).apply {
            bind(previewStateHolder, lifecycleOwner, stickerId, StickerType.ARTICLE, forcePreview = true)
        }
    }
    /**
     * Kept apart from the preview state so the flying view can be shown, hidden and moved without
     * changing what the preview shows.
     */
    val animStateHolder = MutableStateHolder(
        ArticleStickerModel(
            BaseStickerModel(id = 114, type = StickerType.ARTICLE),
            null, null, null, null, null, null, null, null, null
        )
    )
    val animStickerView by lazy {
        ArticleStickerView(context).apply {
            bind(animStateHolder, lifecycleOwner, stickerId, StickerType.ARTICLE, forcePreview = true)
        }
    }
    /**
     * Both are assigned in init from the inflated layout, so they are set before any other method
     * can run.
     */
    val overlayView: View
    val previewContainer: FrameLayout
    var editListener: StickerEditListener? = null
    /**
     * Only the height animator from updateLayoutHeight is stored here, so a new resize can cancel
     * the previous one.
     */
    var currentAnimator: Animator? = null
    var pendingCallback: ArticleStickerHost? = null

    /**
     * Gives the flying view's translationY for the preview pose as the gap between the two
     * centers; e.g. container top 100 and bottom 500 with layout top 0 and bottom 1600 gives 300 -
     * 800 = -500.
     */
    private fun getPreviewStickerTranslationYForAnimView(): Float {
        val previewCenterY = (previewContainer.top + previewContainer.bottom) / 2f
        val myCenterY = (top + bottom) / 2f
        return previewCenterY - myCenterY
    }

    /**
     * Turns the saved translateY plus the panel offset into an offset from this layout's on-screen
     * center; e.g. saved 900, panel -100, layout at screen y 0 with height 1600 gives 800 - 800 =
     * 0.
     */
    private fun getSavedStickerTranslationYForAnimView(): Float {
        val savedModel = savedModelHolder.get()
        val panelAdjustment = translateYProvider()
        val actualTranslateY = panelAdjustment + savedModel.baseStickerModel.translateY
        val myLocation = IntArray(2)
        getLocationOnScreen(myLocation)
        val myCenterY = (myLocation.getOrNull(1) ?: 0) + height / 2f
        return actualTranslateY - myCenterY
    }

    init {
        // The anim view is added after inflation, so it draws above the inflated children,
        // including the preview container.
        val view = inflateView(layoutInflaterOf(context), R.layout.o3, this, true)
        overlayView = view.findViewById(R.id.r3s)
        previewContainer = view.findViewById(R.id.vh2)
        val statusBarHeight = ScreenUtils.getStatusBarHeight(context)
        val extraOffset = dimen(DpConverter.dpToPx(8))
        // The top margin is the status bar height plus 8 dp, and updateLayoutHeight reads it back
        // when it computes the target height.
        previewContainer.setTopMargin(statusBarHeight + extraOffset)
        previewContainer.addView(previewStickerView)
        addView(animStickerView)
    }

    fun updateLayoutHeight(newHeight: Int, bottomOffset: Int) {
        val screenHeight = ScreenUtils.getScreenHeight(context)
        // At 100 dp or less nothing is resized, but the call is still logged below.
        if (newHeight > dimen(DpConverter.dpToPx(100))) {
            val topMargin = (previewContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
            val oldHeight = previewContainer.layoutParams.height
            // E.g. screen 2400, panel 1000, bottom offset 100 and top margin 120 give a target of
            // 1180 px.
            val targetHeight = screenHeight - newHeight - bottomOffset - topMargin

            // Both states get the same containerHeight, so the preview view and the flying view
            // lay out against one height.
            previewStateHolder.post({
                it.copy(baseStickerModel = it.baseStickerModel.copy(containerHeight = targetHeight))
            }, true)
            animStateHolder.post({
                it.copy(baseStickerModel = it.baseStickerModel.copy(containerHeight = targetHeight))
            }, true)

            // The first resize from MATCH_PARENT is set at once, since animating from its value of
            // -1 would pass through meaningless heights; later resizes animate over 150 ms from
            // the current height.
            if (oldHeight == LayoutParams.MATCH_PARENT) {
                previewContainer.layoutParams.let { lp ->
                    if (lp.height != targetHeight) {
                        lp.height = targetHeight
                        previewContainer.applyLayoutParams(lp)
                    }
                }
            } else {
                // Cancels a running resize so two animators never write the container height at
                // once.
                currentAnimator?.cancel()
                currentAnimator = ValueAnimator.ofInt(oldHeight, targetHeight).apply {
                    duration = 150
                    addUpdateListener { animator ->
                        previewContainer.layoutParams.let { lp ->
                            lp.height = animator.animatedValue as Int
                            previewContainer.applyLayoutParams(lp)
                        }
                    }
                    start()
                }
            }
        }
        AdjustPreviewLayoutLog(newHeight, bottomOffset)
    }

    /**
     * Starts from the bottom bound or from the model's translateY and lets the bounds controller
     * clamp with the preview view's measured size, which is 0 before layout. Only translateX,
     * translateY and scale are taken from the result; every other field of the input model, its
     * width and height among them, is kept.
     */
    fun fitStickerToPreview(model: BaseStickerModel, useBottomBound: Boolean): BaseStickerModel {
        val borderLineService = borderLineService
        val width = previewStickerView.width
        val height = previewStickerView.height
        val initialY = if (useBottomBound) borderLineService.getBottomBound() else model.translateY
        val fitted = borderLineService.clampWithRetry(
            model.copy(width = width, height = height, translateY = initialY)
        ) { }
        return model.copy(
            translateX = fitted.translateX,
            translateY = fitted.translateY,
            scale = fitted.scale
        )
    }

    fun animateEnter() {
        // Listeners learn whether an article sticker exists before any animation starts.
        editListener?.onStateChanged(hasArticleSticker())
        // End state shared by both branches: preview shown, animation view hidden.
        val callback = {
            previewStateHolder.applyVisibility(true)
            animStateHolder.applyVisibility(false)
        }
        if (hasNoArticleSticker()) {
            // No sticker placed yet: slide the preview in
            previewStateHolder.applyVisibility(true)
            animStateHolder.applyVisibility(false)
            val previewView = previewStickerView
            val overlay = overlayView
            AnimatorSet().apply {
                // The preview rises from half its own height below its rest while the overlay
                // fades in; a 400 px tall view starts at translationY 200.
                duration = 300
                playTogether(
                    listOf(
                        ObjectAnimator.ofFloat(previewView, "translationY", previewView.height / 2f, 0f),
                        ObjectAnimator.ofFloat(overlay, "alpha", 0f, 1f)
                    )
                )
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        callback.invoke()
                    }
                })
                start()
            }
        } else {
            // Move the placed sticker from its saved position to the preview
            previewStateHolder.applyVisibility(false)
            animStateHolder.applyVisibility(true)
            val animView = animStickerView
            val overlay = overlayView
            // Both poses are in the flying view's translation space: the saved model and the
            // preview model each get their translateY shifted to an offset from this layout's
            // center.
            val savedModel = savedModelHolder.get().baseStickerModel
            val savedTranslationYForAnim = getSavedStickerTranslationYForAnimView()
            val savedForAnim = savedModel.copy(translateY = savedTranslationYForAnim)
            val previewState = previewStateHolder.state.baseStickerModel
            val previewTranslationYForAnim = getPreviewStickerTranslationYForAnimView()
            val previewForAnim = previewState.copy(translateY = previewTranslationYForAnim)
            AnimatorSet().apply {
                playTogether(
                    ObjectAnimator.ofFloat(animView, "translationX", savedForAnim.translateX, previewForAnim.translateX),
                    ObjectAnimator.ofFloat(animView, "translationY", savedForAnim.translateY, previewForAnim.translateY),
                    ObjectAnimator.ofFloat(animView, "scaleX", savedForAnim.scale, previewForAnim.scale),
                    ObjectAnimator.ofFloat(animView, "scaleY", savedForAnim.scale, previewForAnim.scale),
                    ObjectAnimator.ofFloat(animView, "rotation", savedForAnim.rotation, previewForAnim.rotation),
                    ObjectAnimator.ofFloat(overlay, "alpha", 0f, 1f)
                )
                // Runs 500 ms, longer than the 300 ms slide used when no sticker is placed.
                duration = 500
                interpolator = EaseOutBackInterpolator.create()
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        callback.invoke()
                    }
                })
                start()
            }
        }
    }

    /**
     * @param immediate 为 true 时动画贴纸不做淡出
     */
    fun animateExit(immediate: Boolean) {
        // Any pending host work is cancelled first, with null passed to cancel.
        pendingCallback?.cancel(null)
        // The exit runs the enter flight in reverse: preview hidden at once, animation view shown
        // and moved from the preview pose back to the saved pose.
        previewStateHolder.applyVisibility(false)
        animStateHolder.applyVisibility(true)
        val animView = animStickerView
        val overlay = overlayView
        val previewModel = previewStateHolder.state.baseStickerModel
        val previewTranslationY = getPreviewStickerTranslationYForAnimView()
        val previewForAnim = previewModel.copy(translateY = previewTranslationY)
        val savedModel = savedModelHolder.get().baseStickerModel
        val savedTranslationYForAnim = getSavedStickerTranslationYForAnimView()
        val savedForAnim = savedModel.copy(translateY = savedTranslationYForAnim)
        val animators = mutableListOf<Animator>(
            ObjectAnimator.ofFloat(animView, "translationX", previewForAnim.translateX, savedForAnim.translateX),
            ObjectAnimator.ofFloat(animView, "translationY", previewForAnim.translateY, savedForAnim.translateY),
            ObjectAnimator.ofFloat(animView, "scaleX", previewForAnim.scale, savedForAnim.scale),
            ObjectAnimator.ofFloat(animView, "scaleY", previewForAnim.scale, savedForAnim.scale),
            ObjectAnimator.ofFloat(animView, "rotation", previewForAnim.rotation, savedForAnim.rotation),
            ObjectAnimator.ofFloat(overlay, "alpha", 1f, 0f)
        ).apply {
            // With no article sticker on the canvas, the fade means the flying view vanishes
            // rather than resting at the saved model's pose.
            if (hasNoArticleSticker() && !immediate) {
                add(ObjectAnimator.ofFloat(animView, "alpha", 1f, 0f))
            }
        }
        AnimatorSet().apply {
            duration = 300
            playTogether(animators)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Only the animation view is hidden at the end; the preview already stays
                    // hidden from the start of the exit.
                    animStateHolder.applyVisibility(false)
                }
            })
            interpolator = LinearInterpolator()
            start()
        }
    }

    fun hasNoArticleSticker(): Boolean {
        return !hasArticleSticker()
    }

    fun hasArticleSticker(): Boolean {
        // Scans the service's sticker list on each call, and any sticker of ARTICLE type counts,
        // however many there are.
        return services.stickers.firstOrNull { it.stickerType == StickerType.ARTICLE } != null
    }

    /**
     * The three asset fields go to both view states, while the saved model is rebuilt through
     * ArticleStickerStorage.applyBrandIconToModel with a tag string rather than copied field by
     * field.
     */
    fun applyAssetConfig(config: ArticleStickerConfigResponse.ArticleStickerAssetConfig) {
        previewStateHolder.post({ state ->
            state.copy(
                brandIconLight = config.badgeLight,
                brandIconDark = config.badgeDark,
                keywordGradientDark = config.keywordGradientDark
            )
        }, true)
        animStateHolder.post({ state ->
            state.copy(
                brandIconLight = config.badgeLight,
                brandIconDark = config.badgeDark,
                keywordGradientDark = config.keywordGradientDark
            )
        }, true)
        val currentSavedModel = savedModelHolder.get()
        val updatedSavedModel = ArticleStickerStorage.applyBrandIconToModel(currentSavedModel, "Edit-savedModel", config)
        savedModelHolder.set(updatedSavedModel)
    }

    companion object {

        @JvmStatic
        fun MutableStateHolder<ArticleStickerModel>.applyVisibility(visible: Boolean) {
            // Only baseStickerModel.visible changes; copy carries every other field of the current
            // state over, and the flag is true as in every other post in this class.
            post({ it.copy(baseStickerModel = it.baseStickerModel.copy(visible = visible)) }, true)
        }

    }
}
