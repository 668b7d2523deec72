/*
 * Drives many unrelated view animations through one ValueAnimator.AnimatorUpdateListener. The
 * caller builds it with a target object and an integer kind and registers it on an animator. On
 * every frame, onAnimationUpdate branches on kind, casts target to the type that branch expects
 * and writes the animator's current value into some property of it. Most branches copy a Float
 * into alpha, scale or translation, or an Int into a size, margin or scroll offset; a few first
 * derive values, such as piecewise curves, interpolated divider positions or time-throttled
 * redraws. The kind, the target type and the animator's value type must agree, because most
 * branches cast without checking and throw on a mismatch.
 */
package Y

import X.ActionDispatcher4
import X.AlphaView
import X.AnchorCardView3
import X.AvatarView6
import X.BaseMultiGuestMask
import X.BattleMvpContainer
import X.BattleState
import X.BattleTaskContainer
import X.BreathingRingView
import X.BulletinView
import X.CallbackHolderB
import X.CoHostWindowView
import X.CohostInviteListScrollListener
import X.CollapsibleCardLayout
import X.ContainerHolder
import X.CutoutProgressView
import X.DisplayUtils
import X.DpConverter
import X.DraftSubmissionPanel
import X.EcommerceAnchorView
import X.EditPreviewStickerScene
import X.ExpandAnimator
import X.ExpandableAnchorLayout
import X.GiftHighlightView
import X.GiftOnlySelectPanel
import X.GuestScoreMask
import X.HoldToTalkView
import X.HorizontalScrollView2
import X.IndividualProgressBar
import X.LayoutParamsUpdater
import X.ListUtils
import X.LiveInteractServices
import X.LiveMatchTeam
import X.LoadMoreStubViewHolder
import X.LogConfig
import X.Logger
import X.MatchFeedHealthDelegate
import X.MatchStateUtils
import X.MotionEventFactory
import X.MultiCoHostManagePanelLayout
import X.MultiGuestV3FeedMaskWindow
import X.PaddedListView
import X.PicBadgeLayout
import X.PkProgressBar
import X.PopScaleView
import X.ProgressFrameLayout
import X.ProgressRunnable
import X.ProgressTarget
import X.PxRounder
import X.RecordBallConstants
import X.RecordBallView
import X.RippleCircleDrawable
import X.SequenceUtils
import X.ShareChannelBar
import X.ShimmerBitmapView
import X.StreamWriter
import X.StringBuilderPool
import X.TabLayout2
import X.TabLayout5
import X.TimerPendantView
import X.UserLevelView
import X.ViewGroupSequence
import X.ViewLayoutUtils
import X.ViewSetters
import X.ViewThreadChecker
import X.WaveAnimationLayout
import X.WebContainer
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.live.liveinteract.multihost.biz.dialog.LinkDialog
import com.bytedance.android.live.liveinteract.multihost.biz.link.fragment.BaseMultiHostInviteListFragment
import com.bytedance.android.live.liveinteract.multihost.biz.link.fragment.MultiCoHostBeInvitedFragment
import com.bytedance.android.live.liveinteract.multihost.biz.view.InteractionGuideLayout
import com.bytedance.android.live.liveinteract.multimatch.ui.MatchCountDownAssem
import com.bytedance.android.live.rank.impl.list.fragment.page.RankPageFragment
import com.bytedance.android.livesdk.like.widget.LikeUserInfoAnimOptimizedWidget
import com.bytedance.android.livesdk.livesetting.level.UserLevelBadgeShowEnableSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchEnigmaAnimationTimingSettings
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.feed.assem.incentive.IncentiveBottomButtonAssem
import com.ss.android.ugc.aweme.im.streak.impl.pet.assem.StreakPetWidgetAssem
import com.ss.android.ugc.aweme.shortvideo.widget.TabHost
import kotlin.jvm.internal.AwS24S0001000_13

// Shared animator update listener; [kind] selects which target type and update logic apply.
class TargetAnimatorListener(var target: Any?, val kind: Int) : ValueAnimator.AnimatorUpdateListener {

    /**
     * Lets a LinkDialog be the target; the dialog and the kind are passed on to the primary
     * constructor.
     */
    constructor(dialog: LinkDialog, animator: ValueAnimator, kind: Int) : this(dialog, kind)

