/*
 * Drives many different views, drawables, spans and controllers from ValueAnimator ticks through
 * one listener class. The listener pairs a target object with a fixed kind code, and each tick
 * runs only the branch for that code. Most branches cast the target to one expected type, read the
 * animator's current value as a Float or Int, and push it into a property such as alpha, scale,
 * translation, layout height, colour or a progress field. After that they invalidate or re-set
 * layout params so the change shows on screen. A few branches do more per frame: edge
 * auto-scrolling for track editors, catching a timeline up to a target time, and rebuilding
 * gradient shaders.
 */
package Y

import X.AILivePhotoPromptsListView
import X.AiLoadingView
import X.AnimatedIndicatorView
import X.ArcLoadingDrawable
import X.AvatarCardView
import X.AvatarView3
import X.BaseVoteBarLayout
import X.BubbleAvatarController
import X.CardContainer
import X.CheckBoxTrackLayout
import X.ChevronPanelLayout
import X.CircleProgressLayout
import X.CircleProgressView3
import X.CircularProgressView2
import X.CloseClickHolder
import X.ColorUtils8
import X.CountdownRingView
import X.CountdownTextView
import X.DensityUtils9
import X.DimenUtils3
import X.DotIndicatorView2
import X.DpConverter2
import X.DropdownHolder
import X.ExpandableCommentTextView
import X.ExpandableTextView3
import X.ExpandableTextView4
import X.ExpandableTextView5
import X.FeedBannerHolder
import X.FlipCounterView
import X.FlipNumberView
import X.FloatValueTransition
import X.FloatingToastView
import X.FractionProgressView
import X.GeniusLottieView
import X.GradientConfig
import X.GradientProgressBar
import X.GradientRingDrawable
import X.GradientSweepView
import X.GradientTextSpan
import X.GradientTextView2
import X.ItemTrackLayout
import X.ItemViewHolder6
import X.LayeredBackgroundButton
import X.LoadingGlowDrawable
import X.LoadingRingView
import X.LockStatusView
import X.MainTrackTransitionView
import X.MathUtils4
import X.PopupController
import X.PressFeedbackDrawable
import X.PulseRingView
import X.RecordButtonView
import X.RotatingIconDrawable
import X.RoundWaveView
import X.ScoreBarView
import X.ScrollAdsorptionHandler
import X.ScrollHintBubble
import X.ScrollHintPopup
import X.ScrollingBitmapView
import X.ShimmerLayout
import X.ShimmerLayout2
import X.SlotEdge
import X.SpeedSliderView
import X.SpinnerIconSpan
import X.StatusDot
import X.StreakMilestoneView
import X.TextGradientSweepView
import X.TextShimmer
import X.TimelineAutoScroller
import X.TitleSubtitleView
import X.TitleTextView
import X.TrackDimens2
import X.TrackLayout
import X.TrackSlotTrimmer
import X.UserLevelView
import X.ValueBox
import X.VideoRangeView
import X.ViewAnimUtils
import X.ViewAttachTracker
import X.ViewGroupAnimUtils
import X.ViewUpdateHook
import X.ViewUtils5
import X.WaveBarView
import X.WaveProgressView

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextSwitcher
import android.widget.TextView

import com.bytedance.android.livesdk.impl.revenue.announcement.widget.LivePrivilegeAnnouncementWidget
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.status.loading.TuxSpinner
import com.facebook.fresco.animation.drawable.AnimatedDrawable2
import com.ss.android.ugc.aweme.base.ui.bottom.banner.FeedBottomBannerView
import com.ss.android.ugc.aweme.feed.assem.quickreply.MUFQuickDMBoxAssem
import com.ss.android.ugc.aweme.feed.assem.quickreply.MUFQuickDMBoxAssemV2
import com.ss.android.ugc.aweme.feed.assem.sharer.VideoExposeSharerInformationAssem
import com.ss.android.ugc.aweme.im.chatroom.input.components.misc.InputIconBtn
import com.ss.android.ugc.aweme.im.messagelist.api.ability.EasterEggShareMessageAnimatorAbility
import com.ss.android.ugc.aweme.im.sticker.impl.aimoji.ui.StickerPlaceholderCell
import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.BulletinEmojiCell
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.usefulness.core.ui.SearchSatisfactionSurveyAssem
import com.ss.android.ugc.aweme.story.feed.immersive.abroll.StoryAbRollProgressButton
import com.ss.android.ugc.aweme.upvote.detail.panel.RepostPanelTitleAssem
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AwS2S0000001_5

/**
 * Each instance serves a single branch chosen by kind, which cannot change after construction,
 * while target is a mutable field. The caller must pair each kind with a target of the type that
 * branch casts to. A mismatched pair throws ClassCastException on the first tick, except in the
 * branches wrapped in runCatching. A kind with no branch falls to the empty else and does nothing
 * on every tick.
 */
class AUListenerS240S0100000_5(@JvmField var target: Any?, @JvmField val kind: Int) : ValueAnimator.AnimatorUpdateListener {

    /**
     * Convenience constructor for ImageView targets; it forwards the view as the untyped target
     * with the same kind, so behaviour is identical to the primary constructor.
     */
    constructor(view: ImageView, kind: Int) : this(view as Any?, kind)

