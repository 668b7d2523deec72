package app.ui

import Y.AUListenerS198S0200000_11
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ability.IPhotoSlidesAbility
import com.ss.android.ugc.aweme.feed.assem.music.InteractInfoMusicTitleAbility
import com.ss.android.ugc.aweme.feed.collection.common.ability.CommonCellAbility
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.isAdTraffic
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaCommonAbility
import com.ss.android.ugc.feed.platform.container.protocol.priority.BottomBarPriorityAbility
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS175S0000000_1
import kotlin.math.max

class InteractAreaAdjuster(
    val view: View,
    val disabled: Boolean,
    val params: VideoItemParams?,
    val compact: Boolean,
    val callback: BooleanCheck2,
) {
    val titleView = view.findViewById<TuxTextView>(R.id.k04)
    val coverContainer: ViewGroup = view.findViewById(R.id.ptz)
    val coverView: NestHeaderView = view.findViewById(R.id.uz5)
    val iconView: ImageView = view.findViewById(R.id.k03)
    val dismissIcon: ImageView = view.findViewById(R.id.n40)
    val interactView: CircularProgressView3 = view.findViewById(R.id.n42)
    val context: Context = view.context
    var animator: ValueAnimator? = null
    var aweme: Aweme? = null
    var pendingLayout: PendingAdjustLoadingViewData? = null
    var paused: Boolean = false
    val animationEnabled: Boolean = ConfigGateACV.isEnabled()
    var progress: Float = 10.0f
    val experimentValue: DeferredValue2 = LazyFactory2.createLazy(AFwS175S0000000_1.`get$arr$`(173))

    fun cancelAnimator() {
        animator?.removeAllUpdateListeners()
        animator?.cancel()
    }

    // Looks the ability up on the cell itself, then on the enclosing component's cell.
    private fun getAbility(abilityClass: Class<*>, component: CellComponent?): Ability? {
        if (component == null) return null
        if (component is CommonCellAbility) {
            val cellContext = component.getCellContext()
            if (cellContext != null) {
                val scope = AbilityScopes.of(cellContext)
                if (scope != null) {
                    val found = AbilityLookup.find(scope, abilityClass, null)
                    if (found != null) return found
                }
            }
        }
        val outer = if (component is NestedCellComponent) component.getOuterComponent() else null
        if (outer is CommonCellAbility) {
            val outerContext = outer.getCellContext() ?: return null
            val outerScope = AbilityScopes.of(outerContext) ?: return null
            return AbilityLookup.find(outerScope, abilityClass, null)
        }
        return null
    }

    fun doLayout(index: Int, bitmapWidth: Int, bitmapHeight: Int) {
        if (disabled) return
        if (paused) return
        val viewWidth = view.width
        val viewHeight = view.height
        if (viewWidth == 0 || viewHeight == 0) return

        val aweme = this.aweme
        val videoParams = params
        val component = videoParams?.component

        val musicTitleAbility =
            getAbility(InteractInfoMusicTitleAbility::class.java, component) as InteractInfoMusicTitleAbility?
        val showMusicTitle = musicTitleAbility != null && musicTitleAbility.isMusicTitleEnabled.not()

        val photoUtils = FeedPhotoUtils
        val bottomBarAbility =
            getAbility(BottomBarPriorityAbility::class.java, component) as BottomBarPriorityAbility?
        val bottomBarSpace = photoUtils.needsBottomBarSpace(videoParams, bottomBarAbility)
        val mixedPlaylist = photoUtils.isMixPlaylistItem(aweme, videoParams)

        val interactAreaInfo = FeedInteractionAreaInfo(context, aweme, showMusicTitle, bottomBarSpace, mixedPlaylist)

        val shouldAvoidPhotoMode = if (aweme != null) {
            val isPhoto = PhotoCheck.isPhotoContent(aweme)
            val adTraffic = aweme.isAdTraffic()
            if (isPhoto && !adTraffic) {
                PhotoModeAvoidanceHolder.setting.value as Boolean
            } else {
                false
            }
        } else {
            false
        }

        if (shouldAvoidPhotoMode) {
            val awemeId = aweme?.aid
            val cached = if (awemeId != null) {
                val cache = FeedLayoutHelper.getCache()
                val language = FeedLayoutHelper.getCacheLanguage(null, null)
                cache[awemeId, language, ""]
            } else {
                null
            }
            if (cached == null) {
                pendingLayout = PendingAdjustLoadingViewData(index, bitmapWidth, bitmapHeight)
                return
            }
        }

        val eventType = videoParams?.mEventType ?: ""
        val isMyProfile = videoParams?.isMyProfile ?: false
        val photoFeedInfo = PhotoModeInfoFactory.buildFeedInfo(aweme, eventType, isMyProfile)

        val isCompact = compact

        val interactAreaCommonAbility =
            getAbility(InteractAreaCommonAbility::class.java, component) as InteractAreaCommonAbility?
        val layoutResult = FeedLayoutHelper.computeLayout(
            context,
            photoFeedInfo,
            null,
            null,
            viewHeight,
            interactAreaInfo,
            false,
            isCompact,
            interactAreaCommonAbility,
            bottomBarAbility,
            1036,
        )

        val photoSlidesAbility = getAbility(IPhotoSlidesAbility::class.java, component) as IPhotoSlidesAbility?
        var photoState: FeedLayoutCallback? = null
        var finalLayout = layoutResult
        if (photoSlidesAbility != null) {
            photoState = photoSlidesAbility.getPhotoState()
            if (photoState != null) {
                photoState.setSize(viewWidth, viewHeight)
                val measured = photoState.measureWithAid(aweme?.aid, layoutResult, null, null)
                if (measured != null) {
                    finalLayout = measured
                }
            }
        }

        if (bitmapWidth == 0 || bitmapHeight == 0) return
        val toolbarHeight = FeedPhotoUtils.getToolbarHeight(DimensionUtils2.toPx(DpConverter2.dp(58)), context)
        val screenHeight = if (context != null) ScreenUtils3.getScreenHeight(context) else 0
        val photoInfo = PhotoModeInfoFactory.buildPhotoInfo(
            aweme,
            index,
            eventType,
            isMyProfile,
            finalLayout,
        )
        val cachedImage = FeedLayoutHelper.measureWithCache(
            finalLayout,
            bitmapWidth,
            bitmapHeight,
            viewWidth,
            viewHeight,
            toolbarHeight,
            screenHeight,
            photoInfo,
        )

        var translationY: Float = cachedImage.imageTranslationY.toFloat()
        val bias = cachedImage.bias * viewHeight.toFloat()
        translationY += (bias - viewHeight.toFloat()) / 2

        if (photoState != null && photoState.isEnable) {
            translationY += cachedImage.imageContainerMarginTop.toInt()

            interactView.ensureAttached()
            interactView.setTranslationX(0.0f)

            val coverLayoutParams = coverContainer.layoutParams
            val coverMargin = coverLayoutParams as? ViewGroup.MarginLayoutParams
            if (coverMargin != null) {
                coverMargin.topMargin = cachedImage.imageContainerMarginTop.toInt()
                ViewUtils5.applyMarginParams(coverMargin, coverContainer)
            }

            val imageScaleType = cachedImage.imageScaleType
            coverView.setScaleType(imageScaleType)
            val scaleMode = ScaleTypeMapper2.toScaleMode(imageScaleType)
            coverView.setActualImageScaleType(scaleMode)

            val bias2 = cachedImage.bias
            photoUtils.setConstraintBias(view as? ConstraintLayout, bias2)
        }

        interactView.ensureAttached()
        interactView.setTranslationY(translationY)

        if (PhotoWeakNetworkChecker.isWeakNetworkOptimized()) {
            syncIconsWithTranslation()
        }
    }

    fun updateInteractVisibility() {
        if (PhotoWeakNetworkChecker.isWeakNetworkOptimized()) {
            ViewUtils.hide(interactView)
            cancelAnimator()
            return
        }
        if (animationEnabled) {
            interactView.setProgressAnimated(100.0f, false)
            interactView.fadeOut(75L, 2)
            cancelAnimator()
            return
        }
        ViewUtils.hide(dismissIcon)
    }

    fun resetView(progressView: CircularProgressView3) {
        if (progress == 10.0f) {
            progressView.animateAlpha(0L, 2)
            progressView.progressVisible = true
            progressView.animating = false
            val p = progressView.parent
            if (p is ViewGroup) {
                p.clipChildren = false
            }
            progressView.postInvalidate()
        }
    }

    fun reset() {
        cancelAnimator()
        if (PhotoWeakNetworkChecker.isWeakNetworkOptimized()) {
            interactView.ensureAttached()
            interactView.setTranslationX(0.0f)
            interactView.ensureAttached()
            interactView.setTranslationY(0.0f)
            ViewUtils5.setIconTranslationX(iconView, 0.0f)
            ViewUtils5.setIconTranslationY(iconView, 0.0f)
            titleView?.let { ViewUtils5.setTitleTranslationX(it, 0.0f) }
            titleView?.let { ViewUtils5.setTitleTranslationY(it, 0.0f) }
            val views = arrayListOf<View>(interactView, iconView, titleView)
            for (view in views) {
                val params = view.layoutParams
                val marginParams = params as? ViewGroup.MarginLayoutParams
                if (marginParams != null) {
                    marginParams.bottomMargin = 0
                    ViewUtils5.applyMarginParamsTo(view, marginParams)
                }
            }
        }
        updateInteractVisibility()
        ViewUtils.hide(iconView)
        if (PhotoWeakNetworkChecker.isWeakNetworkOptimized()) {
            titleView?.let { ViewUtils.hide(it) }
        }
        progress = 10.0f
        interactView.setProgressAnimated(10.0f, false)
    }

    fun animateIn(progressView: CircularProgressView3) {
        if (progress != 10.0f) return
        ViewUtils5.setProgressAlpha(progressView, 1.0f)
        cancelAnimator()
        val animator = ValueAnimator.ofFloat(progress, max(progress, 65.0f))
        animator.duration = 1000L
        animator.addUpdateListener(AUListenerS198S0200000_11(this, progressView, 5))
        animator.start()
        this.animator = animator
    }

    fun syncIconsWithTranslation() {
        val translationX = interactView.getTranslationX()
        val translationY = interactView.getTranslationY()
        ViewUtils5.setIconTranslationX(iconView, translationX)
        ViewUtils5.setIconTranslationY(iconView, translationY)
        titleView?.let { ViewUtils5.setTitleTranslationX(it, translationX) }
        titleView?.let { ViewUtils5.setTitleTranslationY(it, translationY) }
    }

    fun layoutWhenReady(index: Int, bitmapWidth: Int, bitmapHeight: Int) {
        if (view.width > 0 && view.height > 0) {
            doLayout(index, bitmapWidth, bitmapHeight)
        } else if (view.isLaidOut && !view.isLayoutRequested) {
            doLayout(index, bitmapWidth, bitmapHeight)
        } else {
            view.addOnLayoutChangeListener(
                PendingAdjustLayoutListener(
                    this,
                    index,
                    bitmapWidth,
                    bitmapHeight,
                ),
            )
        }
    }
}
