/*
 * Reacts to animator lifecycle events by running a per-variant action on one untyped target
 * object. Every callback switches on the variant and casts the target to the type that variant
 * expects. It then resets view properties, toggles visibility, starts follow-up animators or
 * invokes a stored lambda. The target and variant are fixed per instance and shared by all three
 * callbacks, so one variant number has to name the same target type in each callback that handles
 * it. Variants a callback does not list fall through to the AnimatorListenerAdapter default.
 */
package app.anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import app.ui.AnimationHolder3
import app.ui.AttachInfoRecomputeHelper
import app.ui.AvatarCardView
import app.ui.BottomBarFragment2
import app.ui.CollectToggleView
import app.ui.ConstraintLayoutParams
import app.ui.CornerMaskCropView
import app.ui.CouponCountdownView
import app.ui.EffectSearchPanelScene
import app.ui.ExpandableCommentTextView
import app.ui.ExpandableTextView4
import app.ui.ExpandableTextView5
import app.ui.ImageHolder2
import app.ui.InterpolatorFactory
import app.ui.InterpolatorFactory3
import app.ui.InvalidatingView
import app.ui.LoadingAnimationView
import app.ui.PanelContainerView
import app.ui.RectOverlayView2
import app.ui.RoundCornerCropView
import app.ui.SpeedSliderView
import app.ui.StreakMilestoneView
import app.ui.ThumbnailView
import app.ui.TrackGroupView
import app.ui.TypewriterTextView
import app.ui.UserLevelView
import app.ui.VideoRangeView
import app.ui.ViewAttachTracker
import app.ui.ViewUtils
import app.ui.ViewUtils5
import app.ui.WaveformSlotView
import com.bytedance.android.livesdk.impl.revenue.announcement.widget.LivePrivilegeAnnouncementWidget
import com.bytedance.android.livesdk.livesetting.privilege.LiveAdvanceMessageContinuesAnimSetting
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.avatar.AvatarComponentView
import com.ss.android.ugc.aweme.feed.assem.sharer.VideoExposeSharerInformationAssem
import com.ss.android.ugc.aweme.story.feed.immersive.abroll.StoryAbRollProgressButton
import com.ss.android.ugc.aweme.tako.botpage.components.loading.TakoLoadingAssem
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS532S0100000_5

/**
 * Shared animator listener; [variant] selects what each callback does with [target].
 */