    /**
     * Called once per animation frame, so every branch re-reads animatedValue or animatedFraction
     * and recomputes its output from scratch instead of accumulating. The exceptions are branches
     * 71 and 81, which keep and advance state on the target. A bare return inside a branch exits
     * this whole method for that frame.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            // Alpha fade on a nullable View target; a null target makes the tick a no-op, but a
            // non-Float animated value still throws on the cast.
            0 -> {
                (target as View?)?.let { ViewUtils5.setViewAlpha(it, animation.animatedValue as Float) }
            }
            // Stores the flip fraction on the counter and invalidates it, so the counter's own
            // drawing reads the new value on the next draw pass.
            1 -> {
                (target as FlipCounterView).flipProgress = animation.animatedValue as Float
                (target as FlipCounterView).invalidate()
            }
            // Drawables repaint through invalidateSelf rather than View.invalidate, so the updated
            // sweep only shows if the drawable is attached to a host through its callback.
            2 -> {
                (target as ArcLoadingDrawable).sweepProgress = animation.animatedValue as Float
                (target as ArcLoadingDrawable).invalidateSelf()
            }
            3 -> {
                (target as DotIndicatorView2).indicatorOffset = animation.animatedValue as Float
                (target as DotIndicatorView2).invalidate()
            }
            // The animated value is used directly as a colour int, so the animator must produce
            // Int colours (for example through an ARGB evaluator); a Float value throws here.
            4 -> {
                (target as View).setBackgroundColor(animation.animatedValue as Int)
            }
            // Slides the current digit out upward while the next one slides in from below, one
            // view height apart. With measuredHeight 100 and value 0.3 the current view sits at
            // -30 and the next at 70, so the two stay edge to edge through the whole flip.
            5 -> {
                val value = animation.animatedValue as Float
                val currentView = (target as FlipNumberView).currentView
                // The translation uses measuredHeight, so it is zero until the FlipNumberView has
                // been measured and nothing moves before the first layout.
                val currentTranslation = -(target as FlipNumberView).measuredHeight * value
                ViewUpdateHook.beforeUpdate(currentView)
                currentView.translationY = currentTranslation
                val nextView = (target as FlipNumberView).nextView
                val nextTranslation = (target as FlipNumberView).measuredHeight - (target as FlipNumberView).measuredHeight * value
                ViewUpdateHook.beforeUpdate(nextView)
                nextView.translationY = nextTranslation
            }
            // Rotation progress here is an Int, unlike the Float progress in kind 95, so this
            // animator must be built with integer values.
            6 -> {
                (target as RotatingIconDrawable).rotationProgress = animation.animatedValue as Int
                (target as RotatingIconDrawable).invalidateSelf()
            }
            // Only moves the shimmer while the shimmer object exists; with a null shimmer the tick
            // is skipped silently.
            7 -> {
                val value = animation.animatedValue as Float
                (target as TextShimmer).shimmer?.let {
                    // Invalidating the host view, not the shimmer, is what makes the new offset
                    // visible, because the shimmer has no view of its own.
                    it.offset = value
                    it.hostView.invalidate()
                }
            }
            // Animates the width of a nullable View. A non-Int value becomes width 0 rather than
            // throwing, and a view without layout params is left unchanged.
            8 -> {
                val value = animation.animatedValue as? Int
                (target as View?)?.let { view ->
                    view.layoutParams?.let { layoutParams ->
                        layoutParams.width = value ?: 0
                        // The params object is edited in place and then handed back through
                        // ViewUtils5, so the width change reaches the view through that setter.
                        ViewUtils5.setViewLayoutParams(target as View, layoutParams)
                    }
                }
            }
            // Moves the animating view diagonally: the same Float goes to both translationX and
            // translationY, so x and y offsets are always equal. Non-Float values and a missing
            // animating view skip the frame.
            9 -> {
                val value = animation.animatedValue
                if (value is Float) {
                    (target as EasterEggShareMessageAnimatorAbility).animatingView?.let {
                        ViewUtils5.setViewTranslationX(it, value)
                    }
                    (target as EasterEggShareMessageAnimatorAbility).animatingView?.let {
                        ViewUtils5.setTranslationY(it, value)
                    }
                }
            }
            // Same body as kind 10's neighbour above: equal X and Y translation of the animating
            // view, skipped for non-Float values.
            10 -> {
                val value = animation.animatedValue
                if (value is Float) {
                    (target as EasterEggShareMessageAnimatorAbility).animatingView?.let {
                        ViewUtils5.setViewTranslationX(it, value)
                    }
                    (target as EasterEggShareMessageAnimatorAbility).animatingView?.let {
                        ViewUtils5.setTranslationY(it, value)
                    }
                }
            }
            // Scrolls the text horizontally by setting scrollX to the Int value; this is an
            // absolute position, not a delta.
            11 -> {
                (target as TextView).scrollX = animation.animatedValue as Int
            }
            // Width animation for TitleTextView; the value is an Int pixel width and the params
            // are written back through ViewUtils5.
            12 -> {
                val value = animation.animatedValue as Int
                val view = target as TitleTextView
                val layoutParams = view.layoutParams as ViewGroup.LayoutParams
                layoutParams.width = value
                ViewUtils5.setViewLayoutParams(view, layoutParams)
            }
            // Stores the fill fraction and invalidates, so the bar's draw code picks up the new
            // level.
            13 -> {
                (target as ScoreBarView).fillProgress = animation.animatedValue as Float
                (target as ScoreBarView).invalidate()
            }
            // setTranslate replaces the whole matrix with a pure vertical offset each frame, so
            // any scale or rotation previously held in that matrix is discarded.
            14 -> {
                val value = animation.animatedValue as Float
                (target as ScrollingBitmapView).matrix.setTranslate(0.0f, value)
                (target as ScrollingBitmapView).invalidate()
            }
            // Rotates the spinner's drawable held in LL and invalidates that drawable, not the
            // TuxSpinner view.
            15 -> {
                val value = (animation.animatedValue as Float)
                (target as TuxSpinner).LL.rotationProgress = value
                (target as TuxSpinner).LL.invalidateSelf()
            }
            // Sets an absolute vertical scroll position from an Int value.
            16 -> {
                (target as ViewAttachTracker).scrollY = animation.animatedValue as Int
            }
            // Slides the banner by a negative bottom margin. Value 0 leaves it flush, and value
            // 120 pushes its bottom 120 px below the parent's edge. Params must be
            // FrameLayout.LayoutParams or the cast throws.
            17 -> {
                val view = target as FeedBottomBannerView
                val params = view.layoutParams as FrameLayout.LayoutParams
                params.bottomMargin = -(animation.animatedValue as Int)
                ViewUtils5.setViewLayoutParams(view, params)
            }
            // Same negative bottom-margin slide as kind 17, used for a second animator on the same
            // banner.
            18 -> {
                val view = target as FeedBottomBannerView
                val params = view.layoutParams as FrameLayout.LayoutParams
                params.bottomMargin = -(animation.animatedValue as Int)
                ViewUtils5.setViewLayoutParams(view, params)
            }
            // Ignores the animated value and only invalidates, so the wave view computes its own
            // phase when it draws; the animator serves only as a frame clock.
            19 -> {
                (target as RoundWaveView).invalidate()
            }
            // Uniform scale: the same Float goes to scaleX and scaleY, so the aspect ratio is
            // preserved.
            20 -> {
                val value = animation.animatedValue as Float
                ViewUtils5.setImageViewScaleX(target as ImageView, value)
                ViewUtils5.setImageViewScaleY(target as ImageView, value)
            }
            // Alpha fade on an ImageView; the value is expected in the Float range the animator
            // was built with, typically 0 to 1.
            21 -> {
                ViewUtils5.setImageViewAlpha(target as ImageView, animation.animatedValue as Float)
            }
            // Horizontal slide of an ImageView by the raw Float value.
            22 -> {
                ViewUtils5.setImageViewTranslationX(target as ImageView, animation.animatedValue as Float)
            }
            // Vertical slide of an ImageView by the raw Float value.
            23 -> {
                ViewUtils5.setImageViewTranslationY(target as ImageView, animation.animatedValue as Float)
            }
            // Uniform ImageView scale, same as kind 20.
            24 -> {
                val value = animation.animatedValue as Float
                ViewUtils5.setImageViewScaleX(target as ImageView, value)
                ViewUtils5.setImageViewScaleY(target as ImageView, value)
            }
            // Fades only the indicator child of the chevron panel, not the panel itself.
            25 -> {
                val value = animation.animatedValue as Float
                ViewUtils5.setIndicatorAlpha((target as ChevronPanelLayout).indicatorView, value)
            }
            // A non-Float value is treated as progress 0.
            26 -> {
                (target as PopupController).progressValue = animation.animatedValue as? Float ?: 0f
                // Redraws only while the controller is VISIBLE; progress is still stored when
                // hidden, so the next draw after it becomes visible uses the latest value.
                if ((target as PopupController).visibility == View.VISIBLE)
                    (target as PopupController).postInvalidateOnAnimation()
            }
            // Updates the colour on the view's own GradientDrawable, then re-assigns that same
            // drawable as background, so the view is guaranteed to show the recoloured drawable.
            27 -> {
                (target as LockStatusView).backgroundDrawable.setColor(animation.animatedValue as Int)
                (target as LockStatusView).background = (target as LockStatusView).backgroundDrawable
            }
            // Width animation; the edited params are re-assigned through the layoutParams setter
            // after ViewUpdateHook.beforeUpdate, and that setter is what triggers a relayout.
            28 -> {
                val view = target as LockStatusView
                val layoutParams = view.layoutParams
                layoutParams.width = animation.animatedValue as Int
                ViewUpdateHook.beforeUpdate(view)
                view.layoutParams = layoutParams
            }
            // Height animation for a TextSwitcher; the Float is truncated by toInt, so 47.9
            // becomes 47 px. Non-Float values are skipped.
            29 -> {
                val value = animation.animatedValue
                if (value is Float) {
                    val view = target as TextSwitcher
                    val layoutParams = view.layoutParams as ViewGroup.LayoutParams
                    layoutParams.height = value.toInt()
                    ViewUtils5.setViewLayoutParams(view, layoutParams)
                }
            }
            // Same truncated Float height animation as kind 29, for a second animator on a
            // TextSwitcher.
            30 -> {
                val value = animation.animatedValue
                if (value is Float) {
                    val view = target as TextSwitcher
                    val layoutParams = view.layoutParams as ViewGroup.LayoutParams
                    layoutParams.height = value.toInt()
                    ViewUtils5.setViewLayoutParams(view, layoutParams)
                }
            }
            // Fades the bubble in while sliding it up into place. The travel distance h is the
            // bubble height plus its bottom margin plus 130 dp in pixels. Translation is
            // h*(1-value), so value 0 puts it fully below by h, and value 1 puts it at 0.
            31 -> {
                val value = animation.animatedValue
                if (value is Float) {
                    val controller = target as BubbleAvatarController
                    ViewUtils5.setViewAlpha(controller.bubble, value)
                    val b = controller.bubble
                    val height = b.height
                    // Layout params that are not MarginLayoutParams count as a margin of 0 instead
                    // of failing.
                    val bottomMargin = (controller.bubble.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
                    // Example: height 80, bottom margin 16 and 130 dp converted to 390 px give h =
                    // 486, so at value 0.5 the bubble sits 243 px down.
                    val h = height + bottomMargin + DimenUtils3.toPx(DpConverter2.toDp(130))
                    ViewUtils5.setTranslationY(b, h * (1f - value))
                }
            }
            // Reverse of kind 31: the translation grows as h*value, so value 1 pushes the bubble a
            // full h below its place. Alpha follows the raw value, so the animator must run it
            // toward 0 for a fade-out.
            32 -> {
                val value = animation.animatedValue
                if (value is Float) {
                    val controller = target as BubbleAvatarController
                    ViewUtils5.setViewAlpha(controller.bubble, value)
                    val b = controller.bubble
                    val height = b.height
                    val bottomMargin = (controller.bubble.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
                    val h = height + bottomMargin + DimenUtils3.toPx(DpConverter2.toDp(130))
                    ViewUtils5.setTranslationY(b, h * value)
                }
            }
            // Fades the boxed view and ties visibility to the value: exactly 0f makes it GONE, and
            // any other value makes it VISIBLE. A value that only approaches 0 without hitting 0f
            // exactly therefore leaves it VISIBLE at near-zero alpha.
            33 -> {
                val value = animation.animatedValue as Float
                ((target as ValueBox<*>).element as View?)?.let { ViewUtils5.setViewAlpha(it, value) }
                if (value == 0f)
                    ((target as ValueBox<*>).element as View?)?.let { ViewUtils5.setViewVisibility(View.GONE, it) }
                else
                    ((target as ValueBox<*>).element as View?)?.let { ViewUtils5.setViewVisibility(View.VISIBLE, it) }
            }
            // Alpha-only fade of the boxed view; visibility is left untouched, unlike kinds 33 and
            // 35.
            34 -> {
                val value = animation.animatedValue as Float
                ((target as ValueBox<*>).element as View?)?.let { ViewUtils5.setViewAlpha(it, value) }
            }
            // Same fade-plus-visibility rule as kind 33: GONE only at exactly 0f.
            35 -> {
                val value = animation.animatedValue as Float
                ((target as ValueBox<*>).element as View?)?.let { ViewUtils5.setViewAlpha(it, value) }
                if (value == 0f)
                    ((target as ValueBox<*>).element as View?)?.let { ViewUtils5.setViewVisibility(View.GONE, it) }
                else
                    ((target as ValueBox<*>).element as View?)?.let { ViewUtils5.setViewVisibility(View.VISIBLE, it) }
            }
            // Alpha fade for a TuxTextView through its dedicated ViewUtils5 setter.
            36 -> {
                val value = animation.animatedValue as Float
                ViewUtils5.setTuxTextViewAlpha(target as TuxTextView, value)
            }
            // Animates a square size: one Int value goes to both width and height.
            37 -> {
                val value = animation.animatedValue as Int
                val layoutParams = (target as TuxTextView).layoutParams
                layoutParams.width = value
                layoutParams.height = value
                ViewUtils5.setTuxTextViewLayoutParams(target as TuxTextView, layoutParams)
            }
            // Resizes the icon glyph, not the view's layout params; width and height stay equal.
            38 -> {
                val value = animation.animatedValue as Int
                (target as TuxIconView).setIconWidth(value)
                (target as TuxIconView).setIconHeight(value)
            }
            // Stores the shimmer progress and invalidates so the layout redraws its shimmer.
            39 -> {
                (target as ShimmerLayout2).shimmerProgress = animation.animatedValue as Float
                (target as ShimmerLayout2).invalidate()
            }
            // Stores animated progress and invalidates for the next draw.
            40 -> {
                (target as CircularProgressView2).animatedProgress = animation.animatedValue as Float
                (target as CircularProgressView2).invalidate()
            }
            // Frame clock only: the value is ignored and the wave bar redraws itself.
            41 -> {
                (target as WaveBarView).invalidate()
            }
            // Uses animatedFraction, not animatedValue, so the sweep follows the interpolated
            // 0-to-1 fraction whatever values the animator was built with.
            42 -> {
                (target as LoadingRingView).sweepFraction = animation.animatedFraction
                (target as LoadingRingView).invalidate()
            }
            // Forwards the Float progress to the loading view's own update method.
            43 -> {
                val value = animation.animatedValue as Float
                (target as AiLoadingView).updateProgress(value)
            }
            // Fades the selection frame. A non-Float value falls back to 1f, so the frame becomes
            // fully opaque rather than throwing.
            44 -> {
                val frame = (target as VideoRangeView).getVideoSelectFrameFromXml()
                val value = animation.animatedValue
                val v = if (value is Float) value else 1f
                ViewUpdateHook.beforeUpdate(frame)
                frame.alpha = v
            }
            // Cursor fade that skips the frame when there is no cursor; non-Float values again
            // fall back to fully opaque.
            45 -> {
                val cursorView = (target as VideoRangeView).cursor
                if (cursorView != null) {
                    val value = animation.animatedValue
                    val v = if (value is Float) value else 1f
                    ViewUpdateHook.beforeUpdate(cursorView)
                    cursorView.alpha = v
                }
            }
            // Maps a 0-to-1 Float onto paint alpha 0 to 255. Value 0.5 gives (0.5*255).toInt() =
            // 127.
            46 -> {
                val value = animation.animatedValue as Float
                (target as SpeedSliderView).labelPaint.alpha = (value * 255).toInt()
                (target as SpeedSliderView).invalidate()
            }
            // Frame clock only; the indicator view reads its own state when redrawn.
            47 -> {
                (target as AnimatedIndicatorView).invalidate()
            }
            // Passes the value to changeTopMargin with the frame scroller; a non-Float value is
            // passed as null, so that method must handle null.
            48 -> {
                (target as MainTrackTransitionView).let {
                    val frameScroller = it.getFrameScrollerFromXml()
                    val value = animation.animatedValue
                    it.changeTopMargin(frameScroller, if (value is Float) value else null)
                }
            }
            // Auto-scroll while a clip edge is dragged near the screen edge. The pair x holds the
            // scroll delta per frame, first, and the screen x where the drag is pinned, second.
            // Both the dragged edge and the layout direction decide the sign of the delta and
            // which screen edge is used.
            49 -> {
                (target as ItemTrackLayout).let {
                    // No clip is being adjusted, so the whole tick returns without scrolling.
                    if (it.clipState == SlotEdge.NULL) return
                    val x = when (it.dragEdge) {
                        SlotEdge.NULL -> return
                        // Dragging the start edge scrolls backward by
                        // minClipWidth*scrollSpeedFactor and pins the drag at the left side, or at
                        // the right side when the layout is reversed. Example: minClipWidth 10 and
                        // factor 1.5 give delta -15.
                        SlotEdge.START -> -TrackLayout.minClipWidth * it.scrollSpeedFactor to if (it.isLayoutReversed()) (target as ItemTrackLayout).screenWidth.toFloat() else 0f
                        // Dragging the end edge scrolls forward by the same magnitude and pins at
                        // the opposite screen side from the start case.
                        SlotEdge.END -> TrackLayout.minClipWidth * it.scrollSpeedFactor to if (it.isLayoutReversed()) 0f else (target as ItemTrackLayout).screenWidth.toFloat()
                    }
                    (target as ItemTrackLayout).onAutoScroll((target as ItemTrackLayout).clipState, x.first.toInt(), x.second)
                    (target as ItemTrackLayout).trackListener?.scrollTrack((if ((target as ItemTrackLayout).isLayoutReversed()) -x.first.toInt() else x.first.toInt()), 0, false, true, false)
                }
            }
            // Scales every drop-list item uniformly; the value is re-read per item, but it is the
            // same Float for all items in one tick.
            50 -> {
                (target as DropdownHolder).let {
                    it.dropContainer.getDropList().forEach { item ->
                        val value = animation.animatedValue as Float
                        val view = item.itemView()
                        ViewUpdateHook.beforeUpdate(view)
                        view.scaleX = value
                        ViewUpdateHook.beforeUpdate(view)
                        view.scaleY = value
                    }
                }
            }
            // Appends a tenths digit to the countdown. Non-Int values become 0.
            51 -> {
                val value = animation.animatedValue
                val v = if (value is Int) value else null
                val showValue = v ?: 0

                (target as CountdownTextView).run {
                    // Values 0 and above show the current remaining text with that digit. A
                    // negative value borrows into the next second, for example -3 shows
                    // nextRemainingText with .7. With no next text the display falls back to all
                    // zeros.
                    text = if (showValue >= 0) "$remainingText.$showValue"
                    else if (nextRemainingText.isNotEmpty()) "$nextRemainingText.${showValue + 10}"
                    else "00:00:00.0"
                }
            }
            // Background colour animation; the animated value must already be an ARGB Int.
            52 -> {
                (target as View).setBackgroundColor(animation.animatedValue as Int)
            }
            // Background colour animation on an Int ARGB value, like kind 52.
            53 -> {
                (target as View).setBackgroundColor(animation.animatedValue as Int)
            }
            // Background colour animation on an Int ARGB value, like kinds 52 and 53.
            54 -> {
                (target as View).setBackgroundColor(animation.animatedValue as Int)
            }
            // Height animation of the optional title container. A non-Int value gives height 0,
            // and a null container or null params skips the frame.
            55 -> {
                (target as RepostPanelTitleAssem).titleContainer?.layoutParams?.height = (animation.animatedValue as? Int) ?: 0
                (target as RepostPanelTitleAssem).titleContainer?.let {
                    // The container's own params object is passed back to the setter, so the
                    // height written just above is applied as a LinearLayout child change.
                    ViewUtils5.setLinearLayoutLayoutParams(it, it.layoutParams)
                }
            }
            // Background colour animation on a FrameLayout; the animated value must be an Int
            // colour.
            56 -> {
                (target as FrameLayout).setBackgroundColor(animation.animatedValue as Int)
            }
            // Converts the interpolated fraction to a 0-to-100 progress and caps it at 100. The
            // fraction can exceed 1 with some interpolators: 1.05 would give 105 and is clamped to
            // 100.
            57 -> {
                val animatedFraction = animation.animatedFraction
                (target as ProgressBar).progress = (animatedFraction * 100).toInt().let { if (it > 100) 100 else it }
            }
            // Fade wrapped in runCatching, so a bad cast or any failure in the setter is caught
            // and handed to the holder's handleError instead of escaping the animator callback.
            58 -> {
                val holder = target as CloseClickHolder
                kotlin.runCatching {
                    val value = animation.animatedValue as Float
                    ViewUpdateHook.beforeUpdate(holder)
                    holder.alpha = value
                }.onFailure {
                    (target as CloseClickHolder).handleError(it)
                }
            }
            // Scales the holder about its top-centre point, half its width across and 0 down, so
            // it grows downward from the top edge. Failures go to handleError.
            59 -> {
                val holder = target as CloseClickHolder
                kotlin.runCatching {
                    holder.apply {
                        val value = animation.animatedValue as Float
                        ViewUpdateHook.beforeUpdate(this)
                        scaleX = value
                        ViewUpdateHook.beforeUpdate(this)
                        scaleY = value
                        pivotX = width.toFloat() / 2
                        pivotY = 0f
                    }
                }.onFailure {
                    (target as CloseClickHolder).handleError(it)
                }
            }
            // Toast fade with the same catch-and-report pattern as kind 58.
            60 -> {
                val toast = target as FloatingToastView
                kotlin.runCatching {
                    val value = animation.animatedValue as Float
                    ViewUpdateHook.beforeUpdate(toast)
                    toast.alpha = value
                }.onFailure {
                    (target as FloatingToastView).handleError(it)
                }
            }
            // Toast scale about its top-centre point, as in kind 59, with failures reported
            // through handleError.
            61 -> {
                val toast = target as FloatingToastView
                kotlin.runCatching {
                    toast.apply {
                        val value = animation.animatedValue as Float
                        ViewUpdateHook.beforeUpdate(this)
                        scaleX = value
                        ViewUpdateHook.beforeUpdate(this)
                        scaleY = value
                        pivotX = width.toFloat() / 2
                        pivotY = 0f
                    }
                }.onFailure {
                    (target as FloatingToastView).handleError(it)
                }
            }
            // Non-Float values are treated as progress 0 and passed to setProgress, unlike kind
            // 26, which writes the field directly.
            62 -> {
                val value = animation.animatedValue
                val v = if (value is Float) value else 0f
                (target as PopupController).setProgress(v)
            }
            // Moves the gradient within the text span and invalidates the host view, because a
            // span cannot redraw itself.
            63 -> {
                (target as GradientTextSpan).gradientOffset = animation.animatedValue as Float
                (target as GradientTextSpan).hostView.invalidate()
            }
            // Stores the glow progress on the drawable and asks it to redraw itself.
            64 -> {
                (target as LoadingGlowDrawable).glowProgress = animation.animatedValue as Float
                (target as LoadingGlowDrawable).invalidateSelf()
            }
            // Height animation with an Int pixel value; a Float value throws.
            65 -> {
                val view = target as ExpandableTextView4
                val layoutParams = view.layoutParams as ViewGroup.LayoutParams
                layoutParams.height = animation.animatedValue as Int
                ViewUtils5.setViewLayoutParams(view, layoutParams)
            }
            // Applies one alpha to every element view returned by getElementViewList; non-Float
            // values skip all of them.
            66 -> {
                val value = animation.animatedValue
                if (value is Float) {
                    (target as StreakMilestoneView).getElementViewList().forEach {
                        ViewUtils5.setViewAlpha(it, value)
                    }
                }
            }
            // Fades only the shadow background view.
            67 -> {
                val value = animation.animatedValue
                if (value is Float) {
                    ViewUtils5.setViewAlpha((target as StreakMilestoneView).getShadowBackground(), value)
                }
            }
            // Fade-in with a rise: alpha follows the value while the offset shrinks from 40 dp to
            // 0. Value 0.25 gives alpha 0.25 and an offset of 30 dp. A non-Float value falls back
            // to 1f, the settled state.
            68 -> {
                val value = animation.animatedValue as? Float ?: 1f
                val offset = 40.0 - value * 40.0
                ViewUtils5.setFrameLayoutAlpha(target as FrameLayout, value)
                ViewUtils5.setFrameLayoutTranslationY(target as FrameLayout, DensityUtils9.dpToPx(offset))
            }
            // Mirror of kind 68: alpha drops to 1-value while the offset grows from 0 to 40 dp. A
            // non-Float value falls back to 1f, the fully faded end state at 40 dp.
            69 -> {
                val value = animation.animatedValue as? Float ?: 1f
                val offset = value * 40.0
                ViewUtils5.setFrameLayoutAlpha(target as FrameLayout, 1f - value)
                ViewUtils5.setFrameLayoutTranslationY(target as FrameLayout, DensityUtils9.dpToPx(offset))
            }
            // Auto-scroll for a trimmer handle. Each tick nudges the dragged handle by one step
            // toward the scroll edge, then redraws and reports the new clip range.
            70 -> {
                (target as TrackSlotTrimmer).let {
                    val draggingEdge = it.draggingEdge
                    // Nothing is dragged, or there is no edge to scroll toward, so the tick
                    // returns.
                    if (draggingEdge == SlotEdge.NULL || it.scrollEdge == SlotEdge.NULL) return
                    // Scrolling toward the start moves by a negative step and anything else by a
                    // positive step, scaled by scrollSpeedFactor. With minClipWidth 10 and factor
                    // 2 the offset is -20 or 20.
                    val offset = when (it.scrollEdge) {
                        SlotEdge.START -> (-TrackLayout.minClipWidth * it.scrollSpeedFactor)
                        else -> (TrackLayout.minClipWidth * it.scrollSpeedFactor)
                    }
                    if (draggingEdge == SlotEdge.START)
                        // The handle's inner edge is shifted by the offset: the right side of the
                        // left rect normally, and the left side when the layout is reversed, where
                        // the offset is subtracted.
                        it.dragLeftHandle(if (it.isLayoutReversed) it.leftHandleRect.left - offset else it.leftHandleRect.right + offset, true)
                    else
                        it.dragRightHandle(if (it.isLayoutReversed) it.rightHandleRect.right - offset else it.rightHandleRect.left + offset, true)
                    (target as TrackSlotTrimmer).trackView.invalidate()
                    (target as TrackSlotTrimmer).notifyClip()
                }
            }
            // Accelerating edge scroll. The step grows by scrollAcceleration each frame and is
            // capped at TrackDimens2.ICON_SIZE. It is then clipped so the track never scrolls past
            // 0 at the start or past the allowed content length at the end.
            71 -> {
                val startX = (target as ScrollAdsorptionHandler).trackView.scrollX
                var scroll = 0
                (target as ScrollAdsorptionHandler).run {
                    // Step state lives on the handler, so the scroll speeds up across ticks until
                    // the cap.
                    scrollStep += scrollAcceleration
                    if (scrollStep > TrackDimens2.ICON_SIZE) scrollStep = TrackDimens2.ICON_SIZE
                    when (scrollEdge) {
                        // No scroll edge means nothing to do, so the tick returns before any step
                        // is applied.
                        SlotEdge.NULL -> return
                        SlotEdge.START -> {
                            scroll = if (isLayoutReversed()) {
                                if (startX + scrollStep > 0) -startX else scrollStep
                            } else {
                                // Normal layout: scroll back by the step, but not below 0. startX
                                // 30 with step 50 gives -30, so the track lands exactly at 0.
                                if (startX - scrollStep >= 0) -scrollStep else -startX
                            }
                        }
                        SlotEdge.END -> {
                            // At the end edge the limit is the main video length unless the track
                            // may move past it. In that case the limit is all videos' length, or
                            // no limit at all when it may also move past the videos.
                            scroll = if (!trackView.canMoveOutOfMainVideo) {
                                if (isLayoutReversed()) {
                                    val l = (-(trackView.mainVideoLength.toInt()) - startX).run {
                                        if (this > -scrollStep) this else -scrollStep
                                    }
                                    l
                                } else {
                                    // Forward scroll is cut to the remaining distance: length
                                    // 1000, startX 980 and step 50 give 20.
                                    val l = (trackView.mainVideoLength.toInt() - startX).run {
                                        if (this < scrollStep) this else scrollStep
                                    }
                                    l
                                }
                            } else {
                                if (trackView.canMoveOutOfVideos) {
                                    if (isLayoutReversed()) -scrollStep else scrollStep
                                } else {
                                    if (isLayoutReversed()) {
                                        val l = (-(trackView.videosLength.toInt()) - startX).run {
                                            if (this > -scrollStep) this else -scrollStep
                                        }
                                        l
                                    } else {
                                        val l = (trackView.videosLength.toInt() - startX).run {
                                            if (this < scrollStep) this else scrollStep
                                        }
                                        l
                                    }
                                }
                            }
                        }
                    }
                    // Both running totals advance by the applied scroll, which may be 0 when
                    // already at a limit.
                    accumulatedScrollX += scroll
                    accumulatedOffsetX += scroll
                    // The listener is told about the applied scroll together with the layout
                    // direction, so it can mirror the movement elsewhere.
                    scrollListener()?.onScrolled(trackView, scroll, 0, true, isLayoutReversed())
                    // Posts a follow-up runnable built with this handler and code 117 to run on
                    // the next animation frame.
                    trackView.postOnAnimation(ARunnableS90S0100000_5(this, 117))
                }
            }
            // Non-Float values fall back to progress 100f.
            72 -> {
                val value = animation.animatedValue
                val v = if (value is Float) value else 100f
                (target as StoryAbRollProgressButton).setProgress(v)
            }
            // Non-Float values fall back to progress 0f.
            73 -> {
                val value = animation.animatedValue
                val v = if (value is Float) value else 0f
                (target as StoryAbRollProgressButton).setProgress(v)
            }
            // Fades only the avatar inside the level view.
            74 -> {
                val avatarView = (target as UserLevelView).avatarView
                val value = animation.animatedValue as Float
                ViewUpdateHook.beforeUpdate(avatarView)
                avatarView.alpha = value
            }
            // Height animation of the optional survey list; it edits the params in place and calls
            // requestLayout explicitly, because no setter is involved.
            75 -> {
                val value = animation.animatedValue
                if (value is Int) {
                    (target as SearchSatisfactionSurveyAssem).surveyListView?.let {
                        it.layoutParams.height = value
                        it.requestLayout()
                    }
                }
            }
            // Recolours a nullable GradientDrawable; null skips, but a non-Int value still throws.
            76 -> {
                ((target as GradientDrawable?))?.setColor(animation.animatedValue as Int)
            }
            // Recolours a nullable GradientDrawable, like kind 76.
            77 -> {
                ((target as GradientDrawable?))?.setColor(animation.animatedValue as Int)
            }
            // Background colour animation on an Int ARGB value.
            78 -> {
                (target as View).setBackgroundColor(animation.animatedValue as Int)
            }
            // Horizontal scroll of the widget's optional scroll container; absent container means
            // no-op.
            79 -> {
                (target as LivePrivilegeAnnouncementWidget).scrollContainer?.scrollX = (animation.animatedValue as Int)
            }
            // Sets the card height, then re-assigns the same params object through the setter so
            // the height change is applied.
            80 -> {
                val int = animation.animatedValue as Int
                (target as CardContainer).run {
                    layoutParams?.height = int
                    val params = layoutParams
                    ViewUpdateHook.beforeUpdate(this)
                    layoutParams = params
                }
            }
            // Advances a timeline's current time toward a target time by frame-sized steps, then
            // scrolls the track to match. livingTime is the distance covered in one frame: refresh
            // 60 and pixelsPerMs 0.1 give about 1.67.
            81 -> {
                (target as TimelineAutoScroller).run {
                    val livingTime = 1000.0f / (refreshRate.value as Number).toInt() * pixelsPerMs()
                    val offset = startOffsetTime * pixelsPerMs()
                    val is60Fps = (refreshRate.value as Number).toInt() <= 60
                    // More than two frames behind: a 60 Hz display jumps straight to the target
                    // when more than six frames behind (about 10 in the example), and otherwise it
                    // moves two frames at once to catch up.
                    if (targetTime - currentTime > 2 * livingTime) {
                        if (is60Fps && targetTime - currentTime > 6 * livingTime)
                            currentTime = targetTime
                        else
                            currentTime += 2 * livingTime
                    } else if (currentTime - targetTime > 2 * livingTime) {
                        // More than six frames ahead on 60 Hz: the tick returns with no scroll at
                        // all, so the timeline waits for the target to catch up.
                        if (is60Fps && currentTime - targetTime > 6 * livingTime)
                            return
                        else
                            currentTime += 0.5f * livingTime
                    } else {
                        // Within two frames of the target: advance exactly one frame.
                        currentTime += livingTime
                    }
                    // Reversed layouts use negative scroll positions, so the target position is
                    // negated.
                    val resetTime = if (isLayoutReversed()) {
                        -(currentTime + offset).toInt()
                    } else {
                        (currentTime + offset).toInt()
                    }
                    // Scrolls by the difference between the wanted position and the current one,
                    // so repeated ticks do not accumulate rounding error.
                    trackPanel.scrollTrack(resetTime - currentScrollX(), 0, true, false, false)
                }
            }
            // Keeps the Lottie view and its avatar the same square size. A non-Int value makes
            // both 0 by 0.
            82 -> {
                (target as GeniusLottieView).run {
                    val params = layoutParams
                    params.width = (animation.animatedValue as? Int) ?: 0
                    params.height = (animation.animatedValue as? Int) ?: 0
                    ViewUpdateHook.beforeUpdate(this)
                    layoutParams = params
                }
                (target as GeniusLottieView).avatarView.run {
                    val params = layoutParams
                    params.width = (animation.animatedValue as? Int) ?: 0
                    params.height = (animation.animatedValue as? Int) ?: 0
                    ViewUtils5.setAvatarLayoutParams(this, params)
                }
            }
            // Height animation of any View; non-Int values are skipped.
            83 -> {
                val value = animation.animatedValue
                if (value is Int) {
                    val view = target as View
                    val layoutParams = view.layoutParams
                    layoutParams.height = value
                    ViewUtils5.setViewLayoutParams(view, layoutParams)
                }
            }
            // Progress-bar alpha from a Float; other values are skipped.
            84 -> {
                val value = animation.animatedValue
                if (value is Float)
                    (target as GradientProgressBar).setProgressAlpha(value)
            }
            // Glow-in for the banner. The title gets a white shadow whose alpha follows the value,
            // so 0.5 gives alpha (0.5*255).toInt() = 127. The same value is applied to the icon
            // and badge through the mode-1 updater, and the badge alpha also follows it.
            85 -> {
                val value = animation.animatedValue
                if (value is Float) {
                    val holder = target as FeedBannerHolder
                    holder.titleView.setShadowLayer(
                        holder.arrowSizeDp, 0f, 0f,
                        Color.argb((value * 0xFF).toInt(), 255, 255, 255)
                    )
                    // One updater instance is built per tick and applied to both icon and badge,
                    // so both views get the same value.
                    val viewUpdater = AwS2S0000001_5(value, 1)
                    viewUpdater.invoke((target as FeedBannerHolder).iconView)
                    viewUpdater.invoke((target as FeedBannerHolder).badgeView)
                    ViewUtils5.setImageViewAlpha((target as FeedBannerHolder).badgeView, value)
                }
            }
            // Fades only the badge.
            86 -> {
                val value = animation.animatedValue
                if (value is Float) {
                    ViewUtils5.setImageViewAlpha((target as FeedBannerHolder).badgeView, value)
                }
            }
            // Fades only the badge, like kind 86.
            87 -> {
                val value = animation.animatedValue
                if (value is Float) {
                    ViewUtils5.setImageViewAlpha((target as FeedBannerHolder).badgeView, value)
                }
            }
            // Same glow as kind 85, but the icon and badge updater is built with mode 2.
            88 -> {
                val value = animation.animatedValue
                if (value is Float) {
                    val holder = target as FeedBannerHolder
                    holder.titleView.setShadowLayer(
                        holder.arrowSizeDp, 0f, 0f,
                        Color.argb((value * 0xFF).toInt(), 255, 255, 255)
                    )
                    val viewUpdater = AwS2S0000001_5(value, 2)
                    viewUpdater.invoke((target as FeedBannerHolder).iconView)
                    viewUpdater.invoke((target as FeedBannerHolder).badgeView)
                    ViewUtils5.setImageViewAlpha((target as FeedBannerHolder).badgeView, value)
                }
            }
            // Applies the mode-3 updater to the icons, then lifts three spark views by staggered
            // amounts. At value 1 they move 20, 25 and 30, so the sparks spread apart as they
            // rise.
            89 -> {
                val value = animation.animatedValue
                if (value is Float) {
                    (target as FeedBannerHolder).applyToIcons(AwS2S0000001_5(value, 3))
                    ViewUtils5.setImageViewTranslationY((target as FeedBannerHolder).firstSparkView, 20 * value)
                    ViewUtils5.setImageViewTranslationY((target as FeedBannerHolder).secondSparkView, 25 * value)
                    ViewUtils5.setImageViewTranslationY((target as FeedBannerHolder).thirdSparkView, 30 * value)
                }
            }
            // Non-Float values count as 0. The ring is set without its own animation because this
            // listener is already driving it. The label shows the truncated percent, so 42.7 shows
            // as 42%.
            90 -> {
                val value = animation.animatedValue
                val ratio = if (value is Float) value else 0f
                (target as CircleProgressLayout).progress = ratio
                (target as CircleProgressLayout).progressView?.setProgressWithoutAnimation(
                    (target as CircleProgressLayout).progress
                )
                (target as CircleProgressLayout).progressText?.text = "${(target as CircleProgressLayout).progress.toInt()}%"
                (target as CircleProgressLayout).progressView?.invalidate()
            }
            // Non-Float values reset the progress to 0.
            91 -> {
                val value = animation.animatedValue
                val ratio = if (value is Float) value else 0f
                (target as CircleProgressView3).progress = ratio
                (target as CircleProgressView3).invalidate()
            }
            // The value is the alpha channel 0 to 255 of a white text colour; 128 gives roughly
            // half-transparent white.
            92 -> {
                (target as TitleSubtitleView).titleView.setTextColor(Color.argb((animation.animatedValue as Int), 255, 255, 255))
            }
            // Same white-alpha colour rule as kind 92, applied to the subtitle only.
            93 -> {
                (target as TitleSubtitleView).subtitleView.setTextColor(Color.argb((animation.animatedValue as Int), 255, 255, 255))
            }
            // Same frame fade as kind 44, with a fallback of fully opaque for non-Float values.
            94 -> {
                val frame = (target as VideoRangeView).getVideoSelectFrameFromXml()
                val value = animation.animatedValue
                val v = if (value is Float) value else 1f
                ViewUpdateHook.beforeUpdate(frame)
                frame.alpha = v
            }
            // Rotates the span's spinner drawable if present, then invalidates the host view,
            // because the span cannot redraw itself.
            95 -> {
                val value = (animation.animatedValue as Float)
                (target as SpinnerIconSpan).spinnerDrawable?.apply {
                    rotationProgress = value
                    invalidateSelf()
                }
                (target as SpinnerIconSpan).hostView.invalidate()
            }
            // Int alpha 0 to 255 for the overlay drawable; a missing overlay is skipped.
            96 -> {
                (target as PressFeedbackDrawable).overlayDrawable?.alpha = animation.animatedValue as Int
            }
            // Int alpha for the overlay drawable, like kind 96.
            97 -> {
                (target as PressFeedbackDrawable).overlayDrawable?.alpha = animation.animatedValue as Int
            }
            // Moves the chevron by trading top padding for bottom padding, which always sum to
            // maxPadding so the icon's total height stays fixed. maxPadding 20 with value 0.25
            // gives top 5 and bottom 15.
            98 -> {
                val value = animation.animatedValue as Float
                (target as ChevronPanelLayout).let {
                    val maxPadding = it.maxPadding
                    val progress = (value * maxPadding).toInt()
                    val chevronIcon = it.chevronIcon
                    chevronIcon.setPadding(
                        chevronIcon.paddingLeft,
                        progress,
                        (target as ChevronPanelLayout).chevronIcon.paddingRight,
                        maxPadding - progress,
                    )
                }
            }
            // Uses the interpolated fraction rather than animatedValue.
            99 -> {
                (target as FractionProgressView).progressFraction = animation.animatedFraction
                (target as FractionProgressView).invalidate()
            }
            // Slides the child with id ywd found inside the target view; if there is no such
            // child, findViewById yields null.
            100 -> {
                ViewUtils5.setTuxTextViewTranslationX(
                    (target as View).findViewById<TuxTextView>(R.id.ywd),
                    animation.animatedValue as Float
                )
            }
            // View alpha from a Float; other values are skipped.
            101 -> {
                val value = animation.animatedValue
                if (value is Float) {
                    ViewUtils5.setViewAlpha(target as View, value)
                }
            }
            // Inner radius scales from the idle radius: value 0.5 gives half the idle radius, and
            // 1 restores it.
            102 -> {
                (target as RecordButtonView).currentInnerRadius = (target as RecordButtonView).idleInnerRadius * (animation.animatedValue as Float)
                (target as RecordButtonView).invalidate()
            }
            // Fades only the avatar image inside the card.
            103 -> {
                ViewUtils5.setViewAlpha((target as AvatarCardView).avatarImage, animation.animatedValue as Float)
            }
            // Fades the ring child and invalidates the card too, so anything the card draws itself
            // also refreshes.
            104 -> {
                ViewUtils5.setViewAlpha((target as AvatarCardView).ringView, animation.animatedValue as Float)
                (target as AvatarCardView).invalidate()
            }
            // Uniform scale of the avatar image.
            105 -> {
                ViewUtils5.setViewScaleX((target as AvatarCardView).avatarImage, animation.animatedValue as Float)
                ViewUtils5.setViewScaleY((target as AvatarCardView).avatarImage, animation.animatedValue as Float)
            }
            // Vertical slide of the whole card by the raw Float value.
            106 -> {
                val view = target as AvatarCardView
                val value = animation.animatedValue as Float
                ViewUpdateHook.beforeUpdate(view)
                view.translationY = value
            }
            // Vertical slide of the whole card, like kind 106.
            107 -> {
                val view = target as AvatarCardView
                val value = animation.animatedValue as Float
                ViewUpdateHook.beforeUpdate(view)
                view.translationY = value
            }
            // Uniform scale of the avatar image, like kind 105.
            108 -> {
                ViewUtils5.setViewScaleX((target as AvatarCardView).avatarImage, animation.animatedValue as Float)
                ViewUtils5.setViewScaleY((target as AvatarCardView).avatarImage, animation.animatedValue as Float)
            }
            // Height animation of the prompt list; non-Int values are skipped.
            109 -> {
                val value = animation.animatedValue
                if (value is Int) {
                    val promptListView = (target as AILivePhotoPromptsListView).getPromptListView()
                    val layoutParams = (target as AILivePhotoPromptsListView).getPromptListView().layoutParams
                    layoutParams.height = value
                    ViewUtils5.setRecyclerViewLayoutParams(promptListView, layoutParams)
                }
            }
            // A non-Float value becomes 0, and the Float is truncated to Int before being passed
            // on.
            110 -> {
                val value = animation.animatedValue
                val v = if (value is Float) value else 0f
                ViewAnimUtils.applyAnimatedValue(v.toInt(), target as View)
            }
            // Drives the animated drawable by setting its level from an Int value.
            111 -> {
                (target as AnimatedDrawable2).level = animation.animatedValue as Int
            }
            // Shifts the gradient and invalidates the host view, which is unwrapped from
            // hostView.value and must be a View.
            112 -> {
                (target as GradientConfig).gradientOffset = animation.animatedValue as Float
                ((target as GradientConfig).hostView.value as View).invalidate()
            }
            // Sets the alpha of the second layer, index 1, only when the background is a
            // LayerDrawable; any other background is left unchanged.
            113 -> {
                val value = animation.animatedValue
                if (value is Int) {
                    (target as LayeredBackgroundButton).background?.run {
                        if (this is LayerDrawable) {
                            this.getDrawable(1)?.alpha = value
                        }
                    }
                }
            }
            // Tints the icon with an Int colour.
            114 -> {
                (target as TuxIconView).setTintColor(animation.animatedValue as Int)
            }
            // Scales relative to the button's base factor: value 0.9 with factor 1.2 gives 1.08.
            115 -> {
                val value = animation.animatedValue
                if (value is Float) {
                    val button = target as InputIconBtn
                    button.scale.value = value * (button.scaleFactor.value as Number).toFloat()
                }
            }
            // Vote bar alpha from a Float; a null target or a non-Float value skips.
            116 -> {
                val value = animation.animatedValue
                if (value is Float) {
                    (target as BaseVoteBarLayout?)?.let { ViewUtils5.setVoteBarAlpha(it, value) }
                }
            }
            // Inverse fade: alpha is 1 minus the value, so the animator runs 0 to 1 to fade the
            // view out.
            117 -> {
                val value = animation.animatedValue
                if (value is Float) {
                    (target as View?)?.let { ViewUtils5.setViewAlpha(it, 1f - value) }
                }
            }
            // Moves the sweep and rebuilds its shader every tick. The gradient runs diagonally
            // from (offset, offset) to (offset+sweepWidth, offset+sweepWidth), and CLAMP extends
            // the end colours beyond that band.
            118 -> {
                (target as GradientSweepView).sweepOffset = animation.animatedValue as Float
                (target as GradientSweepView).run {
                    gradientShader = LinearGradient(
                        sweepOffset,
                        sweepOffset,
                        sweepOffset + sweepWidth,
                        sweepOffset + sweepWidth,
                        gradientColors, gradientPositions, Shader.TileMode.CLAMP
                    )
                }
                (target as GradientSweepView).invalidate()
            }
            // Raises the hint by the value, negated so that a positive value moves it up.
            119 -> {
                val value = animation.animatedValue
                if (value is Float) {
                    ViewUtils5.setTranslationY((target as ScrollHintBubble).hintView, -value)
                }
            }
            // Raises the popup hint by the negated value, like kind 119.
            120 -> {
                val value = animation.animatedValue
                if (value is Float) {
                    ViewUtils5.setTranslationY((target as ScrollHintPopup).hintView, -value)
                }
            }
            // Height animation for ExpandableTextView3 with an Int pixel value.
            121 -> {
                val view = target as ExpandableTextView3
                val layoutParams = view.layoutParams as ViewGroup.LayoutParams
                layoutParams.height = animation.animatedValue as Int
                ViewUtils5.setViewLayoutParams(view, layoutParams)
            }
            // Fades the 1 dp stroke by scaling its base alpha by 1-progress: base 200 at progress
            // 0.25 gives 150. If the stroke drawable is missing, nothing happens.
            122 -> {
                val animProgress = animation.animatedValue as Float
                val drawable = (target as BulletinEmojiCell).strokeDrawable.value as GradientDrawable?
                if (drawable != null) {
                    (target as BulletinEmojiCell).run {
                        drawable.setStroke(
                            DimenUtils3.toPx(DpConverter2.toDp(1)),
                            ColorUtils8.withAlpha(getStrokeColor(), ((strokeAlpha.value as Number).toInt() * (1 - animProgress)).toInt())
                        )
                    }
                }
            }
            // Paints a white shimmer band that sweeps across the layout while its brightness
            // pulses.
            123 -> {
                val value = animation.animatedValue as Float
                val range = (target as ShimmerLayout).intensityRange
                // Brightness follows sin(pi*value) around 1-range, clamped to 0..1. With range
                // 0.2: value 0 gives 0.8, and value 0.5 gives 1.2, clamped to 1.
                val scale = MathUtils4.clampFloat(
                    1.0f - range + range * 2.0f * kotlin.math.sin(value * Math.PI).toFloat(), 0f, 1.0f
                )
                val w = (target as ShimmerLayout).width.toFloat()
                val center = (1.0f - (target as ShimmerLayout).bandWidthRatio) / 2f
                val maxA = MathUtils4.clampInt((scale * 255f).toInt(), 0, 255)
                // The band's soft edges use 34% of the peak alpha, so peak 255 gives edges of 86.
                val edgeA = MathUtils4.clampInt((maxA * 0.34f).toInt(), 0, 255)
                val colors = intArrayOf(
                    ColorUtils8.withAlpha(Color.WHITE, 0),
                    ColorUtils8.withAlpha(Color.WHITE, edgeA),
                    ColorUtils8.withAlpha(Color.WHITE, maxA),
                    ColorUtils8.withAlpha(Color.WHITE, maxA),
                    ColorUtils8.withAlpha(Color.WHITE, edgeA),
                    ColorUtils8.withAlpha(Color.WHITE, 0)
                )
                val bandWidth = (target as ShimmerLayout).bandWidthRatio
                // Band stops are centred: bandWidthRatio 0.3 gives center 0.35 and stops 0, 0.35,
                // 0.45, 0.55, 0.65, 1, so the peak spans the middle third of the band.
                val positions = floatArrayOf(
                    0.0f,
                    center,
                    bandWidth / 3.0f + center,
                    bandWidth * 2.0f / 3.0f + center,
                    center + bandWidth,
                    1.0f
                )
                // The gradient runs along angleDegrees from -w*(cos,sin) to +w*(cos,sin), so 0
                // degrees gives a horizontal band across twice the width.
                val angleRad = Math.toRadians((target as ShimmerLayout).angleDegrees.toDouble())
                val cos = kotlin.math.cos(angleRad).toFloat()
                val sin = kotlin.math.sin(angleRad).toFloat()
                (target as ShimmerLayout).shimmerShader = LinearGradient(
                    -cos * w,
                    -sin * w,
                    cos * w,
                    sin * w,
                    colors,
                    positions,
                    Shader.TileMode.CLAMP
                )
                // The band travels from one full width left, at value 0, to one full width right,
                // at value 1, through a translation on the shader's local matrix.
                val startX = (value * 2f - 1f) * (target as ShimmerLayout).width
                (target as ShimmerLayout).shimmerMatrix.reset()
                (target as ShimmerLayout).shimmerMatrix.setTranslate(startX, 0f)
                (target as ShimmerLayout).shimmerShader?.setLocalMatrix((target as ShimmerLayout).shimmerMatrix)
                (target as ShimmerLayout).invalidate()
            }
            // scrollView must be non-null here, because !! throws otherwise. The Float value is
            // truncated to an Int x position.
            124 -> {
                (target as ItemViewHolder6).run {
                    scrollView!!.scrollTo((animation.animatedValue as Float).toInt(), 0)
                }
            }
            // Sets the height in place and calls requestLayout directly to apply it.
            125 -> {
                (target as ExpandableCommentTextView).run {
                    layoutParams.height = animation.animatedValue as Int
                    requestLayout()
                }
            }
            // Re-reads the current text colour each tick and replaces only its alpha, so the RGB
            // stays fixed while alpha follows the Int value.
            126 -> {
                val blend = animation.animatedValue as Int
                val textView = target as TuxTextView
                textView.setTextColor(ColorUtils8.withAlpha(textView.currentTextColor, blend))
            }
            // Height animation of the view returned by LJJIJIIJIL; non-Int values are skipped.
            127 -> {
                val value = animation.animatedValue
                if (value is Int) {
                    val view = (target as MUFQuickDMBoxAssem).LJJIJIIJIL()
                    val layoutParams = view.layoutParams as ViewGroup.LayoutParams
                    layoutParams.height = value
                    ViewUtils5.setViewLayoutParams(view, layoutParams)
                }
            }
            // The same height animation as kind 127, for the V2 assem.
            128 -> {
                val value = animation.animatedValue
                if (value is Int) {
                    val view = (target as MUFQuickDMBoxAssemV2).LJJIJIIJIL()
                    val layoutParams = view.layoutParams as ViewGroup.LayoutParams
                    layoutParams.height = value
                    ViewUtils5.setViewLayoutParams(view, layoutParams)
                }
            }
            // Stores the gradient fraction and invalidates for redraw.
            129 -> {
                (target as GradientTextView2).gradientFraction = animation.animatedValue as Float
                (target as GradientTextView2).invalidate()
            }
            // Height animation of any View with an Int value; a Float value throws.
            130 -> {
                val value = animation.animatedValue as Int
                val layoutParams = (target as View).layoutParams
                layoutParams.height = value
                ViewUtils5.setViewLayoutParams(target as View, layoutParams)
            }
            // Stores the ring progress and redraws the drawable.
            131 -> {
                (target as GradientRingDrawable).ringProgress = animation.animatedValue as Float
                (target as GradientRingDrawable).invalidateSelf()
            }
            // Background colour animation on an Int ARGB value.
            132 -> {
                (target as View).setBackgroundColor(animation.animatedValue as Int)
            }
            // Rotation from a Float; a null target skips.
            133 -> {
                val value = animation.animatedValue as Float
                (target as View?)?.let {
                    ViewUtils5.setViewRotation(it, value)
                }
            }
            // Drops the avatar by up to 100 as it fades: value 0.4 gives translationY 40 and alpha
            // 0.6.
            134 -> {
                val value = (animation.animatedValue as Float)
                val avatarView = target as AvatarView3
                ViewUpdateHook.beforeUpdate(avatarView)
                avatarView.translationY = 100 * value
                ViewUpdateHook.beforeUpdate(target as AvatarView3)
                (target as AvatarView3).alpha = 1 - value
            }
            // Forwards the value to the optional callback; without a callback the tick does
            // nothing.
            135 -> {
                val value = animation.animatedValue as Float
                (target as FloatValueTransition).onValueChanged?.invoke(value)
            }
            // Frame clock only; the pulse view computes its own state on redraw.
            136 -> {
                (target as PulseRingView).invalidate()
            }
            // The Int value is a percentage: 50 becomes scale 0.5 on both axes.
            137 -> {
                val value = (animation.animatedValue as Int) / 100f
                ViewUtils5.setViewScaleX(target as View, value)
                ViewUtils5.setViewScaleY(target as View, value)
            }
            // Percentage Int value turned into alpha: 75 gives 0.75.
            138 -> {
                ViewUtils5.setViewAlpha(target as View, (animation.animatedValue as Int) / 100f)
            }
            // ImageView alpha from a Float.
            139 -> {
                ViewUtils5.setImageViewAlpha(target as ImageView, animation.animatedValue as Float)
            }
            // Uniform ImageView scale from one Float.
            140 -> {
                val value = animation.animatedValue as Float
                ViewUtils5.setImageViewScaleX(target as ImageView, value)
                ViewUtils5.setImageViewScaleY(target as ImageView, value)
            }
            // Uniform ImageView scale, same as kind 140.
            141 -> {
                val value = animation.animatedValue as Float
                ViewUtils5.setImageViewScaleX(target as ImageView, value)
                ViewUtils5.setImageViewScaleY(target as ImageView, value)
            }
            // ImageView alpha from a Float, like kind 139.
            142 -> {
                ViewUtils5.setImageViewAlpha(target as ImageView, animation.animatedValue as Float)
            }
            // Uniform ImageView scale, same as kind 140.
            143 -> {
                val value = animation.animatedValue as Float
                ViewUtils5.setImageViewScaleX(target as ImageView, value)
                ViewUtils5.setImageViewScaleY(target as ImageView, value)
            }
            // Vertical ImageView slide.
            144 -> {
                ViewUtils5.setImageViewTranslationY(target as ImageView, animation.animatedValue as Float)
            }
            // Horizontal ImageView slide.
            145 -> {
                ViewUtils5.setImageViewTranslationX(target as ImageView, animation.animatedValue as Float)
            }
            // Horizontal ImageView slide, like kind 145.
            146 -> {
                ViewUtils5.setImageViewTranslationX(target as ImageView, animation.animatedValue as Float)
            }
            // Vertical ImageView slide, like kind 144.
            147 -> {
                ViewUtils5.setImageViewTranslationY(target as ImageView, animation.animatedValue as Float)
            }
            // Passes Int values to ViewGroupAnimUtils for the group; other values are skipped.
            148 -> {
                val value = animation.animatedValue
                if (value is Int) {
                    ViewGroupAnimUtils.applyAnimatedValue(value, target as ViewGroup)
                }
            }
            // Stores the wave progress and invalidates for redraw.
            149 -> {
                (target as WaveProgressView).waveProgress = animation.animatedValue as Float
                (target as WaveProgressView).invalidate()
            }
            // Same edge auto-scroll as kind 49 but bounded by viewportWidth, and applied to the
            // checkbox entry whose key matches selectedKey.
            150 -> {
                (target as CheckBoxTrackLayout).run {
                    if (clipState == SlotEdge.NULL) return
                    val x = when (dragEdge) {
                        SlotEdge.NULL -> return
                        SlotEdge.START -> -TrackLayout.minClipWidth * scrollSpeedFactor to if (isLayoutReversed()) viewportWidth.toFloat() else 0f
                        SlotEdge.END -> TrackLayout.minClipWidth * scrollSpeedFactor to if (isLayoutReversed()) 0f else viewportWidth.toFloat()
                    }
                    // If no entry matches the selected key, the clip update is skipped, but the
                    // track below still scrolls.
                    checkBoxInfoList.find { it.key == selectedKey }?.let { info ->
                        onAutoScroll(info, clipState, x.first.toInt(), x.second)
                    }

                    trackListener?.scrollTrack((if (isLayoutReversed()) -x.first.toInt() else x.first.toInt()), 0, false, true, false)
                }
            }
            // Grows the group while fading it in at twice the rate, capped at 1: value 0.25 gives
            // alpha 0.5, and from 0.5 up it is fully opaque.
            151 -> {
                val transitionValue = animation.animatedValue as Float
                ViewUtils5.setViewGroupScaleX(target as ViewGroup, transitionValue)
                ViewUtils5.setViewGroupScaleY(target as ViewGroup, transitionValue)
                ViewUtils5.setViewGroupAlpha(target as ViewGroup, (transitionValue * 2).let { if (it > 1f) 1f else it })
            }
            // Slides the view down by up to 44 dp while fading it out: value 0.5 gives half of 44
            // dp in pixels and alpha 0.5.
            152 -> {
                val transitionValue = animation.animatedValue as Float
                ViewUtils5.setTranslationY(target as View, DimenUtils3.toPx(DpConverter2.toDp(44)) * transitionValue)
                ViewUtils5.setViewAlpha(target as View, 1f - transitionValue)
            }
            // Horizontal scroll position of the text from an Int value.
            153 -> {
                (target as TuxTextView).scrollX = (animation.animatedValue as Int)
            }
            // Horizontal text scroll from an Int value, like kind 153.
            154 -> {
                (target as TuxTextView).scrollX = (animation.animatedValue as Int)
            }
            // Height animation for ExpandableTextView5 with an Int pixel value.
            155 -> {
                val view = target as ExpandableTextView5
                val layoutParams = view.layoutParams as ViewGroup.LayoutParams
                layoutParams.height = animation.animatedValue as Int
                ViewUtils5.setViewLayoutParams(view, layoutParams)
            }
            // Fades the cell's item view.
            156 -> {
                val value = animation.animatedValue as Float
                ViewUtils5.setViewAlpha((target as StickerPlaceholderCell).itemView, value)
            }
            // Non-Float values reset the pulse to 0.
            157 -> {
                val value = animation.animatedValue
                (target as StatusDot).pulseProgress = if (value is Float) value else 0f
                (target as StatusDot).invalidate()
            }
            // Horizontal text scroll from an Int value.
            158 -> {
                (target as TuxTextView).scrollX = (animation.animatedValue as Int)
            }
            // Text colour animation; the value must be an Int colour.
            159 -> {
                (target as TextView).setTextColor((animation.animatedValue as Int))
            }
            // The Float is elapsed time and is divided by totalDuration to get the ratio: 1500 of
            // 3000 gives 0.5.
            160 -> {
                val value = animation.animatedValue as Float
                (target as CountdownRingView).progressRatio = value.toDouble() / (target as CountdownRingView).totalDuration
                (target as CountdownRingView).invalidate()
            }
            // Height animation of the content view; non-Int values skip the whole branch.
            161 -> {
                (animation.animatedValue as? Int)?.let {
                    val assem = target as VideoExposeSharerInformationAssem
                    val contentView = assem.getContentView()
                    val layoutParams = assem.getContentView().layoutParams
                    layoutParams.height = it
                    ViewUtils5.setViewLayoutParams(contentView, layoutParams)
                }
            }
            // Same per-tick diagonal shader rebuild as kind 118, for the text sweep view.
            162 -> {
                (target as TextGradientSweepView).sweepOffset = animation.animatedValue as Float
                (target as TextGradientSweepView).run {
                    gradientShader = LinearGradient(
                        sweepOffset,
                        sweepOffset,
                        sweepOffset + sweepWidth,
                        sweepOffset + sweepWidth,
                        gradientColors, gradientPositions, Shader.TileMode.CLAMP
                    )
                }
                (target as TextGradientSweepView).invalidate()
            }
            else -> {}
        }
    }
}
