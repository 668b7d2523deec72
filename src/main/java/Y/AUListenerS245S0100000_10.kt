/*
 * Applies ValueAnimator frame updates to one of several UI targets. The `index` fixed at
 * construction picks a branch in onAnimationUpdate, and that branch casts `this$0` to the type it
 * expects, so the two constructor arguments must agree. On each frame the current animated value
 * is written into a view property: translation, alpha and scale, layout size, a toggle ratio, or a
 * window's navigation bar color. No state is kept between frames, and every update works only from
 * the value the animator supplies. An owner of the wrong type throws ClassCastException on the
 * first frame, and an index outside 0 to 18 does nothing.
 */
package Y

import X.CmsCardView
import X.DimensionUtils2
import X.DpConverter2
import X.EmojiReactionItemView
import X.FragmentUtils2
import X.ReactionPanel
import X.SkeletonSwipeController
import X.SlideToggleView
import X.TuxTextAnimHelper
import X.TypingRecommendStickerBanner
import X.ViewAnimHelper2
import X.ViewAttachTracker
import X.ViewUtils5
import android.animation.ValueAnimator
import android.view.View
import com.ss.android.ugc.aweme.groupshot.vh.AIGroupShotCardReusedUISlot
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.chatnoticenew.assem.CommonChatNoticeAssem

/**
 * `this$0` is the owner object that every branch casts. It is a var, so it can be replaced after
 * construction, but the new object must still match the type required by the branch that index
 * selects.
 */
