/*
 * A promotion bubble with a tag, a title, a background and a Lottie icon. init inflates its layout
 * into itself, paints rounded backgrounds and starts hidden. bindPromote fills the texts, hides
 * empty parts, turns off the parent's clipping, loads a Lottie animation and registers
 * PromoteListener for when the composition loads. playEnterAnimation reveals the background, title
 * and tag on a staggered timeline. setPromoteDismissed either hides the view at once or plays a
 * reverse animation first. Both dismissal paths and detaching from the window make the toolbar
 * view visible again.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

/**
 * 推广标签与标题气泡，带 Lottie 图标，支持进入与退出动画。
 */
internal class ConfirmBottomView(val state: ToolbarViews, context: Context) :
    PromoteView(context, null, 0) {
    /**
     * Child views are found by tag lazily, so none may be touched before init has inflated the
     * layout; findViewWithTag may return null, which the animation code checks.
     */
    private val bgView by lazy { findViewWithTag<View>(BgTag) }
    private val tagView by lazy { findViewWithTag<TuxTextView>(TagViewTag) }
    private val titleView by lazy { findViewWithTag<TuxTextView>(CommentViewTag) }
    private val lottieView by lazy { findViewWithTag<LottieView>(LottieAnimationViewTag) }

    init {
        // Keeps the tag's overshooting scale and rotation and the title's slide from being cut off
        // at this view's edges.
        clipChildren = false
        // Inflation must come before the background setup below, since the lazy tag lookups
        // resolve on first access.
        LayoutInflater.from(context).inflate(R.layout.u3, this)
        val bgBuilder = GradientDrawableBuilder()
        bgBuilder.colorAttr = R.attr.yo
        bgBuilder.cornerRadius = 24.dp
        bgView.background = bgBuilder.build(context)

        val tagBuilder = GradientDrawableBuilder()
        tagBuilder.colorAttr = R.attr.e5
        tagBuilder.cornerRadius = 200.dp
        tagView.background = tagBuilder.build(context)

        // Starts hidden; dismissal and bindPromote also use INVISIBLE rather than GONE, so the
        // view keeps its layout space and measured sizes.
        visibility = View.INVISIBLE
    }

    /**
     * Plays the Lottie icon plus one AnimatorSet of three staggered reveals: the background and
     * title from 1000 ms to 1300 ms, and the tag from 1300 ms with a wobble ending at 2050 ms.
     */
    fun playEnterAnimation() {

        lottieView.apply {
            // Clears listeners from an earlier play so repeated calls don't pile them up.
            removeAllAnimatorListeners()
            this.addAnimatorListener(object : AnimatorListenerAdapter() {})
        }
        lottieView.playAnimation()

        val comment = titleView
        val bgComment = bgView
        val tag = tagView

        arrayOf<Animator>(
            AnimatorSet().apply {
                if (bgComment != null && comment != null) {
                    // The background grows from the title's trailing edge: the pivot is at the
                    // title's measured width in left-to-right layouts and at 0 in right-to-left
                    // ones.
                    bgComment.pivotX =
                        if (comment.context.isRtl) {
                            0f
                        } else {
                            comment.measuredWidth.toFloat()
                        }
                    // The background is resized to the title's measured width so the two span the
                    // same width.
                    val oldLayoutParams = bgComment.layoutParams as ViewGroup.LayoutParams
                    oldLayoutParams.width = comment.measuredWidth
                    bgComment.layoutParams = oldLayoutParams
                    // Start values are applied before the set starts so the views stay hidden
                    // through the 1000 ms start delay.
                    bgComment.scaleX = 0f
                    bgComment.alpha = 0f
                    startDelay = 1000L
                    playTogether(
                        ObjectAnimator.ofFloat(bgComment, View.SCALE_X, 0f, 1f).apply {
                            duration = 300L
                            interpolator = standardInterpolator()
                        },
                        ObjectAnimator.ofFloat(bgComment, View.ALPHA, 0f, 1f).apply {
                            duration = 300L
                            interpolator = standardInterpolator()
                        }
                    )
                }
            },
            AnimatorSet().apply {
                if (comment != null) {
                    // The title slides back 8dp to its place while fading in, in step with the
                    // background.
                    comment.translationX = 8.dp
                    comment.alpha = 0f
                    startDelay = 1000L
                    playTogether(
                        ObjectAnimator.ofFloat(comment, View.TRANSLATION_X, 8.dp, 0f).apply {
                            duration = 300L
                            interpolator = standardInterpolator()
                        },
                        ObjectAnimator.ofFloat(comment, View.ALPHA, 0f, 1f).apply {
                            duration = 300L
                            interpolator = standardInterpolator()
                        }
                    )
                }
            },
            AnimatorSet().apply {
                if (tag != null) {
                    // The tag pops from its centre. Rotation is preset to 15 degrees (-15 in RTL)
                    // and the keyframes are derived from it, so in LTR they run -15, -5, -25, -9,
                    // -21, -15, and the tag shakes and settles at -15 degrees over 750 ms.
                    tag.pivotX = tag.width / 2f
                    tag.pivotY = tag.height / 2f
                    tag.scaleX = 0f
                    tag.scaleY = 0f
                    tag.rotation = if (tag.context.isRtl) -15f else 15f
                    startDelay = 1300L
                    playTogether(
                        ObjectAnimator.ofFloat(
                            tag,
                            View.ROTATION,
                            -tag.rotation,
                            10f - tag.rotation,
                            -10f - tag.rotation,
                            6f - tag.rotation,
                            -6f - tag.rotation,
                            -tag.rotation
                        ).apply {
                            duration = 750L
                            interpolator = overshootInterpolator()
                        },
                        ObjectAnimator.ofFloat(tag, View.SCALE_X, 0f, 1f).apply {
                            duration = 300L
                            interpolator = overshootInterpolator()
                        },
                        ObjectAnimator.ofFloat(tag, View.SCALE_Y, 0f, 1f).apply {
                            duration = 300L
                            interpolator = overshootInterpolator()
                        }
                    )
                }
            }
        ).run {
            // The outer set starts all three sets together; each set's own startDelay creates the
            // stagger.
            val anim = AnimatorSet().apply {
                playTogether(*this@run)
            }
            anim.start()
        }
    }

    /**
     * Clears the Lottie listeners and hands visibility back to the toolbar however this view
     * leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lottieView.removeAllAnimatorListeners()

        state.toolbarView.visibility = View.VISIBLE
    }

    /**
     * Hides at once, restores the parent's clipping and shows the toolbar when no animation is
     * wanted or the view is not VISIBLE, since a hidden view has nothing to animate out; onDismiss
     * runs after hiding on both paths.
     */
    override fun setPromoteDismissed(onDismiss: () -> Unit, needAnimation: Boolean) {
        if (!needAnimation || visibility != View.VISIBLE) {
            visibility = View.INVISIBLE
            (parent as? ViewGroup)?.clipChildren = true
            state.toolbarView.visibility = View.VISIBLE
            onDismiss()
            return
        }

        val comment = titleView
        val bgComment = bgView
        val tag = tagView

        // The exit is shorter than the entrance: the tag shrinks from 300 ms to 600 ms, then the
        // background and title fade out from 600 ms to 900 ms.
        AnimatorSet().apply {
            arrayOf<Animator>(
                AnimatorSet().apply {
                    if (bgComment != null) {
                        startDelay = 600L
                        playTogether(
                            ObjectAnimator.ofFloat(bgComment, View.SCALE_X, 1f, 0f).apply {
                                duration = 300L
                                interpolator = standardInterpolator()
                            },
                            ObjectAnimator.ofFloat(bgComment, View.ALPHA, 1f, 0f).apply {
                                duration = 300L
                                interpolator = standardInterpolator()
                            }
                        )
                    }
                },
                AnimatorSet().apply {
                    if (comment != null) {
                        startDelay = 600L
                        playTogether(
                            ObjectAnimator.ofFloat(comment, View.TRANSLATION_X, 0f, 8.dp)
                                .apply {
                                    duration = 300L
                                    interpolator = standardInterpolator()
                                },
                            ObjectAnimator.ofFloat(comment, View.ALPHA, 1f, 0f).apply {
                                duration = 300L
                                interpolator = standardInterpolator()
                            }
                        )
                    }
                },
                AnimatorSet().apply {
                    if (tag != null) {
                        startDelay = 300L
                        playTogether(
                            ObjectAnimator.ofFloat(tag, View.SCALE_X, 1f, 0f).apply {
                                duration = 300L
                                interpolator = standardInterpolator()
                            },
                            ObjectAnimator.ofFloat(tag, View.SCALE_Y, 1f, 0f).apply {
                                duration = 300L
                                interpolator = standardInterpolator()
                            }
                        )
                    }
                }
            ).run { playTogether(*this) }

            // Cleanup waits for the whole set to end, after its slowest child at 900 ms, then
            // hides the view, restores the parent's clipping and shows the toolbar before calling
            // onDismiss.
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    visibility = View.INVISIBLE
                    (parent as? ViewGroup)?.clipChildren = true

                    state.toolbarView.visibility = View.VISIBLE

                    onDismiss()
                }
            })
            start()
        }
    }

    /**
     * Turns off the parent's clipping so the animated bubble can draw beyond it (dismissal turns
     * it back on), sets the texts, keeps the view INVISIBLE, and registers PromoteListener with
     * this view for when the Lottie composition loads.
     */
    override fun bindPromote(promote: PromoteConfig2, anchorView: View?) {
        (parent as? ViewGroup)?.clipChildren = false
        tagView.text = promote.tagText
        titleView.text = promote.titleText

        // A part whose text fails hasText becomes GONE, so it takes no space in the bubble.
        tagView.visibility = if (hasText(promote.tagText)) View.VISIBLE else View.GONE
        titleView.visibility = if (hasText(promote.titleText)) View.VISIBLE else View.GONE

        visibility = View.INVISIBLE

        val animationRes = promote.promoteAnchorId
        // Without a promoteAnchorId the Lottie view keeps whatever animation it already had.
        if (animationRes != null) {
            lottieView.setAnimation(animationRes)
        }

        lottieView.addLottieOnCompositionLoadedListener(
            PromoteListener(promote, this)
        )
    }
}
