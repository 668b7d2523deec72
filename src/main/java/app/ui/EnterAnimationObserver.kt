/*
 * Reacts to each change of the observed value by building the full-page enter animation from the
 * controller's host views and live data. The fragment-view path sets fixed heights, hides the
 * stickers and adds a content fade to the set. The other path first styles backgrounds, corner
 * radii, transition names and cached bitmaps. It then gathers height, colour and alpha animators
 * onto one AnimatorSet, anchored on the animated view's height animator. Controller state is
 * shared across calls: animatorSet is cancelled and replaced, and viewModel.animationRunning is
 * raised during preparation. In swipe-enter mode the set is not started here; work is posted to
 * the main looper or deferred until enterComplete or a 1000 ms timeout, and otherwise the set
 * starts at once with a decelerating interpolator.
 */
package app.ui

import Y.AAListenerS61S0110000_11
import Y.ARunnableS51S0300000_11
import Y.ARunnableS96S0100000_11
import Y.AUListenerS246S0100000_11
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Build
import android.os.Looper
import android.view.RoundedCorner
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.Observer
import com.bytedance.als.extensions.LIZ
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.service.IPostModeService
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS538S0100000_11

/**
 * Observer that sets up and runs the enter animation when notified.
 */
class EnterAnimationObserver<T>(
    private val controller: FullPageEnterAnimator
) : Observer<T> {

    /**
     * The emitted value itself is never read, so every emission, even one repeating the previous
     * value, rebuilds the animation from scratch.
     */
    override fun onChanged(value: T) {
        PostModeTimeLogger.mark("show_enter_animation")
        controller.apply {
            if (useFragmentView) {
                host.hostContext()
                // Only the first height of the pair is used on this path, and the height animator
                // below receives it as both of its height arguments.
                val heights = getTargetHeights(true)
                val startHeight = heights.first

                // The larger of the configured card height and the resolved minimum wins. For
                // example, 300 and 420 give 420f, which is truncated by toInt when applied as a
                // layout height.
                val minHeightPx = FeedPhotoUtils.minCardHeight.coerceAtLeast(FeedPhotoUtils.resolveMinHeight()).toFloat()
                // On this path the running flag is raised before any view is changed.
                host.viewModel.animationRunning.value = true

                // Both sticker containers are hidden for the enter animation. A missing top or
                // bottom container, or a missing sticker view inside it, is skipped silently.
                host.getTopContainer()?.let {
                    it.findViewById<AddYoursStickerContainer>(R.id.qwk)?.let { sticker ->
                        ViewProxies.setViewVisibility(sticker, View.GONE)
                    }
                }
                host.getBottomContainer()?.let {
                    it.findViewById<AddYoursStickerContainer>(R.id.qwl)?.let { sticker ->
                        ViewProxies.setViewVisibility(sticker, View.GONE)
                    }
                }

                // The previous set is cancelled before being replaced, so an older set cannot keep
                // driving the same views. The new set stays empty until play and with add to it.
                animatorSet?.cancel()
                animatorSet = AnimatorSet()

                val targetView = getAnimatedView()
                val builder = targetView?.let { view ->
                    val heightAnimator = createHeightAnimator(view, startHeight, startHeight)
                    // play returns the AnimatorSet.Builder anchored on the height animator, and
                    // each later with call adds an animator that starts together with it. With no
                    // animated view or no height animator, builder is null and all of those with
                    // calls are skipped.
                    val builder = heightAnimator?.let { animatorSet?.play(it) }
                    if (isSwipeEnterEnabled()) {
                        ViewProxies.setViewAlpha(view, 1.0f)
                    }
                    builder
                }

                // On this path the fake view is collapsed to height 0 at once, but only when a
                // full page height above 0 has been recorded.
                if (FeedPhotoUtils.fullPageHeight > 0) {
                    host.rootView?.findViewById<FrameLayout>(R.id.xo7)?.let { fakeView ->
                        val params = fakeView.layoutParams as? ViewGroup.MarginLayoutParams
                        // params is null when the view's layout params are not MarginLayoutParams,
                        // and the height is then not set.
                        params?.height = 0
                        ViewProxies.applyLayoutParams(fakeView, params)
                    }
                }

                // Set background for enter animation
                host.contentView?.findViewById<View>(R.id.rbs)?.setBackgroundColor(getBackgroundColor())

                host.rootView?.findViewById<FrameLayout>(R.id.dzf)?.let { rootContainer ->
                    val params = rootContainer.layoutParams as? ViewGroup.MarginLayoutParams
                    // The root container gets the truncated minimum height; 648.7f becomes 648.
                    params?.height = minHeightPx.toInt()
                    ViewProxies.applyLayoutParams(rootContainer, params)
                }

                // Set icon alpha
                val icon = if (useFragmentView) host.getFullIcon() else host.getDefaultIcon()
                icon?.let { ViewProxies.setIconAlpha(it, 1.0f) }

                // Set content layout alpha
                getContentLayout()?.let { contentLayout ->
                    if (isSwipeEnterEnabled()) {
                        ViewProxies.setLayoutAlpha(contentLayout, 1.0f)
                    } else {
                        // Without swipe enter, the content layout fades from 0 to 1 over 300 ms
                        // alongside the height animator. If builder is null, this fade is created
                        // but never added to the set.
                        val animator = ObjectAnimator.ofFloat(contentLayout, View.ALPHA, 0f, 1f)
                        animator.duration = 300
                        FullPageEnterAnimator.setAnimatorTiming(animator)
                        builder?.with(animator)
                    }
                }

                LIZ(this, ARunnableS96S0100000_11(this, 202))
            } else {
                val context = host.hostContext()
                // This branch prepares backgrounds, corner radii, transition names and cached
                // bitmaps first, then collects the animators into the set.
                val heights = getTargetHeights(false)
                val startHeight = heights.first
                // The animated view's height animator below is given endHeight first and
                // startHeight second, the reverse of the pair's order.
                val endHeight = heights.second
                val fullPageHeight = FeedPhotoUtils.fullPageHeight.toFloat()
                // This is a var because the navigation bar height may be added below. On SDK 34
                // with 600 and a 48 px bar, the root container later gets 648.
                var minHeightPx = FeedPhotoUtils.minCardHeight.coerceAtLeast(FeedPhotoUtils.resolveMinHeight()).toFloat()
                // If the dimension lookup throws, a 44 dp fallback converted to pixels is used.
                // imageHeight later pads the player view and sets the range of the padding view's
                // height animator.
                val imageHeight = try {
                    context.resources.getDimension(R.dimen.acd)
                } catch (e: Exception) {
                    DpConverter.toPx(44).toFloat()
                }
                if (isFullPageEnabled()) {
                    val sdkInt = Build.VERSION.SDK_INT
                    // From SDK 35 the navigation bar height is added only when preview animation
                    // is enabled; below 35 it is always added once full page is enabled.
                    if (sdkInt >= 35) {
                        if (isPreviewAnimEnabled()) {
                            minHeightPx += ScreenUtils.com_ss_android_ugc_aweme_shortvideo_ScreenUtils_com_ss_android_ugc_tiktok_tools_performance_lancet_SearchPreloadLancet_getNavigationBarHeight(host.hostContext()).toFloat()
                        }
                    } else {
                        minHeightPx += ScreenUtils.com_ss_android_ugc_aweme_shortvideo_ScreenUtils_com_ss_android_ugc_tiktok_tools_performance_lancet_SearchPreloadLancet_getNavigationBarHeight(host.hostContext()).toFloat()
                    }
                    // The background and corner setup runs under the same condition that added the
                    // navigation bar height above.
                    if (sdkInt < 35 || isPreviewAnimEnabled()) {
                        val isDark = ThemeUtils.isDarkTheme(host.hostContext()) && FloatFeatureFlags.isFloatEnabled()
                        val bg = if (isDark) R.attr.yy else R.attr.yw
                        val topRight: Float
                        val topLeft: Float
                        val bottomRight: Float
                        val bottomLeft: Float
                        // RoundedCorner needs API 31, so older devices use the configured card
                        // radius on the top corners. The bottom corners get it too, unless the
                        // transparent card background flag sets them to 0.
                        if (sdkInt < 31) {
                            val radius = DpConverter.toPx(ExploreCardCornerRadius.radius).toFloat()
                            val bottomRadius = if (ExploreCardBackgroundHolder.exploreCardTransparentBgEnabled) 0f else radius
                            topRight = radius
                            topLeft = radius
                            bottomRight = bottomRadius
                            bottomLeft = bottomRadius
                        } else {
                            // From API 31 the radii follow the display's rounded corners. Missing
                            // insets, or a corner the display lacks, give 0 for that corner.
                            val insets = host.activity.window.decorView.rootWindowInsets
                            topRight = insets?.getRoundedCorner(RoundedCorner.POSITION_TOP_RIGHT)?.radius?.toFloat() ?: 0f
                            topLeft = insets?.getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT)?.radius?.toFloat() ?: 0f
                            bottomRight = insets?.getRoundedCorner(RoundedCorner.POSITION_BOTTOM_RIGHT)?.radius?.toFloat() ?: 0f
                            bottomLeft = insets?.getRoundedCorner(RoundedCorner.POSITION_BOTTOM_LEFT)?.radius?.toFloat() ?: 0f
                        }
                        host.findView(R.id.view_pager)?.let { vp ->
                            val drawable = GradientDrawableBuilder().apply {
                                topRightRadius = topRight
                                topLeftRadius = topLeft
                                bottomRightRadius = bottomRight
                                bottomLeftRadius = bottomLeft
                                colorAttr = bg
                            }.build(vp.context)
                            vp.setBackground(drawable)
                            // With the flag on, the view pager clips its drawing to its
                            // background's outline, so its content follows the rounded corners.
                            if (AbTestFlags.isClipOutlineEnabled()) {
                                vp.clipToOutline = true
                            }
                        }
                        // Dark here requires both the dark theme and the float feature flag. Only
                        // then does the image container get a rounded R.attr.yx background;
                        // otherwise the container and its child are made transparent.
                        if (isDark) {
                            host.contentView?.findViewById<View>(R.id.j4y)?.let { imageContainer ->
                                if (sdkInt < 31) {
                                    val cornerRadius = DpConverter.toPx(ExploreCardCornerRadius.radius).toFloat()
                                    val drawable = GradientDrawableBuilder().apply {
                                        topRightRadius = cornerRadius
                                        topLeftRadius = cornerRadius
                                        colorAttr = R.attr.yx
                                    }.build(imageContainer.context)
                                    imageContainer.setBackground(drawable)
                                } else {
                                    // Only the top corners get radii on this path, taken from the
                                    // display; a missing corner leaves that radius null.
                                    val deco = host.activity.window.decorView.rootWindowInsets
                                    val topRightCorner = deco?.getRoundedCorner(RoundedCorner.POSITION_TOP_RIGHT)
                                    val topLeftCorner = deco?.getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT)
                                    val drawable = GradientDrawableBuilder().apply {
                                        topRightRadius = topRightCorner?.radius?.toFloat()
                                        topLeftRadius = topLeftCorner?.radius?.toFloat()
                                        colorAttr = R.attr.yx
                                    }.build(imageContainer.context)
                                    imageContainer.setBackground(drawable)
                                }
                                imageContainer.findViewById<View>(R.id.vee)?.setBackgroundColor(0)
                            }
                        } else {
                            host.contentView?.findViewById<View>(R.id.j4y)?.let { imageContainer ->
                                imageContainer.setBackgroundColor(0)
                                imageContainer.findViewById<View>(R.id.vee)?.setBackgroundColor(0)
                            }
                        }
                        // Colour 0 is fully transparent ARGB, so these three views lose their own
                        // background fill.
                        getContentLayout()?.setBackgroundColor(0)
                        host.rootView?.findViewById<View>(R.id.dzf)?.setBackgroundColor(0)
                        host.rootView?.findViewById<View>(R.id.qv8)?.setBackgroundColor(0)
                    }
                    // Transition names are built from the item's aid plus a fixed suffix. Shared
                    // element transitions pair views only by equal names, so each suffix must stay
                    // equal to the name of the view it pairs with.
                    if (isPreviewAnimEnabled()) {
                        host.findView(R.id.view_pager)?.let { vp ->
                            vp.transitionName = StringBuilderUtils.release(StringBuilderUtils.newBuilder().append(host.aweme?.aid).append("_container"))
                        }
                    }

                    // Each child below is handled only if it is found. The player view's top
                    // padding is the top inset plus imageHeight, so 90 and 132 give 222, and its
                    // layout height starts at startHeight.
                    host.findView(R.id.h2r)?.let { photoContainer ->
                        photoContainer.findViewById<ImageView>(R.id.h2o)?.let { playerView ->
                            playerView.setRtlPadding(0, (PostModeLayoutUtils.getTopInset(host.activity) + imageHeight).toInt(), 0, 0)
                            // Set initial height
                            playerView.getLayoutParams().height = startHeight.toInt()

                            // Photo mode: cached bitmap
                            val bmp = PhotoModeBitmapCache.takeCachedBitmap()
                            if (bmp != null) {
                                // A cached bitmap with width 0 or less returns from onChanged
                                // entirely. The running flag, the new animator set and every later
                                // step are then skipped.
                                if (bmp.width <= 0) {
                                    return
                                }
                                // With validation off, any bitmap of positive width is shown. With
                                // it on, the height must also be positive and the bitmap must not
                                // be recycled.
                                if (!BitmapValidation.isEnabled() || bmp.height > 0 && !bmp.isRecycled) {
                                    playerView.setImageBitmap(bmp)
                                }
                            }
                        }
                        photoContainer.findViewById<ImageView>(R.id.h39)?.let { fadeOut ->
                            fadeOut.transitionName = StringBuilderUtils.release(StringBuilderUtils.newBuilder().append(host.aweme?.aid).append("_tag_fade_out"))
                            // The bitmap is read before the cache field may be cleared, so this
                            // call still shows it even when the service asks for release.
                            val bmp = PhotoModeBitmapCache.fadeOutBitmap
                            val service = pluggableSpi(IPostModeService::class.java)
                            if (service != null && service.shouldReleaseCachedBitmaps()) {
                                PhotoModeBitmapCache.fadeOutBitmap = null
                            }
                            // Unlike the player path, a bad width here only skips the image rather
                            // than returning.
                            if (bmp != null && (!BitmapValidation.isEnabled()
                                        || bmp.height > 0 && bmp.width > 0 && !bmp.isRecycled)) {
                                fadeOut.setImageBitmap(bmp)
                            }
                        }
                        photoContainer.findViewById<View>(R.id.h2q)?.let { textContainer ->
                            if (!isPreviewAnimEnabled()) {
                                textContainer.transitionName = StringBuilderUtils.release(StringBuilderUtils.newBuilder().append(host.aweme?.aid).append("_text_item_fade_out"))
                            }
                            val params = host.detailParams
                            // A dark background requested by the explore card params, or dark mode
                            // for the event type, gives the text container the R.attr.yw colour
                            // resolved under the R.style.x2 theme. A colour that does not resolve
                            // leaves the background untouched.
                            if (params?.exploreToFullPageAnimationParam?.exploreCardDimensionParam?.darkBackground == true
                                || PostModeDarkModeUtils.isDarkMode(context, params?.eventType, false)) {
                                ThemeColorResolver.resolveColor(R.attr.yw, ThemedContextWrapper(context, R.style.x2))?.let {
                                    textContainer.setBackgroundColor(it)
                                }
                            }
                            // This follows the same read-then-release order as the fade-out
                            // bitmap, and a width of 0 or less here also returns from onChanged.
                            val bmp = PhotoModeBitmapCache.textBitmap
                            val service = pluggableSpi(IPostModeService::class.java)
                            if (service != null && service.shouldReleaseCachedBitmaps()) {
                                PhotoModeBitmapCache.textBitmap = null
                            }
                            if (bmp != null) {
                                if (bmp.width <= 0) {
                                    return
                                }
                                // The text image gets its transition name only in preview mode,
                                // where the container was left without one above.
                                if (!BitmapValidation.isEnabled() || bmp.height > 0 && !bmp.isRecycled) {
                                    textContainer.findViewById<ImageView>(R.id.h2p)?.let { textImage ->
                                        if (isPreviewAnimEnabled()) {
                                            textImage.transitionName = StringBuilderUtils.release(StringBuilderUtils.newBuilder().append(host.aweme?.aid).append("_text_item_fade_out"))
                                        }
                                        textImage.setImageBitmap(bmp)
                                    }
                                }
                            }
                        }
                    }
                }
                // In this branch the flag is raised only after the setup above, so the early
                // bitmap returns leave it unchanged.
                host.viewModel.animationRunning.value = true

                host.getTopContainer()?.let {
                    it.findViewById<AddYoursStickerContainer>(R.id.qwk)?.let { sticker ->
                        ViewProxies.setViewVisibility(sticker, View.GONE)
                    }
                }
                host.getBottomContainer()?.let {
                    it.findViewById<AddYoursStickerContainer>(R.id.qwl)?.let { sticker ->
                        ViewProxies.setViewVisibility(sticker, View.GONE)
                    }
                }

                // As on the fragment path, the old set is cancelled and replaced before any
                // animator is added.
                animatorSet?.cancel()
                animatorSet = AnimatorSet()

                val targetView = getAnimatedView()
                // builder is null when there is no animated view or no height animator, and then
                // every with call below adds nothing.
                val builder = targetView?.let { view ->
                    val heightAnimator = createHeightAnimator(view, endHeight, startHeight)
                    heightAnimator?.let { animatorSet?.play(it) }
                }

                // Here the fake view's height is animated between fullPageHeight and 0, instead of
                // being set to 0 directly.
                if (FeedPhotoUtils.fullPageHeight > 0) {
                    host.rootView?.findViewById<View>(R.id.xo7)?.let { fakeView ->
                        val animator = createHeightAnimator(fakeView, fullPageHeight, 0f)
                        builder?.with(animator)
                    }
                }

                // Background color animator
                host.contentView?.findViewById<View>(R.id.rbs)?.let { decoView ->
                    ThemeColorResolver.resolveColor(R.attr.du, context)?.let { decoView.setBackgroundColor(it) }
                    // The view was painted with the theme colour first, so it already shows the
                    // start colour before the 300 ms animator runs. If the attribute does not
                    // resolve, no colour animator is made.
                    val decoColorStart = ThemeColorResolver.resolveColor(R.attr.du, context)
                    val decoColorEnd = getBackgroundColor()
                    val enterAnimator = decoColorStart?.let { colorAnimator(it, decoColorEnd, decoView) }
                        ?.apply { setDuration(300) }
                    builder?.with(enterAnimator)
                }

                // Light theme background animator
                if (!ThemeUtils.isDarkTheme(context)) {
                    // This step runs only in a light theme. The value animates from 0, which is
                    // transparent, to the live data colour, with ArgbEvaluator interpolating each
                    // channel; the alpha channel reaches about half at the midpoint.
                    colorLiveData.value?.let { targetColor ->
                        if (isSwipeEnterEnabled()) {
                            getAnimatedView()?.setBackgroundColor(targetColor)
                        } else {
                            val animator = ValueAnimator.ofObject(ArgbEvaluator(), 0, targetColor)
                            animator.addUpdateListener(AUListenerS246S0100000_11(this@apply, 12))
                            animator.duration = 300
                            FullPageEnterAnimator.setAnimatorTiming(animator)
                            builder?.with(animator)
                        }
                    }
                }

                // Layout alpha animator
                layoutLiveData.value?.let { listView ->
                    if (isSwipeEnterEnabled()) {
                        // Swipe enter shows the list at full opacity at once; otherwise it fades
                        // in over 300 ms with the others.
                        ViewProxies.setLayoutAlpha(listView, 1.0f)
                    } else {
                        val animator = ObjectAnimator.ofFloat(listView, View.ALPHA, 0f, 1f)
                        animator.duration = 300
                        FullPageEnterAnimator.setAnimatorTiming(animator)
                        builder?.with(animator)
                    }
                }

                // Root container height
                host.rootView?.findViewById<FrameLayout>(R.id.dzf)?.let { rootContainer ->
                    val params = rootContainer.layoutParams as? ViewGroup.MarginLayoutParams
                    params?.height = minHeightPx.toInt()
                    ViewProxies.applyLayoutParams(rootContainer, params)
                }

                // Height and color animators of R.id.rqd
                host.contentView?.findViewById<View>(R.id.rqd)?.let { paddingView ->
                    ThemeColorResolver.resolveColor(R.attr.du, context)?.let { paddingView.setBackgroundColor(it) }
                    // The padding view's height animates between 0 and imageHeight while its
                    // colour moves from the theme colour to getBackgroundColor. Both animations
                    // last 300 ms.
                    val timeAnimator = createHeightAnimator(paddingView, 0f, imageHeight)?.apply { setDuration(300) }
                    val decoColorStart = ThemeColorResolver.resolveColor(R.attr.du, context)
                    val decoColorEnd = getBackgroundColor()
                    val colorAnimator = decoColorStart?.let { colorAnimator(it, decoColorEnd, paddingView) }
                        ?.apply { setDuration(300) }
                    // Both animators are added only when an anchor exists; a null builder leaves
                    // them created but unused.
                    if (builder != null) {
                        builder.with(timeAnimator)
                        builder.with(colorAnimator)
                    }
                }

                // Content layout alpha animator
                getContentLayout()?.let { contentLayout ->
                    if (isSwipeEnterEnabled()) {
                        ViewProxies.setLayoutAlpha(contentLayout, 1.0f)
                    } else {
                        val animator = ObjectAnimator.ofFloat(contentLayout, View.ALPHA, 0f, 1f)
                        animator.duration = 300
                        FullPageEnterAnimator.setAnimatorTiming(animator)
                        builder?.with(animator)
                    }
                }

                // Icon animators
                val icon = if (useFragmentView) host.getFullIcon() else host.getDefaultIcon()
                // In swipe mode, or when the icon is not VISIBLE, the icon gets alpha 1 directly.
                // Only a visible icon in non-swipe mode fades in, and that fade has no
                // setAnimatorTiming call.
                if (icon != null) {
                    if (isSwipeEnterEnabled() || icon.getVisibility() != View.VISIBLE) {
                        ViewProxies.setIconAlpha(icon, 1.0f)
                    } else {
                        val animator = ObjectAnimator.ofFloat(icon, View.ALPHA, 0f, 1f)
                        animator.setDuration(300)
                        builder?.with(animator)
                    }
                }

                // Every swipe path below returns without starting the set built above; the final
                // else is the only place this branch starts it.
                if (isSwipeEnterEnabled()) {
                    // This path is taken when the page is not in explore card mode, the navigator
                    // does not skip entry, and enableScale is not true (null counts as not true).
                    if (!PostModeLayoutUtils.isExploreCardMode(host.detailParams)
                        && !PostModeNavigator.shouldSkipEnter(host.detailParams)
                        && host.detailParams?.enableScale != true) {
                        // A ready page gets the runnable on the main looper's next turn; otherwise
                        // it is delayed by 100 ms.
                        if (host.pageState.isReady()) {
                            ViewProxies.postRunnable(
                                BPEAHandler(Looper.getMainLooper()),
                                ARunnableS96S0100000_11(this, 195)
                            )
                        } else {
                            ViewProxies.postDelayed(
                                100L,
                                BPEAHandler(Looper.getMainLooper()),
                                ARunnableS96S0100000_11(this, 197)
                            )
                        }
                        // The flag drops right after posting, before either runnable has run.
                        host.viewModel.animationRunning.value = false
                        return
                    }
                    // With neither preview nor explore animation enabled, this method ends after
                    // the LIZ call.
                    if (!isPreviewAnimEnabled() && !isExploreAnimEnabled()) {
                        LIZ(this, ARunnableS96S0100000_11(this, 193))
                        return
                    }
                    // Explore mode sets the host fragment's view to alpha 0, then hands an
                    // ObjectAnimator from 0 to 1 with no duration set to startAnimator. It then
                    // posts a runnable to the main looper.
                    if (isExploreAnimEnabled()) {
                        host.getHostFragment()?.let {
                            it.view?.let { view -> ViewProxies.setViewAlpha(view, 0.0f) }
                        }
                        host.getHostFragment()?.let { fragment ->
                            fragment.view?.let { view ->
                                ViewProxies.startAnimator(ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f))
                            }
                        }
                        ViewProxies.postRunnable(
                            BPEAHandler(Looper.getMainLooper()),
                            ARunnableS96S0100000_11(this, 204)
                        )
                        return
                    }
                    // Reaching here means preview animation is enabled and explore animation is
                    // not.
                    val showEnterAnimation = AwS538S0100000_11(this, 1611)
                    // An enterComplete that is already true runs the animation now; null or false
                    // falls through to the waiting setup below.
                    if (host.viewModel.enterComplete.value == true) {
                        showEnterAnimation.invoke()
                        return
                    }
                    // Otherwise wait for enterComplete; a runnable is also posted after 1000 ms
                    val done = BooleanHolder()
                    val handler = BPEAHandler(Looper.getMainLooper())
                    // observerHolder starts empty because the timeout runnable must be built with
                    // it before the observer exists. The observer is stored into it on the next
                    // lines, so the runnable and the observer share the same done flag and
                    // observer reference.
                    val observerHolder = ObjectHolder<Observer<Boolean>>()
                    val timeoutRunnable = ARunnableS51S0300000_11(observerHolder, done, this, 17)
                    observerHolder.element = EnterCompleteObserver(done, handler, timeoutRunnable, this, showEnterAnimation)
                    // The observation is bound to the host lifecycle owner, so LiveData removes it
                    // once that owner is destroyed.
                    host.viewModel.enterComplete.observe(host.getLifecycleOwner(), observerHolder.element)
                    // The timeout is posted on the same handler given to the observer, 1000 ms
                    // after observation starts.
                    ViewProxies.postDelayed(1000L, handler, timeoutRunnable)
                    return
                } else {
                    // In non-swipe mode the listener is attached before start, so it sees the
                    // whole run.
                    animatorSet?.addListener(AAListenerS61S0110000_11(this@apply, 1))
                    // DecelerateInterpolator with factor 2 maps t to 1 - (1 - t)^4, so half the
                    // time gives 93.75% progress. The set applies this interpolator to every child
                    // animation.
                    animatorSet?.setInterpolator(DecelerateInterpolator(2.0f))
                    animatorSet?.start()
                }
            }
        }
    }
}