    /**
     * Called by the animator once per frame. The branch for kind reads animation.animatedValue;
     * kinds 66 and 160 also read animatedFraction. It casts target to the type that branch expects
     * and updates it. A kind that is not listed falls into the empty else and changes nothing. A
     * hard cast such as as Float throws if the animator produces another value type, while
     * branches using is, as? or ?: fall back to a default or skip the frame instead.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            // Kinds 0 and 1 both act on the button view of an IncentiveBottomButtonAssem, and a
            // null button view makes the frame a no-op. Here a Float value is written straight
            // into alpha after the thread check.
            0 -> {
                val percent = animation.animatedValue as Float
                val view = (target as IncentiveBottomButtonAssem).buttonView
                if (view != null) {
                    ViewThreadChecker.check(view)
                    view.alpha = percent
                }
            }
            // Expects Int values and writes them as the button height. The mutated params are
            // handed back through ViewSetters.setLayoutParams, because changing the height field
            // alone does not request a new layout.
            1 -> {
                val value = animation.animatedValue as Int
                val view = (target as IncentiveBottomButtonAssem).buttonView
                if (view != null) {
                    val params = view.layoutParams as ViewGroup.LayoutParams
                    params.height = value
                    ViewSetters.setLayoutParams(view, params)
                }
            }
            // Kinds 2, 3 and 24 share this body: one Float is written to both scaleX and scaleY of
            // a StreamWriter, so it grows or shrinks uniformly.
            2 -> {
                val top = animation.animatedValue as Float
                ViewSetters.setStreamWriterScaleX(target as StreamWriter, top)
                ViewSetters.setStreamWriterScaleY(target as StreamWriter, top)
            }
            3 -> {
                val value2 = animation.animatedValue as Float
                ViewSetters.setStreamWriterScaleX(target as StreamWriter, value2)
                ViewSetters.setStreamWriterScaleY(target as StreamWriter, value2)
            }
            // Kinds 4 and 5 scale targetView of a GiftHighlightView. A non-Float value skips the
            // whole frame, and targetView is read and null-checked separately for each axis.
            4 -> {
                val value3 = animation.animatedValue
                if (value3 is Float) {
                    val highlight = target as GiftHighlightView
                    val view = highlight.targetView
                    if (view != null) ViewSetters.setViewScaleX(view, value3)
                    val view1 = highlight.targetView
                    if (view1 != null) ViewSetters.setViewScaleY(view1, value3)
                }
            }
            5 -> {
                val value4 = animation.animatedValue
                if (value4 is Float) {
                    val highlight = target as GiftHighlightView
                    val view = highlight.targetView
                    if (view != null) ViewSetters.setViewScaleX(view, value4)
                    val view1 = highlight.targetView
                    if (view1 != null) ViewSetters.setViewScaleY(view1, value4)
                }
            }
            // Kinds 6 and 7 scale the GiftHighlightView itself rather than a child view, with a
            // thread check before each of the two writes.
            6 -> {
                val value5 = animation.animatedValue
                if (value5 is Float) {
                    val view = target as GiftHighlightView
                    ViewThreadChecker.check(view)
                    view.scaleX = value5
                    ViewThreadChecker.check(view)
                    view.scaleY = value5
                }
            }
            7 -> {
                val value6 = animation.animatedValue
                if (value6 is Float) {
                    val view = target as GiftHighlightView
                    ViewThreadChecker.check(view)
                    view.scaleX = value6
                    ViewThreadChecker.check(view)
                    view.scaleY = value6
                }
            }
            // Same uniform scaling as kinds 4 and 5, but applied to highlightView instead of
            // targetView.
            8 -> {
                val value7 = animation.animatedValue
                if (value7 is Float) {
                    val highlight = target as GiftHighlightView
                    val view = highlight.highlightView
                    if (view != null) ViewSetters.setViewScaleX(view, value7)
                    val view1 = highlight.highlightView
                    if (view1 != null) ViewSetters.setViewScaleY(view1, value7)
                }
            }
            // Fades highlightView with the Float value; nothing happens when the value is not a
            // Float or the view is null.
            9 -> {
                val value8 = animation.animatedValue
                if (value8 is Float) {
                    val highlight = target as GiftHighlightView
                    val view = highlight.highlightView
                    if (view != null) ViewSetters.setViewAlpha(view, value8)
                }
            }
            // A non-Float value becomes scale 0 on both axes, collapsing the PopScaleView, instead
            // of throwing. The value is read and defaulted separately for X and Y.
            10 -> {
                val view = target as PopScaleView
                val value9 = animation.animatedValue as? Float ?: 0.0f
                ViewThreadChecker.check(view)
                view.scaleX = value9
                val view1 = target as PopScaleView
                val scaleY = animation.animatedValue as? Float ?: 0.0f
                ViewThreadChecker.check(view1)
                view1.scaleY = scaleY
            }
            // Float alpha for the sticker image of an EditPreviewStickerScene.
            11 -> {
                val value10 = animation.animatedValue as Float
                ViewSetters.setImageAlpha((target as EditPreviewStickerScene).stickerImage, value10)
            }
            // Kinds 12 and 13 derive two curves from one Float v: scale = 1 − 0.25·v on both axes
            // and alpha = 1 − 0.6·v. At v = 0 the image is at full size and opacity. At v = 0.5
            // scale is 0.875 and alpha 0.7, and at v = 1 they are 0.75 and 0.4.
            12 -> {
                val value11 = animation.animatedValue as Float
                val start = -0.25f * value11 + 1.0f
                val end = value11 * -0.6f + 1.0f
                ViewSetters.setImageScaleX((target as EditPreviewStickerScene).stickerImage, start)
                ViewSetters.setImageScaleY((target as EditPreviewStickerScene).stickerImage, start)
                ViewSetters.setImageAlpha((target as EditPreviewStickerScene).stickerImage, end)
            }
            // Same derivation as kind 12, reaching 0.75 scale and 0.4 alpha at v = 1.
            13 -> {
                val value11 = animation.animatedValue as Float
                val start = -0.25f * value11 + 1.0f
                val end = value11 * -0.6f + 1.0f
                ViewSetters.setImageScaleX((target as EditPreviewStickerScene).stickerImage, start)
                ViewSetters.setImageScaleY((target as EditPreviewStickerScene).stickerImage, start)
                ViewSetters.setImageAlpha((target as EditPreviewStickerScene).stickerImage, end)
            }
            // Scales the sticker container, not the sticker image, uniformly by the Float value.
            14 -> {
                val value12 = animation.animatedValue as Float
                ViewSetters.setRelativeLayoutScaleX((target as EditPreviewStickerScene).stickerContainer, value12)
                ViewSetters.setRelativeLayoutScaleY((target as EditPreviewStickerScene).stickerContainer, value12)
            }
            // Shows the value through toString(), so the text follows the value type: an Int
            // animator shows 42, while a Float animator shows 42.0.
            15 -> {
                (target as TimerPendantView).coinTextView.setText(animation.animatedValue.toString())
            }
            // Kinds 16 and 17 fade a plain View. A value that is not a Float becomes alpha 0,
            // hiding the view instead of throwing.
            16 -> {
                val value14 = animation.animatedValue
                val floatValue = if (value14 is Float) value14 else 0.0f
                ViewSetters.setViewAlpha(target as View, floatValue)
            }
            17 -> {
                val value15 = animation.animatedValue
                val floatValue2 = if (value15 is Float) value15 else 0.0f
                ViewSetters.setViewAlpha(target as View, floatValue2)
            }
            // Kinds 18 and 19 scale the icon view of a ContainerHolder. A non-Float value becomes
            // scale 0, and a null icon view skips that axis.
            18 -> {
                val value16 = animation.animatedValue
                val floatValue3 = if (value16 is Float) value16 else 0.0f
                val view = (target as ContainerHolder).iconView
                if (view != null) ViewSetters.setImageViewScaleX(view, floatValue3)
                val view1 = (target as ContainerHolder).iconView
                if (view1 != null) ViewSetters.setImageViewScaleY(view1, floatValue3)
            }
            19 -> {
                val value17 = animation.animatedValue
                val floatValue4 = if (value17 is Float) value17 else 0.0f
                val view = (target as ContainerHolder).iconView
                if (view != null) ViewSetters.setImageViewScaleX(view, floatValue4)
                val view1 = (target as ContainerHolder).iconView
                if (view1 != null) ViewSetters.setImageViewScaleY(view1, floatValue4)
            }
            // Kinds 20 and 21 scale a ShimmerBitmapView on both axes, using 0 when the value is
            // not a Float.
            20 -> {
                val value18 = animation.animatedValue
                val floatValue5 = if (value18 is Float) value18 else 0.0f
                ViewSetters.setShimmerScaleX(target as ShimmerBitmapView, floatValue5)
                ViewSetters.setShimmerScaleY(target as ShimmerBitmapView, floatValue5)
            }
            21 -> {
                val value19 = animation.animatedValue
                val floatValue6 = if (value19 is Float) value19 else 0.0f
                ViewSetters.setShimmerScaleX(target as ShimmerBitmapView, floatValue6)
                ViewSetters.setShimmerScaleY(target as ShimmerBitmapView, floatValue6)
            }
            // Moves the task progress view horizontally, then sets its visibility from the task
            // label's width. A label at least 18 dp wide (DisplayUtils.dp2px, truncated to Int)
            // shows the progress view, and anything narrower makes it INVISIBLE, so it keeps its
            // space in the layout. A null label counts as width 0 and therefore hides the progress
            // view.
            22 -> {
                val view = (target as BattleTaskContainer).taskProgressView
                if (view != null) {
                    val value20 = animation.animatedValue as Float
                    ViewThreadChecker.check(view)
                    view.translationX = value20
                }
                val labelView = (target as BattleTaskContainer).taskLabelView
                if ((labelView?.width ?: 0) >= DisplayUtils.dp2px(18.0f).toInt()) {
                    val progressView = (target as BattleTaskContainer).taskProgressView
                    if (progressView != null) ViewSetters.setTaskViewVisibility(progressView, View.VISIBLE)
                } else {
                    val progressView = (target as BattleTaskContainer).taskProgressView
                    if (progressView != null) ViewSetters.setTaskViewVisibility(progressView, View.INVISIBLE)
                }
            }
            // Stores the Float ratio before invoking the optional onProgressChanged callback, so
            // the callback already sees the new ratio. It then invalidates so the bar redraws with
            // it.
            23 -> {
                (target as PkProgressBar).apply {
                    progressRatio = animation.animatedValue as Float
                    onProgressChanged?.invoke()
                    invalidate()
                }
            }
            24 -> {
                val value21 = animation.animatedValue as Float
                ViewSetters.setStreamWriterScaleX(target as StreamWriter, value21)
                ViewSetters.setStreamWriterScaleY(target as StreamWriter, value21)
            }
            // Moves onlineTicket of a BaseMultiGuestMask vertically by the Float value.
            25 -> {
                val value22 = animation.animatedValue as Float
                ViewSetters.setMaskViewTranslationY((target as BaseMultiGuestMask).onlineTicket, value22)
            }
            // Moves onlineTicketAnimation instead of onlineTicket, skipping the frame while it is
            // null.
            26 -> {
                val onlineTicketAnimation = (target as BaseMultiGuestMask).onlineTicketAnimation
                if (onlineTicketAnimation != null) {
                    ViewSetters.setMaskViewTranslationY(onlineTicketAnimation, animation.animatedValue as Float)
                }
            }
            // Kinds 27 and 39 slide a MultiCoHostManagePanelLayout vertically by the Float value.
            27 -> {
                val view = target as MultiCoHostManagePanelLayout
                val value24 = animation.animatedValue as Float
                ViewThreadChecker.check(view)
                view.translationY = value24
            }
            // Kinds 28 to 38 all drive recyclerView of a MultiCoHostBeInvitedFragment and log each
            // frame under the fragment's tag, with messages built from a pooled StringBuilder.
            // This kind sets the list height from the Float value truncated toward zero, so 120.8
            // becomes 120.
            28 -> {
                val height = animation.animatedValue as Float
                Logger.i("MultiCoHostBeInvitedFragment", StringBuilderPool.release(StringBuilderPool.obtain().append("animate0To1MemberWithHeader").append(", height = ").append(height)))
                ViewLayoutUtils.setHeight(height.toInt(), (target as MultiCoHostBeInvitedFragment).recyclerView)
            }
            // Fades every child attached to the list at this frame to the same alpha, logging each
            // one. ViewGroupSequence walks the current children, so a child added after the final
            // frame is not touched by this animator.
            29 -> {
                val alpha = animation.animatedValue as Float
                Logger.i("MultiCoHostBeInvitedFragment", StringBuilderPool.release(StringBuilderPool.obtain().append("zero to two, mCoHostUsersRecyclerView animator alpha == ")
                        .append(alpha).append(", mCoHostUsersRecyclerView.childCount = ")
                        .append((target as MultiCoHostBeInvitedFragment).recyclerView.childCount).append(' ')))
                val children = (target as MultiCoHostBeInvitedFragment).recyclerView
                for (child in ViewGroupSequence(children)) {
                    Logger.i("MultiCoHostBeInvitedFragment", StringBuilderPool.release(StringBuilderPool.obtain().append("zero to two, children it2 = ").append(child)))
                    ViewSetters.setViewAlpha(child, alpha)
                }
            }
            // Same height update as kind 28, with a different log message.
            30 -> {
                val height2 = animation.animatedValue as Float
                Logger.i("MultiCoHostBeInvitedFragment", StringBuilderPool.release(StringBuilderPool.obtain().append("animate0To1MemberWithoutHeader").append(", height == ").append(height2)))
                ViewLayoutUtils.setHeight(height2.toInt(), (target as MultiCoHostBeInvitedFragment).recyclerView)
            }
            // One Float value, truncated to Int, becomes both the top and the bottom margin of the
            // list, so the two margins always move together.
            31 -> {
                val margin = animation.animatedValue as Float
                Logger.i("MultiCoHostBeInvitedFragment", StringBuilderPool.release(StringBuilderPool.obtain().append("mCoHostUsersRecyclerView animator margin == ").append(margin)))
                val recyclerView = (target as MultiCoHostBeInvitedFragment).recyclerView
                val marginValue = margin.toInt()
                ViewLayoutUtils.setTopMargin(marginValue, recyclerView)
                ViewLayoutUtils.setBottomMargin(marginValue, (target as MultiCoHostBeInvitedFragment).recyclerView)
            }
            // Same height update as kind 28, with its own log text.
            32 -> {
                val height3 = animation.animatedValue as Float
                Logger.i("MultiCoHostBeInvitedFragment", StringBuilderPool.release(StringBuilderPool.obtain().append("animate2To1Member")
                        .append(", mCoHostUsersRecyclerView animator height == ").append(height3)))
                ViewLayoutUtils.setHeight(height3.toInt(), (target as MultiCoHostBeInvitedFragment).recyclerView)
            }
            // Same height update as kind 28, with its own log text.
            33 -> {
                val height4 = animation.animatedValue as Float
                Logger.i("MultiCoHostBeInvitedFragment", StringBuilderPool.release(StringBuilderPool.obtain().append("animateFrom0WithHeader").append(", animator height == ").append(height4)))
                ViewLayoutUtils.setHeight(height4.toInt(), (target as MultiCoHostBeInvitedFragment).recyclerView)
            }
            // Same child fading as kind 29, with its own log text.
            34 -> {
                val alpha2 = animation.animatedValue as Float
                Logger.i("MultiCoHostBeInvitedFragment", StringBuilderPool.release(StringBuilderPool.obtain().append("animatefrom0WithoutHeader")
                        .append(", mCoHostUsersRecyclerView animator alpha == ").append(alpha2)
                        .append(", mCoHostUsersRecyclerView.childCount = ")
                        .append((target as MultiCoHostBeInvitedFragment).recyclerView.childCount).append(' ')))
                val recyclerView = (target as MultiCoHostBeInvitedFragment).recyclerView
                for (child in ViewGroupSequence(recyclerView)) {
                    Logger.i("MultiCoHostBeInvitedFragment", StringBuilderPool.release(StringBuilderPool.obtain().append("animatefrom0WithoutHeader").append(", children it2 = ").append(child)))
                    ViewSetters.setViewAlpha(child, alpha2)
                }
            }
            // Same height update as kind 28, with its own log text.
            35 -> {
                val height5 = animation.animatedValue as Float
                Logger.i("MultiCoHostBeInvitedFragment", StringBuilderPool.release(StringBuilderPool.obtain().append("animatefrom0WithoutHeader").append(", height == ").append(height5)))
                ViewLayoutUtils.setHeight(height5.toInt(), (target as MultiCoHostBeInvitedFragment).recyclerView)
            }
            // Same paired top and bottom margins as kind 31.
            36 -> {
                val margin2 = animation.animatedValue as Float
                Logger.i("MultiCoHostBeInvitedFragment", StringBuilderPool.release(StringBuilderPool.obtain().append("animatefrom0WithoutHeader").append(", margin == ").append(margin2)))
                val recyclerView = (target as MultiCoHostBeInvitedFragment).recyclerView
                val marginValue = margin2.toInt()
                ViewLayoutUtils.setTopMargin(marginValue, recyclerView)
                ViewLayoutUtils.setBottomMargin(marginValue, (target as MultiCoHostBeInvitedFragment).recyclerView)
            }
            // Same height update as kind 28, with its own log text.
            37 -> {
                val height6 = animation.animatedValue as Float
                Logger.i("MultiCoHostBeInvitedFragment", StringBuilderPool.release(StringBuilderPool.obtain().append("animateFrom1Member").append(", animator height == ").append(height6)))
                ViewLayoutUtils.setHeight(height6.toInt(), (target as MultiCoHostBeInvitedFragment).recyclerView)
            }
            // Fades only the last child, and only when the list is long enough. That means at
            // least 4 children when needShowOnePlaceHolder is true and at least 3 when it is
            // false. With the flag true and 3 children nothing fades; with the flag false and 3
            // children the third child fades.
            38 -> {
                val alpha3 = animation.animatedValue as Float
                Logger.i("MultiCoHostBeInvitedFragment", StringBuilderPool.release(StringBuilderPool.obtain().append("animateFrom1Member").append(", childView animator alpha == ")
                        .append(alpha3).append(", mCoHostUsersRecyclerView.childCount = ")
                        .append((target as MultiCoHostBeInvitedFragment).recyclerView.childCount).append(", ")))
                val fragment = target as MultiCoHostBeInvitedFragment
                if (fragment.needShowOnePlaceHolder && fragment.recyclerView.childCount >= 4) {
                    val recyclerView = (target as MultiCoHostBeInvitedFragment).recyclerView
                    val child = SequenceUtils.lastOrNull(ViewGroupSequence(recyclerView)) as View?
                    if (child != null) ViewSetters.setViewAlpha(child, alpha3)
                } else {
                    val fragment1 = target as MultiCoHostBeInvitedFragment
                    if (!fragment1.needShowOnePlaceHolder && fragment1.recyclerView.childCount >= 3) {
                        val recyclerView = (target as MultiCoHostBeInvitedFragment).recyclerView
                        val child = SequenceUtils.lastOrNull(ViewGroupSequence(recyclerView)) as View?
                        if (child != null) ViewSetters.setViewAlpha(child, alpha3)
                    }
                }
            }
            // Same vertical slide as kind 27.
            39 -> {
                val view = target as MultiCoHostManagePanelLayout
                val value25 = animation.animatedValue as Float
                ViewThreadChecker.check(view)
                view.translationY = value25
            }
            // Scales takeTheStageScoreText uniformly; each axis re-reads the view, re-casts the
            // value and skips itself when the view is null.
            40 -> {
                val scoreText = (target as CoHostWindowView).takeTheStageScoreText
                if (scoreText != null) ViewSetters.setTextScaleX(scoreText, animation.animatedValue as Float)
                val scoreText1 = (target as CoHostWindowView).takeTheStageScoreText
                if (scoreText1 != null) ViewSetters.setTextScaleY(scoreText1, animation.animatedValue as Float)
            }
            // Kinds 41 and 44 scroll a TextView's content horizontally by the Int value in pixels,
            // which moves the text inside the view rather than the view itself.
            41 -> {
                (target as TextView).scrollX = animation.animatedValue as Int
            }
            // Fades the container out while sliding it up: for value v, alpha is 1 − v and
            // translationY is −v × avatarSize. With avatarSize 40 and v = 0.5, alpha is 0.5 and
            // the container sits 20 px higher.
            42 -> {
                ViewSetters.setBulletinItemAlpha((target as BulletinView).container, 1.0f - (animation.animatedValue as Float))
                ViewSetters.setBulletinItemTranslationY((target as BulletinView).container, (animation.animatedValue as Float) * (target as BulletinView).avatarSize * -1)
            }
            // Mirror of kind 42 for leftBackground: alpha is v and translationY is (1 − v) ×
            // avatarSize, so it rises from one avatarSize below into place. With avatarSize 40 and
            // v = 0.25, alpha is 0.25 and the offset is 30 px.
            43 -> {
                ViewSetters.setBulletinItemAlpha((target as BulletinView).leftBackground, animation.animatedValue as Float)
                ViewSetters.setBulletinItemTranslationY((target as BulletinView).leftBackground, (1.0f - (animation.animatedValue as Float)) * (target as BulletinView).avatarSize)
            }
            44 -> {
                (target as TextView).scrollX = animation.animatedValue as Int
            }
            // Kinds 45 and 46 store the Float as shimmerProgress and request a redraw with
            // postInvalidate, which, unlike invalidate, may be called off the UI thread.
            45 -> {
                (target as ShimmerBitmapView).shimmerProgress = animation.animatedValue as Float
                (target as ShimmerBitmapView).postInvalidate()
            }
            46 -> {
                (target as ShimmerBitmapView).shimmerProgress = animation.animatedValue as Float
                (target as ShimmerBitmapView).postInvalidate()
            }
            // Here target is a one-argument function, and the raw animated value, of whatever type
            // the animator produces, is handed to it unchanged. No check of the parameter type is
            // made here.
            47 -> {
                val invoke = animation.animatedValue
                @Suppress("UNCHECKED_CAST")
                val callback = target as (Any?) -> Unit
                callback.invoke(invoke)
            }
            // Kinds 48 to 50 scroll the named view horizontally to the Int offset, keeping the
            // vertical scroll at 0.
            48 -> {
                (target as HorizontalScrollView2).scrollTo(animation.animatedValue as Int, 0)
            }
            49 -> {
                (target as TabLayout5).scrollTo(animation.animatedValue as Int, 0)
            }
            50 -> {
                (target as TabLayout2).scrollTo(animation.animatedValue as Int, 0)
            }
            // Kinds 51, 53, 55, 57, 63 and 69 fade a non-null View by the Float value.
            51 -> {
                ViewSetters.setViewAlpha(target as View, animation.animatedValue as Float)
            }
            // Like kind 51, but kinds 52 and 56 accept a null target and simply skip the frame.
            52 -> {
                val view = target as View?
                if (view != null) ViewSetters.setViewAlpha(view, animation.animatedValue as Float)
            }
            53 -> {
                ViewSetters.setViewAlpha(target as View, animation.animatedValue as Float)
            }
            // Kinds 54 and 58 set the target's width from an Int value and reapply the params so
            // the change is laid out.
            54 -> {
                val view = target as View
                val layoutParams = view.layoutParams as ViewGroup.LayoutParams
                layoutParams.width = animation.animatedValue as Int
                ViewSetters.setLayoutParams(view, layoutParams)
            }
            55 -> {
                ViewSetters.setViewAlpha(target as View, animation.animatedValue as Float)
            }
            56 -> {
                val view = target as View?
                if (view != null) ViewSetters.setViewAlpha(view, animation.animatedValue as Float)
            }
            57 -> {
                ViewSetters.setViewAlpha(target as View, animation.animatedValue as Float)
            }
            58 -> {
                val view = target as View
                val layoutParams = view.layoutParams as ViewGroup.LayoutParams
                layoutParams.width = animation.animatedValue as Int
                ViewSetters.setLayoutParams(view, layoutParams)
            }
            // Pushes the list content down by a top padding taken from the Int value, keeping the
            // other three paddings. A non-Int value falls back to DpConverter.toPx(45) rounded to
            // pixels. clipToPadding is turned off so items scrolled into the padding area are
            // still drawn, and a null target skips the frame.
            59 -> {
                val value = animation.animatedValue
                val height7 = if (value is Int) value else PxRounder.roundToInt(DpConverter.toPx(45))
                val list = target as PaddedListView?
                if (list != null) {
                    list.setPadding(list.paddingLeft, height7, list.paddingRight, list.paddingBottom)
                    list.clipToPadding = false
                }
            }
            // Kinds 60 and 61 shift the pet view horizontally. A non-Float value becomes
            // translation 0, and a null pet view skips the frame.
            60 -> {
                val view = (target as StreakPetWidgetAssem).petView
                if (view != null) {
                    val translation = animation.animatedValue as? Float ?: 0.0f
                    ViewThreadChecker.check(view)
                    view.translationX = translation
                }
            }
            61 -> {
                val view = (target as StreakPetWidgetAssem).petView
                if (view != null) {
                    val translation2 = animation.animatedValue as? Float ?: 0.0f
                    ViewThreadChecker.check(view)
                    view.translationX = translation2
                }
            }
            // Mutates the existing params in place, so requestLayout is needed for the new height
            // to be laid out. The target must already have layout params.
            62 -> {
                val value31 = animation.animatedValue as Int
                (target as View).layoutParams.height = value31
                (target as View).requestLayout()
            }
            63 -> {
                val top = animation.animatedValue as Float
                ViewSetters.setViewAlpha(target as View, top)
            }
            // Fades the collapse container of a ShareChannelBar.
            64 -> {
                val value32 = animation.animatedValue as Float
                ViewSetters.setCollapseContainerAlpha((target as ShareChannelBar).afterCollpaseContainerFromXml, value32)
            }
            // Rotates the collapse channel icon of a ShareChannelBar by the Float value.
            65 -> {
                val value33 = animation.animatedValue as Float
                ViewSetters.setChannelIconRotation((target as ShareChannelBar).collapseChannelIconFromXml, value33)
            }
            // Uses the fraction rather than the value to run two overlapping phases. For fraction
            // f up to 0.75, the list height is f × DpConverter.toPx(40) rounded × 4/3, reaching
            // that full height at f = 0.75; after that the height is no longer written. Above f =
            // 0.25 the list is made visible with alpha (f − 0.25) × 4/3, reaching 1 at f = 1. At f
            // = 0.5 the height is two thirds of the full height and alpha is one third.
            66 -> {
                if (animation.animatedFraction <= 0.75f) {
                    (target as DraftSubmissionPanel).draftSubmissionItemList.layoutParams.height =
                            (animation.animatedFraction * PxRounder.roundToInt(DpConverter.toPx(40)) * 4 / 3).toInt()
                }
                if (animation.animatedFraction > 0.25f) {
                    ViewSetters.setItemListAlpha((target as DraftSubmissionPanel).draftSubmissionItemList, (animation.animatedFraction - 0.25f) * 4 / 3)
                    ViewSetters.setItemListVisibility((target as DraftSubmissionPanel).draftSubmissionItemList, View.VISIBLE)
                }
                (target as DraftSubmissionPanel).draftSubmissionItemList.requestLayout()
            }
            // Fades targetView of an AlphaView; a non-Float value skips the frame.
            67 -> {
                val value34 = animation.animatedValue
                if (value34 is Float) {
                    val view = (target as AlphaView).targetView
                    ViewThreadChecker.check(view)
                    view.alpha = value34
                }
            }
            // Kinds 68, 73 and 116 set the bottom margin from the Int value; the target's params
            // must be MarginLayoutParams or the cast throws.
            68 -> {
                val value35 = animation.animatedValue as Int
                val layoutParams = (target as View).layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.bottomMargin = value35
                ViewSetters.setLayoutParams(target as View, layoutParams)
            }
            69 -> {
                ViewSetters.setViewAlpha(target as View, animation.animatedValue as Float)
            }
            // Expects an IntArray with the width at index 0 and the height at index 1, applied to
            // the frame container together, so the array needs at least two entries. A missing
            // container or missing params skips the write.
            70 -> {
                val layoutParams = (target as WebContainer).frameContainer?.layoutParams
                val value36 = animation.animatedValue as IntArray
                if (layoutParams != null) {
                    layoutParams.width = value36[0]
                    layoutParams.height = value36[1]
                    val layout = (target as WebContainer).frameContainer
                    if (layout != null) ViewSetters.setFrameLayoutParams(layout, layoutParams)
                }
            }
            // Passes the Float to setValue, then invalidates so the view redraws with it.
            71 -> {
                (target as CutoutProgressView).setValue(animation.animatedValue as Float)
                (target as CutoutProgressView).invalidate()
            }
            // Maps an Int time point t to two curves on the like widget. The progress bar alpha is
            // 0 below 200, then t × 0.005 − 1, which rises from 0 at 200 to 0.995 at 399, then
            // stays 1. The value applied below as scale is 0 below 200 and 0.0046 × (t − 200) up
            // to 450, which gives 0.92 at 400. A negative t reaches the last else and gets 1.
            72 -> {
                val timePoint = animation.animatedValue as Int
                val widget = target as LikeUserInfoAnimOptimizedWidget
                val alpha = if (timePoint >= 0 && timePoint < 200) {
                    ViewSetters.setProgressBarAlpha(widget.progressBar, 0.0f)
                    0.0f
                } else if (timePoint >= 200 && timePoint < 400) {
                    ViewSetters.setProgressBarAlpha(widget.progressBar, timePoint * 0.005f - 1.0f)
                    0.0046f * (timePoint - 200)
                } else {
                    ViewSetters.setProgressBarAlpha(widget.progressBar, 1.0f)
                    if (timePoint >= 200) {
                        if (timePoint < 450) {
                            0.0046f * (timePoint - 200)
                        } else if (timePoint >= 450) {
                            if (timePoint < 600) {
                                // From 450 to 600 the scale falls linearly: at 450 it is 0.96 +
                                // 150 × 0.0012666667 = 1.15, meeting the end of the previous
                                // segment, and at 600 it is 0.96.
                                0.96f + (timePoint - 600) * -0.0012666667f
                            } else if (timePoint > 1200) {
                                1.0f
                            } else {
                                // From 600 to 1200 the scale climbs slowly back: 0.96 + 600 ×
                                // 6.6666704e-05 gives 1.0 at 1200, matching the constant used
                                // beyond it.
                                0.96f + (timePoint - 600) * 6.6666704e-05f
                            }
                        } else {
                            1.0f
                        }
                    } else {
                        1.0f
                    }
                }
                // The value computed above is used as the scale of userInfoView on both axes, even
                // though it is stored in a variable named alpha.
                ViewSetters.setViewScaleX(widget.userInfoView, alpha)
                ViewSetters.setViewScaleY(widget.userInfoView, alpha)
            }
            73 -> {
                val value38 = animation.animatedValue as Int
                val layoutParams = (target as View).layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.bottomMargin = value38
                ViewSetters.setLayoutParams(target as View, layoutParams)
            }
            // Scales scoreIconView uniformly, with each axis null-checked, cast and thread-checked
            // on its own; kind 75 does the same for scoreTextView through ViewSetters.
            74 -> {
                val view = (target as MatchFeedHealthDelegate).scoreIconView
                if (view != null) {
                    val value39 = animation.animatedValue as Float
                    ViewThreadChecker.check(view)
                    view.scaleX = value39
                }
                val view1 = (target as MatchFeedHealthDelegate).scoreIconView
                if (view1 != null) {
                    val value39 = animation.animatedValue as Float
                    ViewThreadChecker.check(view1)
                    view1.scaleY = value39
                }
            }
            75 -> {
                val textView = (target as MatchFeedHealthDelegate).scoreTextView
                if (textView != null) ViewSetters.setTextScaleX(textView, animation.animatedValue as Float)
                val textView1 = (target as MatchFeedHealthDelegate).scoreTextView
                if (textView1 != null) ViewSetters.setTextScaleY(textView1, animation.animatedValue as Float)
            }
            // Fades the level badge of a UserLevelView.
            76 -> {
                ViewSetters.setLevelBadgeAlpha((target as UserLevelView).badge, animation.animatedValue as Float)
            }
            // Fades the level text. The badge text follows with the same alpha only while
            // UserLevelBadgeShowEnableSetting is on, and the setting is read on every frame.
            77 -> {
                val view = (target as UserLevelView).levelTextView
                val top = animation.animatedValue as Float
                ViewThreadChecker.check(view)
                view.alpha = top
                if (UserLevelBadgeShowEnableSetting.getValue()) {
                    val view1 = (target as UserLevelView).badgeTextView
                    val top1 = animation.animatedValue as Float
                    ViewThreadChecker.check(view1)
                    view1.alpha = top1
                }
            }
            // Fades only the badge text, whatever the setting.
            78 -> {
                val view = (target as UserLevelView).badgeTextView
                val top = animation.animatedValue as Float
                ViewThreadChecker.check(view)
                view.alpha = top
            }
            // Forces the badge fully opaque on every frame, then scales it. X is set through
            // ViewSetters, while Y is written directly after a thread check.
            79 -> {
                ViewSetters.setLevelBadgeAlpha((target as UserLevelView).badge, 1.0f)
                ViewSetters.setLevelBadgeScaleX((target as UserLevelView).badge, animation.animatedValue as Float)
                val view = (target as UserLevelView).badge
                val scaleY = animation.animatedValue as Float
                ViewThreadChecker.check(view)
                view.scaleY = scaleY
            }
            // Kinds 80 and 81 use the Int as a colour for both the hint icon tint and the hint
            // text colour, so the two change in step. Either view may be null and is then skipped.
            80 -> {
                val tint = animation.animatedValue as Int
                (target as BaseMultiHostInviteListFragment).hintIconView?.setIconTint(tint)
                (target as BaseMultiHostInviteListFragment).hintTextView?.setTextColor(tint)
            }
            81 -> {
                val tint = animation.animatedValue as Int
                (target as BaseMultiHostInviteListFragment).hintIconView?.setIconTint(tint)
                (target as BaseMultiHostInviteListFragment).hintTextView?.setTextColor(tint)
            }
            // Stores a Float as progressOffset and redraws; a non-Float value skips the frame.
            82 -> {
                val value42 = animation.animatedValue
                if (value42 is Float) {
                    (target as ProgressFrameLayout).apply {
                        progressOffset = value42
                        invalidate()
                    }
                    LogConfig.level
                    StringBuilderPool.release(StringBuilderPool.obtain().append("progressUpdateAnimator, translateOffset=")
                            .append((target as ProgressFrameLayout).translationOffset))
                }
            }
            // Kinds 83 and 84 store a Float as translationOffset and redraw; a non-Float value
            // skips the frame.
            83 -> {
                val value43 = animation.animatedValue
                if (value43 is Float) {
                    (target as ProgressFrameLayout).apply {
                        translationOffset = value43
                        invalidate()
                    }
                    LogConfig.level
                    StringBuilderPool.release(StringBuilderPool.obtain().append("translationOffset=").append((target as ProgressFrameLayout).translationOffset))
                }
            }
            84 -> {
                val value44 = animation.animatedValue
                if (value44 is Float) {
                    (target as ProgressFrameLayout).apply {
                        translationOffset = value44
                        invalidate()
                    }
                    LogConfig.level
                    StringBuilderPool.release(StringBuilderPool.obtain().append("translationOffset=").append((target as ProgressFrameLayout).translationOffset))
                }
            }
            // Sets the width of a ConstraintLayout from the Int value and reapplies its params.
            85 -> {
                val level = animation.animatedValue as Int
                val layout = target as ConstraintLayout
                val layoutParams = layout.layoutParams
                layoutParams.width = level
                ViewSetters.setConstraintLayoutParams(layout, layoutParams)
            }
            // Kinds 86 and 87 set the pivot to the bottom-left corner (x 0, y equal to the current
            // height) on every frame, so any scale on the card grows from that corner. The params
            // read from anchorImgFromXml then get the Int as both width and height, a square, and
            // are passed to the setter together with anchorProductImgFromXml.
            86 -> {
                (target as AnchorCardView3).pivotX = 0.0f
                (target as AnchorCardView3).pivotY = (target as AnchorCardView3).height.toFloat()
                val value45 = animation.animatedValue as Int
                val layoutParams = (target as AnchorCardView3).anchorImgFromXml.layoutParams
                layoutParams.width = value45
                layoutParams.height = value45
                ViewSetters.setProductImageLayoutParams((target as AnchorCardView3).anchorProductImgFromXml, layoutParams)
            }
            87 -> {
                (target as EcommerceAnchorView).pivotX = 0.0f
                (target as EcommerceAnchorView).pivotY = (target as EcommerceAnchorView).height.toFloat()
                val value46 = animation.animatedValue as Int
                val layoutParams = (target as EcommerceAnchorView).anchorImgFromXml.layoutParams
                layoutParams.width = value46
                layoutParams.height = value46
                ViewSetters.setProductImageLayoutParams((target as EcommerceAnchorView).anchorProductImgFromXml, layoutParams)
            }
            // Kinds 88 and 89 scale a BreathingRingView uniformly, with a thread check before each
            // write.
            88 -> {
                val scale = animation.animatedValue as Float
                ViewThreadChecker.check(target as BreathingRingView)
                (target as BreathingRingView).scaleX = scale
                ViewThreadChecker.check(target as BreathingRingView)
                (target as BreathingRingView).scaleY = scale
            }
            89 -> {
                val scale = animation.animatedValue as Float
                ViewThreadChecker.check(target as BreathingRingView)
                (target as BreathingRingView).scaleX = scale
                ViewThreadChecker.check(target as BreathingRingView)
                (target as BreathingRingView).scaleY = scale
            }
            // Same uniform scale on a CallbackHolderB, reading and casting the value once per
            // axis.
            90 -> {
                val value47 = animation.animatedValue as Float
                ViewThreadChecker.check(target as CallbackHolderB)
                (target as CallbackHolderB).scaleX = value47
                val value47b = animation.animatedValue as Float
                ViewThreadChecker.check(target as CallbackHolderB)
                (target as CallbackHolderB).scaleY = value47b
            }
            // Drives a ripple from one progress p. The radius moves from outerRadius at p = 0 to
            // innerRadius at p = 1, the stroke width grows from 0 to maxStrokeWidth, and the paint
            // alpha runs from 0 to 200. With inner 10, outer 30 and p = 0.25, the radius is 25 and
            // the alpha 50.
            91 -> {
                val animationProgress = animation.animatedValue as Float
                (target as RippleCircleDrawable).radius = (target as RippleCircleDrawable).innerRadius + ((target as RippleCircleDrawable).outerRadius - (target as RippleCircleDrawable).innerRadius) * (1 - animationProgress)
                (target as RippleCircleDrawable).strokeWidth = (animation.animatedValue as Float) * (target as RippleCircleDrawable).maxStrokeWidth
                (target as RippleCircleDrawable).paint.alpha = ((animation.animatedValue as Float) * 200).toInt()
                // Redraws are throttled by wall-clock time. invalidateSelf runs only once
                // invalidateInterval ms have passed since lastInvalidateTime, which each redraw
                // updates. Frames in between change the fields without drawing them.
                val currentTime = System.currentTimeMillis()
                if (currentTime - (target as RippleCircleDrawable).lastInvalidateTime >= (target as RippleCircleDrawable).invalidateInterval) {
                    (target as RippleCircleDrawable).lastInvalidateTime = currentTime
                    (target as RippleCircleDrawable).invalidateSelf()
                }
            }
            // Kinds 92 to 95 fade one of two linear layouts of a GiftOnlySelectPanel: 92 and 95
            // use newGiftSelectLl, while 93 and 94 use giftSelectLl. A missing layout is logged as
            // an error on every frame instead of throwing.
            92 -> {
                val floatValue10 = animation.animatedValue as Float
                with(target as GiftOnlySelectPanel) {
                    if (newGiftSelectLl == null) {
                        Logger.e("GiftOnlySelectUtils", "animatorEndFirAlp, newGiftSelectLl is null")
                    } else {
                        newGiftSelectLl?.let { ViewSetters.setLinearLayoutAlpha(it, floatValue10) }
                    }
                }
            }
            93 -> {
                val floatValue11 = animation.animatedValue as Float
                with(target as GiftOnlySelectPanel) {
                    if (giftSelectLl == null) {
                        Logger.e("GiftOnlySelectUtils", "animatorEndSecAlp, giftSelectLl is null")
                    } else {
                        giftSelectLl?.let { ViewSetters.setLinearLayoutAlpha(it, floatValue11) }
                    }
                }
            }
            94 -> {
                val floatValue12 = animation.animatedValue as Float
                with(target as GiftOnlySelectPanel) {
                    if (giftSelectLl == null) {
                        Logger.e("GiftOnlySelectUtils", "animatorStartFirAlp, giftSelectLl is null")
                    } else {
                        giftSelectLl?.let { ViewSetters.setLinearLayoutAlpha(it, floatValue12) }
                    }
                }
            }
            95 -> {
                val floatValue13 = animation.animatedValue as Float
                with(target as GiftOnlySelectPanel) {
                    if (newGiftSelectLl == null) {
                        Logger.e("GiftOnlySelectUtils", "animatorStartSecAlp, newGiftSelectLl is null")
                    } else {
                        newGiftSelectLl?.let { ViewSetters.setLinearLayoutAlpha(it, floatValue13) }
                    }
                }
            }
            // Kinds 96 and 97 pass the Int (0 when the value is not an Int) with the pet view to
            // LayoutParamsUpdater. The two kinds differ only in the second argument given to
            // AwS24S0001000_13, and a null pet view skips the frame.
            96 -> {
                val value48 = animation.animatedValue as? Int ?: 0
                val petView = (target as StreakPetWidgetAssem).petView
                if (petView != null) LayoutParamsUpdater.update(petView, AwS24S0001000_13(value48, 2))
            }
            97 -> {
                val value49 = animation.animatedValue as? Int ?: 0
                val petView = (target as StreakPetWidgetAssem).petView
                if (petView != null) LayoutParamsUpdater.update(petView, AwS24S0001000_13(value49, 4))
            }
            // Scales the left text of an ActionDispatcher4 uniformly; kind 99 does the same to the
            // right text.
            98 -> {
                val leftText = (target as ActionDispatcher4).leftTextFromXml
                val value50 = animation.animatedValue as Float
                ViewThreadChecker.check(leftText)
                leftText.scaleX = value50
                val leftText1 = (target as ActionDispatcher4).leftTextFromXml
                val value50b = animation.animatedValue as Float
                ViewThreadChecker.check(leftText1)
                leftText1.scaleY = value50b
            }
            99 -> {
                val rightText = (target as ActionDispatcher4).rightTextFromXml
                val value51 = animation.animatedValue as Float
                ViewThreadChecker.check(rightText)
                rightText.scaleX = value51
                val rightText1 = (target as ActionDispatcher4).rightTextFromXml
                val value51b = animation.animatedValue as Float
                ViewThreadChecker.check(rightText1)
                rightText1.scaleY = value51b
            }
            // Sets the width on mvpTextView's params and hands them back. When the text view is
            // null, the params stay null and the second read of mvpTextView is also null, so no
            // setter runs. When the view exists but has no params, the setter receives null.
            100 -> {
                val value52 = animation.animatedValue as Int
                val view = (target as BattleMvpContainer).mvpTextView
                val layoutParams: ViewGroup.LayoutParams?
                if (view != null) {
                    layoutParams = view.layoutParams
                    if (layoutParams != null) {
                        layoutParams.width = value52
                    }
                } else {
                    layoutParams = null
                }
                val textView = (target as BattleMvpContainer).mvpTextView
                if (textView != null) ViewSetters.setTextLayoutParams(textView, layoutParams)
            }
            // One Int is used as a margin whose side depends on battleInBottom: the bottom margin
            // when true, the top margin otherwise. A null mvpLayout skips the frame.
            101 -> {
                val marginBottom = animation.animatedValue as Int
                val container = target as BattleMvpContainer
                if (container.battleInBottom) {
                    val layout = container.mvpLayout
                    if (layout != null) ViewLayoutUtils.setBottomMargin(marginBottom, layout)
                } else {
                    val layout = container.mvpLayout
                    if (layout != null) ViewLayoutUtils.setTopMargin(marginBottom, layout)
                }
            }
            // Kinds 102 and 103 truncate the Float toward zero before passing it as the countdown
            // progress, so 7.9 becomes 7.
            102 -> {
                (target as MatchCountDownAssem).setCountDownProgress((animation.animatedValue as Float).toInt())
            }
            103 -> {
                (target as MatchCountDownAssem).setCountDownProgress((animation.animatedValue as Float).toInt())
            }
            // Uses an Int value as the background colour of the record ball; any other value type
            // is ignored.
            104 -> {
                (animation.animatedValue as? Int)?.let {
                    (target as RecordBallView).ballBackground.setColor(it)
                }
            }
            // Resizes the record-ball layout to the Int value and may move the ball's parent. With
            // anchorSide 1 in left-to-right layout, the parent goes through setGroupOffset; with
            // anchorSide 0 in right-to-left layout, it gets the negated amount as translationX.
            // Both use screen width minus the larger of the value and
            // RecordBallConstants.MIN_BALL_WIDTH, so on a 1080 px screen a value of 300 above that
            // minimum gives 780. Other combinations only resize, and a non-Int value is ignored.
            105 -> {
                (animation.animatedValue as? Int)?.let {
                    val ballView = target as RecordBallView
                    val leftMove = it
                    val f = ballView.anchorSide
                    if (f != 0) {
                        if (f == 1 && !DisplayUtils.isRtl()) {
                            val parent = ballView.parent
                            if (parent is ViewGroup) {
                                ViewSetters.setGroupOffset(parent, DisplayUtils.getScreenWidth() - Math.max(leftMove, RecordBallConstants.MIN_BALL_WIDTH))
                            }
                        }
                    } else if (DisplayUtils.isRtl()) {
                        val parent = ballView.parent
                        if (parent is ViewGroup) {
                            ViewSetters.setGroupTranslationX(parent, -(DisplayUtils.getScreenWidth() - Math.max(leftMove, RecordBallConstants.MIN_BALL_WIDTH)).toFloat())
                        }
                    }
                    // The width field is mutated in place, so the following requestLayout is what
                    // makes the new width take effect.
                    ballView.getRecordBallLayoutFromXml().layoutParams.width = it
                    ballView.getRecordBallLayoutFromXml().requestLayout()
                }
            }
            // Scales the red dot uniformly; a non-Float value gives scale 1, leaving the dot at
            // normal size.
            106 -> {
                val redDot = (target as RecordBallView).getIvRecordRedDotFromXml()
                ViewSetters.setViewScaleX(redDot, animation.animatedValue as? Float ?: 1.0f)
                val redDot1 = (target as RecordBallView).getIvRecordRedDotFromXml()
                ViewSetters.setViewScaleY(redDot1, animation.animatedValue as? Float ?: 1.0f)
            }
            // Sets the target's height from the Int value and reapplies its params.
            107 -> {
                val value53 = animation.animatedValue as Int
                val view = target as View
                val layoutParams = view.layoutParams as ViewGroup.LayoutParams
                layoutParams.height = value53
                ViewSetters.setLayoutParams(view, layoutParams)
            }
            // Kinds 108 and 110 fade the talking-state view of a LoadMoreStubViewHolder, and 109
            // and 113 fade the talking view of a HoldToTalkView; non-Float values skip the frame.
            108 -> {
                val talkingStateView = (target as LoadMoreStubViewHolder).getTalkingStateView()
                val value54 = animation.animatedValue
                if (value54 is Float) ViewSetters.setViewAlpha(talkingStateView, value54)
            }
            109 -> {
                val talkingView = (target as HoldToTalkView).getTalkingView()
                val top = animation.animatedValue
                if (top is Float) ViewSetters.setViewAlpha(talkingView, top)
            }
            110 -> {
                val talkingStateView = (target as LoadMoreStubViewHolder).getTalkingStateView()
                val value55 = animation.animatedValue
                if (value55 is Float) ViewSetters.setViewAlpha(talkingStateView, value55)
            }
            111 -> {
                // Sets the hold-to-talk container's height from an Int. The params are read before
                // the type check, and a non-Int value leaves them untouched.
                val httContainer = (target as HoldToTalkView).getHttContainer()
                val layoutParams = (target as HoldToTalkView).getHttContainer().layoutParams
                val value56 = animation.animatedValue
                if (value56 is Int) {
                    layoutParams.height = value56
                    ViewSetters.setLayoutParams(httContainer, layoutParams)
                }
            }
            // Fades the initiate view; a non-Float value gives alpha 1, fully visible.
            112 -> {
                val initiateView = (target as HoldToTalkView).getInitiateView()
                val value57 = animation.animatedValue
                val floatValue17 = if (value57 is Float) value57 else 1.0f
                ViewSetters.setViewAlpha(initiateView, floatValue17)
            }
            113 -> {
                val talkingView = (target as HoldToTalkView).getTalkingView()
                val value58 = animation.animatedValue
                if (value58 is Float) ViewSetters.setViewAlpha(talkingView, value58)
            }
            114 -> {
                target as LinkDialog
            }
            115 -> {
                target as LinkDialog
            }
            116 -> {
                val bottomMargin = animation.animatedValue as Int
                val layoutParams = (target as View).layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.bottomMargin = bottomMargin
                ViewSetters.setLayoutParams(target as View, layoutParams)
            }
            // Kinds 117 and 118 fade alphaTarget of a WaveAnimationLayout; a non-Float value or a
            // null view skips the frame.
            117 -> {
                val alpha4 = animation.animatedValue as? Float
                val view = (target as WaveAnimationLayout).alphaTarget
                if (view != null && alpha4 != null) ViewSetters.setViewAlpha(view, alpha4)
            }
            118 -> {
                val alpha5 = animation.animatedValue as? Float
                val view = (target as WaveAnimationLayout).alphaTarget
                if (view != null && alpha5 != null) ViewSetters.setViewAlpha(view, alpha5)
            }
            // Kinds 119 to 121 scale an AvatarView6 uniformly.
            119 -> {
                val value61 = animation.animatedValue as Float
                ViewSetters.setAvatarScaleX(target as AvatarView6, value61)
                ViewSetters.setAvatarScaleY(target as AvatarView6, value61)
            }
            120 -> {
                val value62 = animation.animatedValue as Float
                ViewSetters.setAvatarScaleX(target as AvatarView6, value62)
                ViewSetters.setAvatarScaleY(target as AvatarView6, value62)
            }
            121 -> {
                val value63 = animation.animatedValue as Float
                ViewSetters.setAvatarScaleX(target as AvatarView6, value63)
                ViewSetters.setAvatarScaleY(target as AvatarView6, value63)
            }
            // Kinds 122 to 126 apply one Float as a uniform scale to both shimmerView and
            // alphaTarget of a WaveAnimationLayout. Each axis of each view is skipped when that
            // view is null.
            122 -> {
                val value64 = animation.animatedValue as Float
                val shimmer = (target as WaveAnimationLayout).shimmerView
                if (shimmer != null) ViewSetters.setShimmerScaleX(shimmer, value64)
                val shimmer1 = (target as WaveAnimationLayout).shimmerView
                if (shimmer1 != null) ViewSetters.setShimmerScaleY(shimmer1, value64)
                val view = (target as WaveAnimationLayout).alphaTarget
                if (view != null) ViewSetters.setViewScaleY(view, value64)
                val view1 = (target as WaveAnimationLayout).alphaTarget
                if (view1 != null) ViewSetters.setViewScaleX(view1, value64)
            }
            123 -> {
                val value65 = animation.animatedValue as Float
                val shimmer = (target as WaveAnimationLayout).shimmerView
                if (shimmer != null) ViewSetters.setShimmerScaleX(shimmer, value65)
                val shimmer1 = (target as WaveAnimationLayout).shimmerView
                if (shimmer1 != null) ViewSetters.setShimmerScaleY(shimmer1, value65)
                val view = (target as WaveAnimationLayout).alphaTarget
                if (view != null) ViewSetters.setViewScaleY(view, value65)
                val view1 = (target as WaveAnimationLayout).alphaTarget
                if (view1 != null) ViewSetters.setViewScaleX(view1, value65)
            }
            124 -> {
                val value66 = animation.animatedValue as Float
                val shimmer = (target as WaveAnimationLayout).shimmerView
                if (shimmer != null) ViewSetters.setShimmerScaleX(shimmer, value66)
                val shimmer1 = (target as WaveAnimationLayout).shimmerView
                if (shimmer1 != null) ViewSetters.setShimmerScaleY(shimmer1, value66)
                val view = (target as WaveAnimationLayout).alphaTarget
                if (view != null) ViewSetters.setViewScaleY(view, value66)
                val view1 = (target as WaveAnimationLayout).alphaTarget
                if (view1 != null) ViewSetters.setViewScaleX(view1, value66)
            }
            125 -> {
                val value67 = animation.animatedValue as Float
                val shimmer = (target as WaveAnimationLayout).shimmerView
                if (shimmer != null) ViewSetters.setShimmerScaleX(shimmer, value67)
                val shimmer1 = (target as WaveAnimationLayout).shimmerView
                if (shimmer1 != null) ViewSetters.setShimmerScaleY(shimmer1, value67)
                val view = (target as WaveAnimationLayout).alphaTarget
                if (view != null) ViewSetters.setViewScaleY(view, value67)
                val view1 = (target as WaveAnimationLayout).alphaTarget
                if (view1 != null) ViewSetters.setViewScaleX(view1, value67)
            }
            126 -> {
                val value68 = animation.animatedValue as Float
                val shimmer = (target as WaveAnimationLayout).shimmerView
                if (shimmer != null) ViewSetters.setShimmerScaleX(shimmer, value68)
                val shimmer1 = (target as WaveAnimationLayout).shimmerView
                if (shimmer1 != null) ViewSetters.setShimmerScaleY(shimmer1, value68)
                val view = (target as WaveAnimationLayout).alphaTarget
                if (view != null) ViewSetters.setViewScaleY(view, value68)
                val view1 = (target as WaveAnimationLayout).alphaTarget
                if (view1 != null) ViewSetters.setViewScaleX(view1, value68)
            }
            // Kinds 127 and 128 translate the first and second child of the wave container
            // horizontally. getChildAt returns null for an index past the child count, so a
            // container with too few children skips the frame.
            127 -> {
                val value69 = animation.animatedValue as Float
                val child = (target as WaveAnimationLayout).getWaveAnimationContainerFromXml().getChildAt(0)
                if (child != null) ViewSetters.setViewTranslationX(child, value69)
            }
            128 -> {
                val value70 = animation.animatedValue as Float
                val child = (target as WaveAnimationLayout).getWaveAnimationContainerFromXml().getChildAt(1)
                if (child != null) ViewSetters.setViewTranslationX(child, value70)
            }
            // Kinds 129 to 131 scale a ConstraintLayout uniformly.
            129 -> {
                val value71 = animation.animatedValue as Float
                ViewSetters.setConstraintLayoutScaleX(target as ConstraintLayout, value71)
                ViewSetters.setConstraintLayoutScaleY(target as ConstraintLayout, value71)
            }
            130 -> {
                val value72 = animation.animatedValue as Float
                ViewSetters.setConstraintLayoutScaleX(target as ConstraintLayout, value72)
                ViewSetters.setConstraintLayoutScaleY(target as ConstraintLayout, value72)
            }
            131 -> {
                val value73 = animation.animatedValue as Float
                ViewSetters.setConstraintLayoutScaleX(target as ConstraintLayout, value73)
                ViewSetters.setConstraintLayoutScaleY(target as ConstraintLayout, value73)
            }
            // Each divider moves linearly from its displayed position toward its target by
            // animationProgress p: with displayed 0.2, target 0.6 and p = 0.5, it sits at 0.4. The
            // loop bounds come from displayedDividerPositions, so dividerPosition and
            // targetDividerPositions need at least as many entries. The listener then receives the
            // whole array with listenerTag.
            132 -> {
                (target as IndividualProgressBar).apply {
                    animationProgress = animation.animatedValue as Float
                    for (i in displayedDividerPositions.indices) {
                        dividerPosition[i] =
                                displayedDividerPositions[i] + (targetDividerPositions[i] - displayedDividerPositions[i]) * animationProgress
                    }
                    dividerListener?.invoke(listenerTag, dividerPosition)
                    // With a focused team (index 0 or more), the team is looked up in the live
                    // match data and its score is computed. A missing match, member list or team
                    // skips this part, but the bar still redraws.
                    if (focusedTeamIndex >= 0) {
                        val competitionInfo = LiveInteractServices.getLiveMatchService().getMatchData(false)
                        val teamMembers = competitionInfo?.getTeamMembersLive()?.value as List<*>?
                        val currentTeam = if (teamMembers != null) ListUtils.getOrNull(focusedTeamIndex, teamMembers) as LiveMatchTeam? else null
                        if (currentTeam != null) {
                            val enigmaSwitchInfo = UserService.getInstance().user().getCurrentUser().enigmaInfo
                            val enigmaSwitchOn = enigmaSwitchInfo?.isEnigmaMaskOn ?: false
                            val duration = LiveInteractServices.getLiveMatchService().getMatchData(false)?.getRoundDuration()
                            val matchNotStart = LiveInteractServices.getLiveMatchService().getBattleState(false) < BattleState.PUNISH_START
                            // The focused team's current divider is read at index focusedTeamIndex
                            // × 2 when hasDivider reports one, and is 0 otherwise; team 1 reads
                            // dividerPosition[2]. The next divider comes from getDividerEnd.
                            val currentDivider = if (IndividualProgressBar.hasDivider(focusedTeamIndex)) {
                                dividerPosition[focusedTeamIndex * 2]
                            } else {
                                0.0f
                            }
                            val nextDivider = getDividerEnd(focusedTeamIndex)
                            val teamScore = IndividualProgressBar.getTeamScore(currentTeam, enigmaSwitchOn, duration, matchNotStart)
                            val leftRight = currentTeam.extraScore
                            // When both scores are 0 or below, progressCallback gets the sentinel
                            // (−1, −1, −1, 0, 0) at once. Otherwise a ProgressRunnable with the
                            // two dividers and scores is posted on this view. It is delayed by
                            // switchFirstRankProgressBarUpdateDelay only in an individual match
                            // whose service does not ask to skip the delay, and posted with no
                            // delay otherwise.
                            if (teamScore <= 0L && leftRight <= 0L) {
                                progressCallback?.invoke(-1.0f, -1.0f, -1, 0L, 0L)
                            } else {
                                HandlerHook.viewPostDelay(this, ProgressRunnable(this, currentDivider, nextDivider, teamScore, leftRight), if (MatchStateUtils.isIndividualMatch() && !LiveInteractServices.getLiveMatchService().shouldSkipDelay()) LiveMatchEnigmaAnimationTimingSettings.switchFirstRankProgressBarUpdateDelay else 0L)
                            }
                        }
                    }
                    // The redraw runs on every frame, whether or not a team is focused.
                    invalidate()
                }
            }
            // Kinds 133 and 134 move ticketView or ticketAnimationView of a
            // MultiGuestV3FeedMaskWindow vertically; a null view skips the frame.
            133 -> {
                val view = (target as MultiGuestV3FeedMaskWindow).ticketView
                if (view != null) ViewSetters.setMaskViewTranslationY(view, animation.animatedValue as Float)
            }
            134 -> {
                val view = (target as MultiGuestV3FeedMaskWindow).ticketAnimationView
                if (view != null) ViewSetters.setMaskViewTranslationY(view, animation.animatedValue as Float)
            }
            // Forwards a Float to updateProgress; other value types are skipped.
            135 -> {
                val value76 = animation.animatedValue
                if (value76 is Float) (target as ProgressTarget).updateProgress(value76)
            }
            // Moves a TextView vertically; this setter takes the value first and the view second.
            136 -> {
                val textView = target as TextView
                ViewSetters.setTextViewTranslationY(animation.animatedValue as Float, textView)
            }
            // Kinds 137 and 138 slide contractView vertically by the Float value.
            137 -> {
                val view = (target as CohostInviteListScrollListener).contractView
                val value78 = animation.animatedValue as Float
                ViewThreadChecker.check(view)
                view.translationY = value78
            }
            138 -> {
                val view = (target as CohostInviteListScrollListener).contractView
                val value79 = animation.animatedValue as Float
                ViewThreadChecker.check(view)
                view.translationY = value79
            }
            // Kinds 139 and 140 move guideContainer vertically, as 145 and 146 do for
            // multiHostBubble.
            139 -> {
                ViewSetters.setLayoutTranslationY((target as InteractionGuideLayout).guideContainer, animation.animatedValue as Float)
            }
            140 -> {
                ViewSetters.setLayoutTranslationY((target as InteractionGuideLayout).guideContainer, animation.animatedValue as Float)
            }
            // Kinds 141 and 143 set the guide icon's width, and 142 and 144 its height, from the
            // Float truncated to Int. The width goes through a static helper, the height through
            // an instance method of the layout.
            141 -> {
                val value82 = animation.animatedValue as Float
                InteractionGuideLayout.setViewWidth(value82.toInt(), (target as InteractionGuideLayout).guideIcon)
            }
            142 -> {
                val value83 = animation.animatedValue as Float
                val layout = target as InteractionGuideLayout
                layout.setViewHeight(value83.toInt(), layout.guideIcon)
            }
            143 -> {
                val value84 = animation.animatedValue as Float
                InteractionGuideLayout.setViewWidth(value84.toInt(), (target as InteractionGuideLayout).guideIcon)
            }
            144 -> {
                val value85 = animation.animatedValue as Float
                val layout = target as InteractionGuideLayout
                layout.setViewHeight(value85.toInt(), layout.guideIcon)
            }
            145 -> {
                ViewSetters.setLayoutTranslationY((target as InteractionGuideLayout).multiHostBubble, animation.animatedValue as Float)
            }
            146 -> {
                ViewSetters.setLayoutTranslationY((target as InteractionGuideLayout).multiHostBubble, animation.animatedValue as Float)
            }
            // Kinds 147 and 155 animate titleView's text size and 153 noticeView's; the TextView
            // textSize property setter takes scaled pixels (sp), and a null view is skipped.
            147 -> {
                (target as RankPageFragment).titleView?.apply { textSize = animation.animatedValue as Float }
            }
            // Kinds 148 and 149 set the badge layout's width. Without a badge layout the return
            // leaves onAnimationUpdate at once, and the params must be
            // ConstraintLayout.LayoutParams or the cast throws.
            148 -> {
                val badgeLayout = (target as RankPageFragment).badgeLayout ?: return
                val layoutParams = badgeLayout.layoutParams as ConstraintLayout.LayoutParams
                val value89 = animation.animatedValue as Int
                layoutParams.width = value89
                ViewSetters.setLayoutParams(badgeLayout, layoutParams)
            }
            149 -> {
                val badgeLayout2 = (target as RankPageFragment).badgeLayout ?: return
                val layoutParams = badgeLayout2.layoutParams as ConstraintLayout.LayoutParams
                val value90 = animation.animatedValue as Int
                layoutParams.width = value90
                ViewSetters.setLayoutParams(badgeLayout2, layoutParams)
            }
            // Kinds 150 to 152 convert the Int to Float for the icon's translationY; a null icon
            // skips the frame.
            150 -> {
                val iconView = (target as RankPageFragment).animatedIconView
                if (iconView != null) ViewSetters.setAvatarTranslationY(iconView, (animation.animatedValue as Int) * 1.0f)
            }
            151 -> {
                val iconView = (target as RankPageFragment).animatedIconView
                if (iconView != null) ViewSetters.setAvatarTranslationY(iconView, (animation.animatedValue as Int) * 1.0f)
            }
            152 -> {
                val iconView = (target as RankPageFragment).animatedIconView
                if (iconView != null) ViewSetters.setAvatarTranslationY(iconView, (animation.animatedValue as Int) * 1.0f)
            }
            153 -> {
                (target as RankPageFragment).noticeView?.apply { textSize = animation.animatedValue as Float }
            }
            // Kinds 154 and 156 fade noticeView and titleView respectively, skipping a null view.
            154 -> {
                val noticeView = (target as RankPageFragment).noticeView
                if (noticeView != null) ViewSetters.setTextAlpha(noticeView, animation.animatedValue as Float)
            }
            155 -> {
                (target as RankPageFragment).titleView?.apply { textSize = animation.animatedValue as Float }
            }
            156 -> {
                val titleView = (target as RankPageFragment).titleView
                if (titleView != null) ViewSetters.setTextAlpha(titleView, animation.animatedValue as Float)
            }
            // Sets detailContainer's height from the Int, using 0 for a non-Int value. A container
            // without params still reaches the setter, with null params, while a null container
            // skips the frame. Kind 158 does the same with buttonContainer's width, and 159 with
            // the extraContainer height of an ExpandableAnchorLayout.
            157 -> {
                val value98 = animation.animatedValue as? Int ?: 0
                val group = (target as CollapsibleCardLayout).detailContainer
                if (group != null) {
                    var params: ViewGroup.LayoutParams? = null
                    val layoutParams = group.layoutParams
                    if (layoutParams != null) {
                        layoutParams.height = value98
                        params = layoutParams
                    }
                    ViewSetters.setGroupLayoutParams(params, group)
                }
            }
            158 -> {
                val value99 = animation.animatedValue as? Int ?: 0
                val group = (target as CollapsibleCardLayout).buttonContainer
                if (group != null) {
                    var params: ViewGroup.LayoutParams? = null
                    val layoutParams = group.layoutParams
                    if (layoutParams != null) {
                        layoutParams.width = value99
                        params = layoutParams
                    }
                    ViewSetters.setGroupLayoutParams(params, group)
                }
            }
            159 -> {
                val value100 = animation.animatedValue as? Int ?: 0
                val group = (target as ExpandableAnchorLayout).extraContainer
                if (group != null) {
                    var params: ViewGroup.LayoutParams? = null
                    val layoutParams = group.layoutParams
                    if (layoutParams != null) {
                        layoutParams.height = value100
                        params = layoutParams
                    }
                    ViewSetters.setGroupLayoutParams(params, group)
                }
            }
            // Resizes the icon container to a square of the Int value and cross-fades two icons by
            // fraction f. Below 0.6, anchorIcon alpha is 1 − f (0.7 at f = 0.3) and expandIcon is
            // hidden. From 0.6 on, expandIcon alpha equals f and anchorIcon is hidden, so at that
            // point the expand icon appears at 0.6 at once while the anchor icon drops to 0.
            160 -> {
                val value101 = animation.animatedValue as Int
                val percent = animation.animatedFraction
                // size animation
                val view = (target as ExpandableAnchorLayout).iconContainer
                if (view != null) {
                    val layoutParams = view.layoutParams
                    if (layoutParams != null) {
                        layoutParams.width = value101
                        layoutParams.height = value101
                        val group = (target as ExpandableAnchorLayout).iconContainer
                        if (group != null) ViewSetters.setGroupLayoutParams(layoutParams, group)
                    }
                }
                if (percent < 0.6f) {
                    // hide anchor icon
                    (target as ExpandableAnchorLayout).anchorIcon?.let { ViewSetters.setImageAlpha(it, 1 - percent) }
                    // hide expand icon
                    (target as ExpandableAnchorLayout).expandIcon?.let { ViewSetters.setImageAlpha(it, 0.0f) }
                } else {
                    // show expand icon
                    (target as ExpandableAnchorLayout).expandIcon?.let { ViewSetters.setImageAlpha(it, percent) }
                    // hide anchor icon
                    (target as ExpandableAnchorLayout).anchorIcon?.let { ViewSetters.setImageAlpha(it, 0.0f) }
                }
            }
            // Kinds 161 and 162 move the primary and secondary score views of a GuestScoreMask
            // vertically; only the secondary one is null-checked.
            161 -> {
                ViewSetters.setMaskViewTranslationY((target as GuestScoreMask).primaryScoreView, animation.animatedValue as Float)
            }
            162 -> {
                val scoreView = (target as GuestScoreMask).secondaryScoreView
                if (scoreView != null) ViewSetters.setMaskViewTranslationY(scoreView, animation.animatedValue as Float)
            }
            // Kinds 163 and 164 move profileContainer and viewScreenShareInfo by the same Float,
            // so the two stay aligned.
            163 -> {
                ViewSetters.setLayoutTranslationY((target as CoHostWindowView).profileContainer, animation.animatedValue as Float)
                ViewSetters.setShareInfoTranslationY((target as CoHostWindowView).viewScreenShareInfo, animation.animatedValue as Float)
            }
            164 -> {
                ViewSetters.setLayoutTranslationY((target as CoHostWindowView).profileContainer, animation.animatedValue as Float)
                ViewSetters.setShareInfoTranslationY((target as CoHostWindowView).viewScreenShareInfo, animation.animatedValue as Float)
            }
            // A non-Int value returns from onAnimationUpdate; otherwise the target's content
            // scrolls vertically to the Int, with x kept at 0.
            165 -> {
                val value104 = animation.animatedValue as? Int ?: return
                (target as View).scrollTo(0, value104)
            }

            // Kinds 166 and 167 fade a PicBadgeLayout by the Float value.
            166 -> {
                val value105 = animation.animatedValue as Float
                ViewSetters.setPicBadgeAlpha(target as PicBadgeLayout, value105)
            }
            167 -> {
                val value106 = animation.animatedValue as Float
                ViewSetters.setPicBadgeAlpha(target as PicBadgeLayout, value106)
            }
            // Expects a Pair of numbers (x, y), each converted through Number.toFloat, so Int and
            // Float pairs both work; a non-Pair value uses (0, 0). It builds an event through
            // MotionEventFactory with third argument 2 and dispatches it to the target as a touch
            // event on every frame. Pair elements that are not Numbers make the cast throw.
            168 -> {
                val pair = animation.animatedValue as? Pair<*, *>
                val view = target as View
                val x: Float
                val y: Float
                if (pair != null) {
                    x = (pair.first as Number).toFloat()
                    y = (pair.second as Number).toFloat()
                } else {
                    x = 0f
                    y = 0f
                }
                view.dispatchTouchEvent(MotionEventFactory.obtain(x, y, 2))
            }
            // One Float drives both alpha and height: with expandedHeight 300, a value of 0.5
            // gives alpha 0.5 and height 150, truncated toward zero. The view is made visible and
            // laid out again on every frame, and then onUpdate is invoked.
            169 -> {
                val alpha = animation.animatedValue as Float
                (target as ExpandAnimator).apply {
                    ViewSetters.setViewAlpha(expandView, alpha)
                    expandView.layoutParams.height = (alpha * expandedHeight).toInt()
                    ViewLayoutUtils.setVisible(expandView)
                    expandView.requestLayout()
                    onUpdate.invoke()
                }
            }
            // Scrolls the tab container of a TabHost horizontally to the Int offset, keeping y at
            // 0.
            170 -> {
                val animatedValue = animation.animatedValue as Int
                (target as TabHost).mTabContainer.scrollTo(animatedValue, 0)
            }
            else -> {
            }
        }
    }
}