open class ActionLambda5(@JvmField var target: Any?, @JvmField val variant: Int) : AnimatorListenerAdapter() {
    /**
     * Runs once the animator finishes. Each branch casts the target to its variant's type, so a
     * target of the wrong type throws ClassCastException here rather than at construction.
     */
    final override fun onAnimationEnd(animator: Animator) {
        when (this.variant) {
            // Fades the view back to full opacity over 300 ms from whatever alpha the finished
            // animation left, using the interpolator from InterpolatorFactory3.
            0 -> (this.target as View).animate().alpha(1f).setDuration(300).setInterpolator(InterpolatorFactory3.createInterpolator()).start()
            1 -> {
                // Variant 1 also resets scale in onAnimationStart, so the view is at natural size
                // both before the first frame and after the last.
                ViewUtils5.setScaleX(this.target as View, 1f)
                ViewUtils5.setScaleY(this.target as View, 1f)
            }
            2 -> {
                // The same text restore runs on cancel, so the loading text reappears however the
                // animation stops; onAnimationStart hides the lottie view for this variant.
                val takoLoadingAssem = this.target as TakoLoadingAssem
                takoLoadingAssem.showText(takoLoadingAssem.getLoadingText())
            }
            3 -> {
                // Re-enables the sheet controller once the panel animation settles; a null
                // controller makes this a no-op.
                val absSheetController = (this.target as EffectSearchPanelScene).sheetController
                if (absSheetController != null) {
                    absSheetController.setEnabledState(true)
                    return
                }
                return
            }
            4 -> {
                val playerEventListener = (this.target as CollectToggleView).playerListener
                if (playerEventListener != null) {
                    playerEventListener.onEvent()
                    return
                }
                return
            }
            5 -> {
                // Pairs with onAnimationStart, which passes true to the same listener, so the
                // listener sees true while running and false once refreshLayout has applied the
                // final layout.
                val rectOverlayView2 = this.target as RectOverlayView2
                rectOverlayView2.refreshLayout()
                super.onAnimationEnd(animator)
                val animationListener = rectOverlayView2.animationListener
                if (animationListener != null) {
                    animationListener.invoke(false)
                    return
                }
            }
            6 -> {
                super.onAnimationEnd(animator)
            }
            7 -> {
                super.onAnimationEnd(animator)
                // The down animators start only when the button is not pulsing; the X and Y
                // animators are started independently and each is skipped if null.
                if (!(this.target as StoryAbRollProgressButton).pulsing) {
                    val scaleXDownAnimator = (this.target as StoryAbRollProgressButton).scaleXDownAnimator
                    if (scaleXDownAnimator != null) {
                        ViewUtils5.startAnimator(scaleXDownAnimator)
                    }
                    val scaleYDownAnimator = (this.target as StoryAbRollProgressButton).scaleYDownAnimator
                    if (scaleYDownAnimator != null) {
                        ViewUtils5.startAnimator(scaleYDownAnimator)
                    }
                }
            }
            8 -> {
                super.onAnimationEnd(animator)
                // Mirrors variant 7 with the up animators, under the same pulsing gate and
                // per-axis null checks.
                if (!(this.target as StoryAbRollProgressButton).pulsing) {
                    val scaleXUpAnimator = (this.target as StoryAbRollProgressButton).scaleXUpAnimator
                    if (scaleXUpAnimator != null) {
                        ViewUtils5.startAnimator(scaleXUpAnimator)
                    }
                    val scaleYUpAnimator = (this.target as StoryAbRollProgressButton).scaleYUpAnimator
                    if (scaleYUpAnimator != null) {
                        ViewUtils5.startAnimator(scaleYUpAnimator)
                        return
                    }
                }
            }
            // Variants 9 to 11 just run the stored lambda. Variant 11 also runs it in
            // onAnimationCancel, and Animator.cancel() calls onAnimationCancel before
            // onAnimationEnd, so a cancelled run reaches the lambda through both callbacks.
            9 -> (this.target as Function0<*>).invoke()
            10 -> (this.target as Function0<*>).invoke()
            11 -> (this.target as Function0<*>).invoke()
            // Clears the fragment's reference to the finished animation set; variant 13 does the
            // same for the slide set.
            12 -> (this.target as BottomBarFragment2).specialAnimations = null
            13 -> (this.target as BottomBarFragment2).slideAnimations = null
            14 -> {
                super.onAnimationEnd(animator)
                // Visibility 4 is View.INVISIBLE, so the frame keeps its layout space. The cancel
                // callback does the same for this variant, and variant 36 shows the frame again
                // with 0 on start.
                ViewUtils5.setVisibility(((this.target as VideoRangeView)).getVideoSelectFrameFromXml(), 4)
            }
            16 -> {
                // Ends the drag and hides the label by zeroing its paint alpha. The cancel path
                // instead sets alpha to 255 and leaves isDragging unchanged.
                val speedSliderView = this.target as SpeedSliderView
                speedSliderView.isDragging = false
                speedSliderView.labelPaint.setAlpha(0)
                speedSliderView.invalidate()
            }
            17 -> {
                ((this.target as InvalidatingView)).invalidate()
                return
            }
            18 -> {
                // Resets the sub track group to no vertical offset and full height scale.
                // ensureAttached runs before each property write.
                val subTrackGroupFromXml = (this.target as TrackGroupView).subTrackGroupFromXml
                ViewAttachTracker.ensureAttached(subTrackGroupFromXml)
                subTrackGroupFromXml.translationY = 0f
                val subTrackGroupFromXml1 = (this.target as TrackGroupView).subTrackGroupFromXml
                ViewAttachTracker.ensureAttached(subTrackGroupFromXml1)
                subTrackGroupFromXml1.scaleY = 1f
            }
            20 -> {
                super.onAnimationEnd(animator)
                val expandableTextView = this.target as ExpandableTextView4
                // onAnimationStart showed the original text during the animation. Here the text
                // becomes displayedText if the view ended collapsed, else the original. Height -2
                // is WRAP_CONTENT, so the view sizes to the final text instead of keeping the last
                // animated height.
                expandableTextView.setText(if (expandableTextView.getCollapsed()) expandableTextView.displayedText else expandableTextView.getOriginalText())
                val layoutParams = expandableTextView.getLayoutParams() as ViewGroup.LayoutParams
                layoutParams.height = -2
                ViewUtils5.setLayoutParams(expandableTextView, layoutParams)
            }
            21 -> {
                // Makes every milestone element fully opaque. The empty-area click listener is
                // installed only after this, so taps are not handled while the elements are still
                // animating.
                for (view in (this.target as StreakMilestoneView).getElementViewList()) {
                    ViewUtils5.setAlpha(view, 1f)
                }
                (this.target as StreakMilestoneView).setOnClickListenerEmptyArea(AwS532S0100000_5(this.target, 674))
            }
            22 -> {
                // Restores the shadow background's opacity after its fade.
                ViewUtils5.setAlpha((this.target as StreakMilestoneView).getShadowBackground(), 1f)
            }
            23 -> {
                super.onAnimationEnd(animator)
                // Alpha goes back to 1 before the view is set GONE, so a later show starts opaque
                // rather than at the faded value. The previous and new visibility are then handed
                // to AttachInfoRecomputeHelper. Variant 47 repeats this for RoundCornerCropView.
                ViewAttachTracker.ensureAttached(this.target as CornerMaskCropView)
                (this.target as CornerMaskCropView).setAlpha(1f)
                val cornerMaskCropView: CornerMaskCropView = this.target as CornerMaskCropView
                val visibility = cornerMaskCropView.getVisibility()
                cornerMaskCropView.setVisibility(View.GONE)
                AttachInfoRecomputeHelper.dispatchVisibilityChanged(visibility, View.GONE, cornerMaskCropView)
            }
            27 -> {
                super.onAnimationEnd(animator)
                // The target may be null for this variant; in that case nothing is invoked.
                val function0 = this.target as Function0<*>?
                function0?.invoke()
            }
            28 -> {
                // Reveals the avatar at the end and reports the old and new visibility to
                // AttachInfoRecomputeHelper before the adapter's default runs.
                val userLevelView = this.target as UserLevelView
                val avatarView2 = userLevelView.avatarView
                val visibility = avatarView2.getVisibility()
                avatarView2.setVisibility(View.VISIBLE)
                AttachInfoRecomputeHelper.dispatchVisibilityChanged(visibility, View.VISIBLE, avatarView2)
                super.onAnimationEnd(animator)
            }
            // Removes the image from layout once its animation finishes.
            29 -> ViewUtils5.setImageVisibility(View.GONE, this.target as ImageView)
            31 -> {
                val avatarComponentView = this.target as AvatarComponentView

                // Builds a fresh set at each end that plays a 150 ms pulse: 75 ms shrinking to 0.9
                // scale, then 75 ms back to 1.0. Both steps are linear and run in sequence on the
                // avatar view.
                val animatorSet = AnimatorSet()
                animatorSet.playSequentially(
                    ObjectAnimator.ofPropertyValuesHolder(
                        avatarComponentView as View,
                        PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 0.9f),
                        PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 0.9f)
                    ).apply {
                        duration = 75
                        interpolator = LinearInterpolator()
                    },
                    ObjectAnimator.ofPropertyValuesHolder(
                        avatarComponentView,
                        PropertyValuesHolder.ofFloat(View.SCALE_X, 0.9f, 1.0f),
                        PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.9f, 1.0f)
                    ).apply {
                        duration = 75
                        interpolator = LinearInterpolator()
                    }
                )
                animatorSet.start()
            }
            32 -> {
                (this.target as LivePrivilegeAnnouncementWidget).updateScrollState()
            }
            33 -> {
                val livePrivilegeAnnouncementWidget =
                    this.target as LivePrivilegeAnnouncementWidget

                // The continued slide runs only when the setting is on and the announcement view
                // exists; updateScrollState runs either way.
                if (LiveAdvanceMessageContinuesAnimSetting.getValue()) {
                    livePrivilegeAnnouncementWidget.announcementView?.let { view ->

                        // 尝试取消已存在的动画
                        livePrivilegeAnnouncementWidget.translationAnimator?.cancel()

                        // 创建新的属性动画继续剩余移动
                        val remainingDistance = view.translationX
                        // Duration is 4000 ms, or 5000 ms when lastUpdateTime exceeds 4000. For
                        // example, 4500 gives 5000 ms and 3000 gives 4000 ms.
                        val animationDuration =
                            4000L + (if ((livePrivilegeAnnouncementWidget.lastUpdateTime > 4000)) 1000 else 0)

                        // Slides from the view's current translationX back to 0. The previous
                        // animator is cancelled first so two animators do not drive translationX
                        // at once.
                        val animator = ObjectAnimator.ofFloat(
                            view,
                            View.TRANSLATION_X,
                            *floatArrayOf(remainingDistance, 0.0f)
                        ).apply {
                            duration = animationDuration.toLong()
                            // Control points (0,0) and (1,1) make the cubic Bezier a straight
                            // line, so the slide moves at constant speed.
                            interpolator =
                                InterpolatorFactory.createCubicBezier(0.0f, 0.0f, 1.0f, 1.0f)
                        }

                        animator.let { ViewUtils5.startAnimator(it) }
                        // Stored so the next call to this branch can cancel it before starting
                        // another.
                        livePrivilegeAnnouncementWidget.translationAnimator = animator
                    }
                }
                (this.target as LivePrivilegeAnnouncementWidget).updateScrollState()
            }
            // Variants 37 and 50 remove the view from layout at the end. Variant 50 made it
            // visible at alpha 0 on start.
            37 -> ViewUtils5.setVisibilityOf(View.GONE, this.target as View)
            38 -> {
                (this.target as Function0<*>?)?.invoke()
            }
            40 -> {
                (this.target as Function0<*>?)?.invoke()
            }
            // Explicit no-op at the end; onAnimationStart makes the typewriter view visible for
            // this variant.
            41 -> {
            }
            42 -> {
                (this.target as Function0<*>).invoke()
            }
            43 -> {
                // Paired with variant 43 in onAnimationStart, which shows the view, so it is
                // visible only while animating.
                ViewUtils.hideView(this.target as View)
            }
            44 -> {
                super.onAnimationEnd(animator)
                (this.target as Function0<*>).invoke()
            }
            45 -> {
                super.onAnimationEnd(animator)
                // Puts the rotated text back upright after the adapter's default runs.
                ViewUtils5.setRotation(this.target as TuxTextView, 0f)
            }
            // Sets height to WRAP_CONTENT on both end and cancel, so the view leaves the animated
            // height either way.
            46 -> {
                ((this.target as ExpandableCommentTextView)).getLayoutParams().height = -2
            }
            47 -> {
                super.onAnimationEnd(animator)
                ViewAttachTracker.ensureAttached(this.target as RoundCornerCropView)
                (this.target as RoundCornerCropView).setAlpha(1f)
                val roundCornerCropView: RoundCornerCropView = this.target as RoundCornerCropView
                val visibility = roundCornerCropView.getVisibility()
                roundCornerCropView.setVisibility(View.GONE)
                AttachInfoRecomputeHelper.dispatchVisibilityChanged(visibility, View.GONE, roundCornerCropView)
            }
            49 -> {
                (this.target as Function0<*>).invoke()
            }
            50 -> ViewUtils5.setVisibilityOf(View.GONE, this.target as View)
            51 -> {
                // Marquee: scrolls the label only when its measured text width is greater than the
                // container width minus MARQUEE_GAP.
                val animationHolder = this.target as AnimationHolder3
                val dropIfFull = animationHolder.label.getPaint().measureText(
                    animationHolder.label.getText().toString()
                )

                val container = animationHolder.container
                // This uses measuredWidth, so the container must have been measured. At 0 the
                // available width is negative and any text scrolls.
                val availableWidth =
                    container.measuredWidth.toFloat() - AnimationHolder3.MARQUEE_GAP

                // 只有当文本宽度超过可用宽度时才执行滚动动画
                if (dropIfFull > availableWidth) {
                    // Moves the label left until its end meets the available edge. For example,
                    // 300 px of text in 200 px of available width animates from 0 to -100.
                    val animator = ObjectAnimator.ofFloat(
                        animationHolder.label,
                        View.TRANSLATION_X,
                        *floatArrayOf(0f, availableWidth - dropIfFull)
                    )

                    animator.apply {
                        // One repeat in REVERSE mode plays the slide out and back once, each pass
                        // lasting 4200 minus MARQUEE_DELAY ms, after a 200 ms start delay.
                        duration = 4200L - AnimationHolder3.MARQUEE_DELAY
                        repeatCount = 1 // 执行两次（往返）
                        repeatMode = ObjectAnimator.REVERSE // 反向运动返回
                        startDelay = 200L // 延迟启动
                    }

                    animator.let { ViewUtils5.startAnimator(it) }
                }
            }
            // Removes the loading animation view from layout when its animation ends.
            53 -> ViewUtils5.setAnimationViewVisibility(View.GONE, this.target as LoadingAnimationView)
            54 -> {
                ViewUtils5.setScaleX(this.target as View, 1f)
                ViewUtils5.setScaleY(this.target as View, 1f)
            }
            // Hides the view first, then restores alpha to 1, so the next time it is shown it is
            // opaque.
            55 -> {
                ViewUtils5.setVisibilityOf(View.GONE, this.target as View)
                ViewUtils5.setAlpha(this.target as View, 1f)
            }
            57 -> {
                // Restores panel opacity after ensureAttached, the same order used for the crop
                // views above.
                val panelContainerView: PanelContainerView = this.target as PanelContainerView
                ViewAttachTracker.ensureAttached(panelContainerView)
                panelContainerView.setAlpha(1f)
            }
            58 -> {
                super.onAnimationEnd(animator)
                val expandableTextView2 = this.target as ExpandableTextView5
                // Same flow as variant 20: defaultUrl is shown if collapsed, else emojiTab, then
                // height returns to WRAP_CONTENT.
                expandableTextView2.setText(if (expandableTextView2.getCollapsed()) expandableTextView2.defaultUrl else expandableTextView2.emojiTab)
                val layoutParams2 = expandableTextView2.getLayoutParams() as ViewGroup.LayoutParams
                layoutParams2.height = -2
                ViewUtils5.setLayoutParams(expandableTextView2, layoutParams2)
            }
            60 -> {
                // Looks up the icon inside the assem's content view by id at end time and restores
                // it to full opacity.
                ViewUtils5.setIconAlpha(
                    (this.target as VideoExposeSharerInformationAssem).contentView.findViewById<TuxIconView>(R.id.oe1), 1f)
            }
            61 -> {
                (this.target as Function0<*>).invoke()
            }
            else -> super.onAnimationEnd(animator)
        }
    }

    /**
     * Runs before the first frame, so state set here is what the animation starts from.
     */
    final override fun onAnimationStart(animator: Animator) {
        when (this.variant) {
            1 -> {
                ViewUtils5.setScaleX(this.target as View, 1f)
                ViewUtils5.setScaleY(this.target as View, 1f)
            }
            2 -> {
                val port = (this.target as TakoLoadingAssem).lottieView
                if (port != null) {
                    // Visibility 4 is View.INVISIBLE, so the lottie view disappears but keeps its
                    // layout space.
                    ViewUtils5.setAnimationViewVisibility(4, port)
                }
            }
            5 -> {
                // Reports true to the overlay listener; the end callback reports false for the
                // same variant.
                super.onAnimationStart(animator)
                val animationHolder = (this.target as RectOverlayView2).animationListener
                if (animationHolder != null) {
                    animationHolder.invoke(true)
                }
            }
            15 -> {
                // Makes the cursor visible before the range animation runs, reporting the
                // visibility change; a null cursor is skipped.
                val videoSelectCursor = (this.target as VideoRangeView).cursor
                if (videoSelectCursor != null) {
                    val visibility = videoSelectCursor.visibility
                    videoSelectCursor.visibility = (View.VISIBLE)
                    AttachInfoRecomputeHelper.dispatchVisibilityChanged(visibility, View.VISIBLE, videoSelectCursor)
                }
                super.onAnimationStart(animator)
            }
            19 -> {
                super.onAnimationStart(animator)
                // Starts the view at full opacity.
                ViewUtils5.setAlpha(this.target as View, 1f)
            }
            20 -> {
                super.onAnimationStart(animator)
                val expandableTextView = this.target as ExpandableTextView4
                // Records whether the view will expand before the text changes. The end callback
                // reads getCollapsed() again to choose the final text.
                expandableTextView.expandedFlag = !expandableTextView.getCollapsed()
                expandableTextView.setText(expandableTextView.getOriginalText())

            }
            21 -> {
            }
            22 -> {
            }
            26 -> {
                // Shows the holder's image as the animation begins.
                ViewUtils.showView(((this.target as ImageHolder2)).imageView)
            }
            30 -> {
                // 0 is View.VISIBLE, so the icon appears as the animation begins.
                ViewUtils5.setIconVisibility(this.target as TuxIconView, 0)
            }
            34 -> {
                (this.target as WaveformSlotView).waveformOffsetY = 0f
                (this.target as WaveformSlotView).waveformOffsetX = 0f
            }
            35 -> {
                // Text starts fully opaque for this variant.
                ViewUtils5.setTextAlpha(this.target as TuxTextView, 1f)
            }
            36 -> {
                // 0 is View.VISIBLE; this undoes the INVISIBLE that variant 14 sets when its
                // animation ends or is cancelled.
                ViewUtils5.setVisibility((this.target as VideoRangeView).getVideoSelectFrameFromXml(), 0)
                super.onAnimationStart(animator)
            }
            37 -> {
            }
            39 -> {
                (this.target as AvatarCardView).refresh()
            }
            // Shows the typewriter view at start and passes the old and new visibility to
            // AttachInfoRecomputeHelper.
            41 -> {
                val typewriterTextView: TypewriterTextView = this.target as TypewriterTextView
                val visibility = typewriterTextView.getVisibility()
                typewriterTextView.setVisibility(View.VISIBLE)
                AttachInfoRecomputeHelper.dispatchVisibilityChanged(visibility, View.VISIBLE, typewriterTextView)
            }
            43 -> {
                // Shows the view for the duration; the end callback for variant 43 hides it.
                ViewUtils.showView(this.target as View)
            }
            48 -> {
                // Constraint fields change only when the params are ConstraintLayoutParams. The
                // params are re-applied through ViewUtils5 in every case so the view relayouts.
                val layoutParams: ViewGroup.LayoutParams? = ((this.target as View)).getLayoutParams()
                if (layoutParams is ConstraintLayoutParams) {
                    layoutParams.startToEnd = -1
                    layoutParams.endToEnd = 0
                }
                ViewUtils5.setLayoutParams(this.target as View, layoutParams)
            }
            50 -> {
                // Makes the view visible but transparent, so the animation can fade it in from
                // alpha 0.
                ViewUtils5.setVisibilityOf(View.VISIBLE, this.target as View)
                ViewUtils5.setAlpha(this.target as View, 0f)
            }
            52 -> {
                // Shows the view as the animation begins.
                ViewUtils5.setVisibilityOf(View.VISIBLE, this.target as View)
            }
            54 -> {
                ViewUtils5.setScaleX(this.target as View, 1f)
                ViewUtils5.setScaleY(this.target as View, 1f)
            }
            56 -> {
                // Chains the panel's own animator set to start alongside this one; a null set is
                // skipped.
                val animatorSet = (this.target as PanelContainerView).animatorSet
                if (animatorSet != null) {
                    animatorSet.start()
                    return
                }
                return
            }
            58 -> {
                super.onAnimationStart(animator)
                val expandableTextView2 = this.target as ExpandableTextView5
                expandableTextView2.expandedFlag = !expandableTextView2.getCollapsed()
                expandableTextView2.setText(expandableTextView2.emojiTab)
            }
            60 -> {
            }
            else -> super.onAnimationStart(animator)
        }
    }

    /**
     * Runs only when the animator is cancelled. Variants without a branch here fall to the adapter
     * default.
     */
    final override fun onAnimationCancel(animator: Animator?) {

        when (this.variant) {
            2 -> {
                val takoLoadingAssem = this.target as TakoLoadingAssem
                // Same text restore as the end callback; the early return skips the rest.
                takoLoadingAssem.showText(takoLoadingAssem.getLoadingText())
                return
            }
            11 -> {
                (this.target as Function0<*>).invoke()
            }
            14 -> {
                super.onAnimationCancel(animator)
                ViewUtils5.setVisibility(((this.target as VideoRangeView)).getVideoSelectFrameFromXml(), 4)
            }
            16 -> {
                val speedSliderView = this.target as SpeedSliderView
                // 255 is the full paint alpha, so a cancelled fade leaves the label fully visible
                // instead of hidden as on end.
                speedSliderView.labelPaint.setAlpha(KotlinVersion.MAX_COMPONENT_VALUE)
                speedSliderView.invalidate()
            }
            17 -> {
                ((this.target as InvalidatingView)).invalidate()
            }
            24 -> {
                ((this.target as ThumbnailView)).frameOffset = 0
            }
            25 -> {
                // Resets the preview's alpha and translation so an interrupted move does not leave
                // it partly faded or offset.
                ViewUtils5.setAlpha((this.target as ThumbnailView).previewView, 1f)
                ViewUtils5.setTranslationX((this.target as ThumbnailView).previewView, 0f)
                ViewUtils5.setTranslationY((this.target as ThumbnailView).previewView, 0f)
            }
            34 -> {
                val waveformSlotView = this.target as WaveformSlotView
                // Scrolls to offsetX minus offsetY, truncated toward zero. For example, 120.7 and
                // 20 give scrollTo(100).
                val scrollOffset = (waveformSlotView.waveformOffsetX - waveformSlotView.waveformOffsetY).toInt()
                waveformSlotView.scrollLayout.scrollTo(scrollOffset, 0, true, false, false)
            }
            37 -> {
            }
            38 -> {
            }
            42 -> {
                (this.target as Function0<*>).invoke()
            }
            46 -> {
                ((this.target as ExpandableCommentTextView)).getLayoutParams().height = -2
            }
            59 -> {
                // Zeroes the countdown progress when its animation is cancelled; a null progress
                // view is skipped.
                val progressView = (this.target as CouponCountdownView).progressView
                if (progressView != null) {
                    progressView.setProgress(0f)
                }
            }
            else -> super.onAnimationCancel(animator)
        }
    }
}