class AUListenerS245S0100000_10(@JvmField var `this$0`: Any?, @JvmField val index: Int) : ValueAnimator.AnimatorUpdateListener {
    // Each index selects one of the update callbacks merged into this class.
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (index) {
            0 -> {
                // This hard cast throws ClassCastException if the animator produces anything but a
                // Float. Cases 2, 6 and 7 check the type first and skip the frame instead. Cases 1
                // and 4 repeat this same translationX update.
                val translation = animation.animatedValue as Float
                val banner = `this$0` as TypingRecommendStickerBanner
                ViewAttachTracker.checkAttached(banner)
                banner.translationX = translation
            }

            1 -> {
                val translation = animation.animatedValue as Float
                val banner = `this$0` as TypingRecommendStickerBanner
                ViewAttachTracker.checkAttached(banner)
                banner.translationX = translation
            }

            2 -> {
                val ratio = animation.animatedValue
                // A value that is not a Float leaves the toggle's ratio unchanged for that frame
                // instead of throwing.
                if (ratio is Float) {
                    (`this$0` as SlideToggleView).setCurrentRatio(ratio)
                }
            }

            3 -> {
                val animatedValue = animation.animatedValue as Float
                // One value drives both alpha and scale, so at 0.5 the view is half transparent
                // and drawn at half size.
                ViewUtils5.setAlphaOf((`this$0` as View), animatedValue)
                ViewUtils5.setScaleOf((`this$0` as View), animatedValue)
            }

            4 -> {
                val translation = animation.animatedValue as Float
                val banner = `this$0` as TypingRecommendStickerBanner
                ViewAttachTracker.checkAttached(banner)
                banner.translationX = translation
            }

            5 -> {
                // The frame is skipped when no activity or window is found. The animated value
                // must be an Int color, because that cast is hard.
                val it = FragmentUtils2.getActivity(`this$0` as CommonChatNoticeAssem)
                if (it != null) {
                    val window = it.window
                    if (window != null) {
                        window.navigationBarColor = animation.animatedValue as Int
                    }
                }
            }

            6 -> {
                val value = animation.animatedValue
                if (value is Float) {
                    val scale = value.toFloat()
                    // The card view is fetched again for each axis, and scaleX and scaleY receive
                    // the same value, so the card scales uniformly.
                    val view = (`this$0` as AIGroupShotCardReusedUISlot).getCardView()
                    ViewAttachTracker.checkAttached(view)
                    view.scaleX = scale
                    val view1 = (`this$0` as AIGroupShotCardReusedUISlot).getCardView()
                    ViewAttachTracker.checkAttached(view1)
                    view1.scaleY = scale
                }
            }

            7 -> {
                val it = animation.animatedValue
                if (it is Float) {
                    val scale = it.toFloat()
                    val panel = `this$0` as ReactionPanel
                    ViewUtils5.setSizeScaleOf(panel.bubbleView, scale)
                    val layoutParams = panel.bubbleView.layoutParams
                    // Width and height are the converted 72 times the scale, truncated toward
                    // zero. For example, if the conversion yields 216 and scale is 0.5, both
                    // become 108. This resizes the layout box to match the size scale applied just
                    // above.
                    layoutParams.width = (DimensionUtils2.dimensionToPx(DpConverter2.dpToPx(
                        72
                    )) * scale).toInt()
                    layoutParams.height = (DimensionUtils2.dimensionToPx(DpConverter2.dpToPx(
                        72
                    )) * scale).toInt()
                    ViewUtils5.commitLayoutParams(panel.bubbleView, layoutParams)
                }
            }

            8 -> {
                val it = animation.animatedValue
                if (it is Float) {
                    val scale = it.toFloat()
                    val panel = `this$0` as ReactionPanel
                    ViewUtils5.setSizeScaleOf(panel.bubbleView, scale)
                    val layoutParams = panel.bubbleView.layoutParams
                    layoutParams.width = (DimensionUtils2.dimensionToPx(DpConverter2.dpToPx(
                        72
                    )) * scale).toInt()
                    layoutParams.height = (DimensionUtils2.dimensionToPx(DpConverter2.dpToPx(
                        72
                    )) * scale).toInt()
                    ViewUtils5.commitLayoutParams(panel.bubbleView, layoutParams)
                }
            }

            9 -> {
                val view = (`this$0` as ReactionPanel).contentView
                if (view != null) {
                    val layoutParams = view.layoutParams
                    // The Float height is truncated to whole pixels, so 120.9 becomes 120. A null
                    // content view skips the frame. Cases 10 and 11 behave the same.
                    layoutParams.height = (animation.animatedValue as Float).toInt()
                    ViewUtils5.applyLayoutParams(view, layoutParams)
                }
            }

            10 -> {
                val view = (`this$0` as ReactionPanel).contentView
                if (view != null) {
                    val layoutParams = view.layoutParams
                    layoutParams.height = (animation.animatedValue as Float).toInt()
                    ViewUtils5.applyLayoutParams(view, layoutParams)
                }
            }

            11 -> {
                val view = (`this$0` as ReactionPanel).contentView
                if (view != null) {
                    val layoutParams = view.layoutParams
                    layoutParams.height = (animation.animatedValue as Float).toInt()
                    ViewUtils5.applyLayoutParams(view, layoutParams)
                }
            }

            12 -> {
                val view = (`this$0` as ReactionPanel).contentView
                val layoutParams = view.layoutParams
                // The same truncating height update as cases 9 to 11, applied to the panel's
                // content view.
                layoutParams.height = (animation.animatedValue as Float).toInt()
                ViewUtils5.applyLayoutParams(view, layoutParams)
            }

            13 -> {
                for (view in (`this$0` as SkeletonSwipeController).trackedViews) {
                    // The value is read separately for each tracked view. A value that is not a
                    // Float gives 0f, which resets that view's translationY to zero.
                    val floatTranslation = animation.animatedValue as? Float ?: 0f
                    ViewUtils5.setTranslationYOf(view, floatTranslation)
                }
            }

            14 -> {
                val view = (`this$0` as SkeletonSwipeController).anchorView
                if (view != null) {
                    // A value that is not a Float falls back to 0f for both alpha and scale. With
                    // that fallback, the anchor view becomes fully transparent and scaled to zero.
                    ViewUtils5.setAlphaOf(view, (animation.animatedValue as? Float) ?: 0f)
                    ViewUtils5.setScaleOf(view, (animation.animatedValue as? Float) ?: 0f)
                }
            }

            15 -> {
                var scale = animation.animatedValue as Float
                ViewAnimHelper2.applyTransform((`this$0` as CmsCardView).titleView, scale)
                // The subtitle follows the title's transform only when hasSubtitle is true. Case
                // 16 performs the same update.
                if ((`this$0` as CmsCardView).hasSubtitle) {
                    ViewAnimHelper2.applyTransform((`this$0` as CmsCardView).subtitleView, scale)
                }
            }

            16 -> {
                var scale = animation.animatedValue as Float
                ViewAnimHelper2.applyTransform((`this$0` as CmsCardView).titleView, scale)
                if ((`this$0` as CmsCardView).hasSubtitle) {
                    ViewAnimHelper2.applyTransform((`this$0` as CmsCardView).subtitleView, scale)
                }
            }

            17 -> {
                var scale = animation.animatedValue as Float
                // Here the count text is set to a fixed 1f on every frame while only the label
                // follows the animation. Case 18 instead applies the animated scale to both.
                TuxTextAnimHelper.applyTransform((`this$0` as EmojiReactionItemView).labelText, scale)
                if ((`this$0` as EmojiReactionItemView).animateCount) {
                    TuxTextAnimHelper.applyTransform((`this$0` as EmojiReactionItemView).countText, 1f)
                }
            }

            18 -> {
                var scale = animation.animatedValue as Float
                TuxTextAnimHelper.applyTransform((`this$0` as EmojiReactionItemView).labelText, scale)
                if ((`this$0` as EmojiReactionItemView).animateCount) {
                    TuxTextAnimHelper.applyTransform((`this$0` as EmojiReactionItemView).countText, scale)
                }
            }
        }
    }
}
