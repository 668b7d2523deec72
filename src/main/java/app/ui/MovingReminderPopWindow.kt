/*
 * Builds and animates a reminder bubble beside an anchor view, with an icon and a pre-laid-out
 * text. The constructor inflates the layout for the chosen side and fixes the paddings.
 * showAtLocation then creates the icon and text, measures and caps the window width, and passes
 * the anchor-based and final widths to startEntranceAnimation. That method chains the
 * create*Animator helpers into one AnimatorSet held in animatorSet. dismiss later resets the
 * anchor's alpha and scale and drops the anchor reference.
 */
package app.ui

import Y.AAListenerS309S0100000_13
import Y.AAListenerS319S0100000_25
import Y.ACListenerS143S0100000_25
import Y.AUListenerS200S0200000_13
import Y.AUListenerS205S0200000_25
import Y.AUListenerS248S0100000_13
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.text.Layout
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import com.bytedance.tux.icon.TuxIconView
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.Unit

class MovingReminderPopWindow(
    context: Context,
    text: String,
    startPadding: Int,
    endPadding: Int,
    imageFactory: Function1<Context, ImageView?>?,
    side: ReminderSide,
    iconAnimatorFactory: Function1<TuxIconView, Animator?>?,
    onShow: Function0<Unit>,
    onScroll: Function0<Unit>,
    isOverflowing: Boolean
) : ScenePopupWindow() {

    val context: Context
    val text: String
    val imageFactory: Function1<Context, ImageView?>?
    val iconAnimatorFactory: Function1<TuxIconView, Animator?>?

    val onShow: Function0<Unit>
    val onScroll: Function0<Unit>

    val isOverflowing: Boolean
    var lastShowTime: Long? = null
    var lastHideTime: Long = 0L

    val bubbleView: View

    val startPadding: Int
    val endPadding: Int
    /**
     * Subtracted with the x offset from the screen width in showAtLocation to cap the window
     * width; 8 dp run through DpConverter2 and DimensionUtils2.
     */
    val edgeGap: Int

    val textView: BalancedTextView
    val iconContainer: FrameLayout

    /**
     * The RIGHT default is replaced in init by the constructor's side before any layout or padding
     * depends on it.
     */
    var side: ReminderSide = ReminderSide.RIGHT
    /**
     * Whole entrance sequence built by startEntranceAnimation; it stays null if that method never
     * received an anchor view. dismiss and MovingReminderStateListener read isRunning on it to
     * clear or pause.
     */
    var animatorSet: AnimatorSet? = null
    /**
     * Anchor's measured width plus startPadding on both sides, set in showAtLocation and used as
     * the bubble's first width.
     */
    var anchorWidth: Int = 0

    /**
     * Set by showAtLocation and read by dismiss to restore the anchor's alpha and scale; null when
     * nothing is shown.
     */
    var anchorView: View? = null

    init {
        this.context = context
        this.text = text
        this.imageFactory = imageFactory
        this.iconAnimatorFactory = iconAnimatorFactory
        this.onShow = onShow
        this.onScroll = onScroll
        this.isOverflowing = isOverflowing
        this.edgeGap = DimensionUtils2.px(DpConverter2.dp(8))

        // With neither focus nor outside-touch delivery, the popup takes no key focus and is not
        // closed by taps outside it.
        setFocusable(false)
        setOutsideTouchable(false)
        this.side = side
        // -2 is the platform's WRAP_CONTENT; showAtLocation later replaces the width with a
        // measured value.
        setWidth(-2)
        setHeight(-2)

        // LEFT uses the left-side layout, RIGHT the right-side one
        if (RtlUtils6.isRtl()) {
            // In either layout direction LEFT inflates R.layout.cer and RIGHT inflates
            // R.layout.ces, so only side decides the layout.
            setContentView(
                if (side == ReminderSide.LEFT) {
                    ViewUtils5.inflate(
                        com.ss.android.ugc.tiktok.lite.R.layout.cer,
                        ViewUtils5.layoutInflater(context),
                        null
                    )
                } else {
                    ViewUtils5.inflate(
                        com.ss.android.ugc.tiktok.lite.R.layout.ces,
                        ViewUtils5.layoutInflater(context),
                        null
                    )
                }
            )
        } else {
            setContentView(
                if (side == ReminderSide.RIGHT) {
                    ViewUtils5.inflate(
                        com.ss.android.ugc.tiktok.lite.R.layout.ces,
                        ViewUtils5.layoutInflater(context),
                        null
                    )
                } else {
                    ViewUtils5.inflate(
                        com.ss.android.ugc.tiktok.lite.R.layout.cer,
                        ViewUtils5.layoutInflater(context),
                        null
                    )
                }
            )
        }

        // Both layouts must contain the qtj, qsl and b_4 ids, and the casts below need a
        // BalancedTextView and a FrameLayout at those ids.
        bubbleView = getContentView().findViewById<View>(
            com.ss.android.ugc.tiktok.lite.R.id.qtj
        )

        // For RIGHT the two paddings are swapped into the fields. Either way the bubble gets the
        // value now in the startPadding field on both sides, which matches anchorWidth = measured
        // width + 2 × startPadding.
        if (side == ReminderSide.RIGHT) {
            this.startPadding = endPadding
            this.endPadding = startPadding

            bubbleView.setPadding(endPadding, 0, endPadding, 0)
        } else {
            this.startPadding = startPadding
            this.endPadding = endPadding

            bubbleView.setPadding(startPadding, 0, startPadding, 0)
        }

        textView = getContentView().findViewById<View>(
            com.ss.android.ugc.tiktok.lite.R.id.qsl
        ) as BalancedTextView
        iconContainer = getContentView().findViewById<View>(
            com.ss.android.ugc.tiktok.lite.R.id.b_4
        ) as FrameLayout

        val listener = ACListenerS143S0100000_25(this, 76)
        ViewUtils5.setTouchListener(listener, bubbleView)
    }

    /**
     * Sets the view's width and re-applies its layout params. A null view is ignored. When
     * asAnchor is true, the bubble's relative paddings are also rewritten.
     */
    fun applyLayoutWidth(width: Int, view: View?, asAnchor: Boolean) {
        view ?: return
        val params = view.layoutParams
        params.width = width

        // The four branches put the startPadding field on the physical edge named by side and
        // endPadding on the other edge. For example, LTR with RIGHT gives start=endPadding and
        // end=startPadding, so startPadding lands on the right.
        if (asAnchor) {
            if (RtlUtils6.isRtl()) {
                if (side == ReminderSide.RIGHT) {
                    ViewPaddingUtils.setPaddingRelative(
                        /* view= */ bubbleView,
                        /* paddingStart= */ startPadding,
                        /* paddingTop= */ 0,
                        /* paddingEnd= */ endPadding,
                        /* paddingBottom= */ 0,
                        16
                    )
                } else {
                    ViewPaddingUtils.setPaddingRelative(
                        /* view= */ bubbleView,
                        /* paddingStart= */ endPadding,
                        /* paddingTop= */ 0,
                        /* paddingEnd= */ startPadding,
                        /* paddingBottom= */ 0,
                        16
                    )
                }
            } else if (side == ReminderSide.RIGHT) {
                ViewPaddingUtils.setPaddingRelative(
                    /* view= */ bubbleView,
                    /* paddingStart= */ endPadding,
                    /* paddingTop= */ 0,
                    /* paddingEnd= */ startPadding,
                    /* paddingBottom= */ 0,
                    16
                )
            } else {
                ViewPaddingUtils.setPaddingRelative(
                    /* view= */ bubbleView,
                    /* paddingStart= */ startPadding,
                    /* paddingTop= */ 0,
                    /* paddingEnd= */ endPadding,
                    /* paddingBottom= */ 0,
                    16
                )
            }
        }

        // The params object was changed in place, so passing it back is what applies the new
        // width.
        ViewUtils5.updateLayoutParams(view, params)
    }

    fun startEntranceAnimation(
        anchorView: View?,
        imageView: ImageView,
        startWidth: Int,
        endWidth: Int
    ) {
        // The bubble was hidden by showAtLocation and only becomes visible here, right before its
        // animators are built.
        ViewUtils5.setVisibility(
            /* flag= */ 0,
            /* view= */ bubbleView
        )
        val view = bubbleView
        // First phase: a 300 ms int animation from startWidth to endWidth, run together with a 150
        // ms alpha ramp from 0 to 1.
        val showAnimator = createPositionAnimator(
            view = view,
            from = startWidth,
            to = endWidth
        )
        val showAnimator2 = createAlphaAnimator(
            view = view,
            from = 0.0f,
            to = 1.0f,
            duration = 150L
        )
        val showAnimatorSet = AnimatorSet()
        val showBuilder = showAnimatorSet.play(showAnimator)
        if (showBuilder != null) {
            showBuilder.with(showAnimator2)
        }

        // Target for the later return animation. For example, startWidth 120 and endPadding 16
        // give 136, so the bubble settles 16 past its starting value rather than exactly on it.
        val parentOffset = startWidth + endPadding
        val offsetAnimator = createPositionAnimator(
            view = bubbleView,
            from = endWidth,
            to = parentOffset
        )

        // Every later phase, and the start of the whole sequence, happens only when an anchor view
        // is given. Without one, nothing is started and animatorSet is left unchanged.
        var anchorAnimatorSet: AnimatorSet? = null
        if (anchorView != null) {
            // Scales the anchor from 1 to 0.7 over 100 ms, linear, while the bubble's alpha drops
            // from 1 to 0 over the same 100 ms.
            val anchorAlphaAnimator = createScaleAnimator(
                view = anchorView,
                from = 1.0f,
                to = 0.7f,
                duration = 100L,
                interpolator = LinearInterpolator()
            )
            val anchorScaleAnimator = createAlphaAnimator(
                view = bubbleView,
                from = 1.0f,
                to = 0.0f,
                duration = 100L
            )

            anchorAnimatorSet = AnimatorSet()
            val anchorBuilder = anchorAnimatorSet.play(anchorAlphaAnimator)
            if (anchorBuilder != null) {
                anchorBuilder.with(anchorScaleAnimator)
            }

            // An extra icon animator joins the anchor phase only when the icon is a TuxIconView
            // and a factory exists. A null result from the factory is skipped.
            if (imageView is TuxIconView && iconAnimatorFactory != null) {
                val iconAnimator = iconAnimatorFactory.invoke(imageView)
                if (iconAnimator != null && anchorBuilder != null) {
                    anchorBuilder.with(iconAnimator)
                }
            }

            // Scales the anchor back from 0.7 to 1 with an overshoot, so it springs past full size
            // before settling.
            val overshootAnimator = createScaleAnimator(
                view = anchorView,
                from = 0.7f,
                to = 1.0f,
                duration = 300L,
                interpolator = InterpolatorFactory3.overshoot()
            )

            // These delays count from the end of the 300 ms show phase, because each phase is
            // chained with after(showAnimatorSet). That gives the return animation 2300–2600 ms,
            // the shrink and fade 2400–2500 ms, and the spring-back 2600–2900 ms.
            offsetAnimator.setStartDelay(2000L)
            anchorAnimatorSet.setStartDelay(2100L)
            overshootAnimator.setStartDelay(2300L)

            // Each call replaces the stored set, so dismiss and the state listener only ever see
            // the latest sequence.
            this.animatorSet = AnimatorSet()

            val animatorSet2 = this.animatorSet
            animatorSet2?.play(showAnimatorSet)

            val animatorSet3 = this.animatorSet
            if (animatorSet3 != null) {
                val playBuilder = animatorSet3.play(offsetAnimator)
                if (playBuilder != null) {
                    playBuilder.after(showAnimatorSet)
                }
            }

            val animatorSet4 = this.animatorSet
            if (animatorSet4 != null) {
                val playBuilder2 = animatorSet4.play(anchorAnimatorSet)
                if (playBuilder2 != null) {
                    playBuilder2.after(showAnimatorSet)
                }
            }

            val animatorSet5 = this.animatorSet
            if (animatorSet5 != null) {
                val playBuilder3 = animatorSet5.play(overshootAnimator)
                if (playBuilder3 != null) {
                    playBuilder3.after(showAnimatorSet)
                }
            }

            // Listeners are attached before start() so they also receive the start callback.
            val animatorSet6 = this.animatorSet
            animatorSet6?.addListener(AAListenerS309S0100000_13(this, 28))

            val animatorSet7 = this.animatorSet
            animatorSet7?.addPauseListener(ReminderPauseListener(this))

            val animatorSet8 = this.animatorSet
            animatorSet8?.addListener(AAListenerS319S0100000_25(this, 4))

            val animatorSet9 = this.animatorSet
            animatorSet9?.start()
        }
    }

    companion object {
        @JvmStatic
        fun createAlphaAnimator(
            view: View,
            from: Float,
            to: Float,
            duration: Long
        ): ValueAnimator {
            // Float animation with a linear interpolator. Its update listener holds only the view,
            // so the helper needs no window instance.
            val animator = ValueAnimator.ofFloat(from, to)
            animator.setDuration(duration)
            animator.setInterpolator(LinearInterpolator())
            val updateListener = AUListenerS248S0100000_13(view, 69)
            animator.addUpdateListener(updateListener)
            return animator
        }
    }

    /**
     * Int animation with a fixed 300 ms duration and a decelerating interpolator. Its update
     * listener receives both this window and the view.
     */
    fun createPositionAnimator(view: View, from: Int, to: Int): ValueAnimator {
        val animator = ValueAnimator.ofInt(from, to)
        animator.setDuration(300L)
        animator.setInterpolator(InterpolatorFactory3.decelerate())
        val updateListener = AUListenerS205S0200000_25(this, view, 9)
        animator.addUpdateListener(updateListener)
        return animator
    }

    /**
     * Float animation where the caller picks duration and interpolator. Like the position helper,
     * its listener gets this window and the view.
     */
    fun createScaleAnimator(
        view: View,
        from: Float,
        to: Float,
        duration: Long,
        interpolator: Interpolator
    ): ValueAnimator {
        val animator = ValueAnimator.ofFloat(from, to)
        animator.setDuration(duration)
        animator.setInterpolator(interpolator)
        val updateListener = AUListenerS200S0200000_13(this, view, 13)
        animator.addUpdateListener(updateListener)
        return animator
    }

    /**
     * The window is dismissed first, then the anchor is cleaned up. The entrance sequence may have
     * left the anchor at scale 0.7 or mid-animation, so alpha and scale are forced back to 1.
     */
    override fun dismiss() {
        super.dismiss()

        val animatorSet = this.animatorSet
        // Anchor view animations are cleared only while the entrance set is still running.
        if (animatorSet != null && animatorSet.isRunning) {
            val view = this.anchorView
            view?.clearAnimation()
        }

        this.anchorView?.let { view ->
            ViewUtils5.setViewAlpha(view, 1.0f)
            ViewUtils5.setViewScale(view, 1.0f)
        }

        // Dropping the reference keeps a later dismiss from touching a view this popup no longer
        // uses.
        this.anchorView = null
    }

    /**
     * Order matters here: the anchor is recorded, the bubble is hidden, the icon and text are
     * built, and the width is measured and capped. The animation is then started before the window
     * itself is shown.
     */
    override fun showAtLocation(parent: View, gravity: Int, x: Int, y: Int) {
        this.anchorView = parent
        ViewUtils5.setVisibility(
            /* flag= */ 4,
            /* view= */ bubbleView
        )

        // Create or load icon view
        val avatarView = AvatarView2(context)
        // A non-null result from imageFactory replaces the default avatar. A null result keeps the
        // avatar without an image.
        var iconView: ImageView = avatarView
        val factory = imageFactory
        if (factory != null) {
            val createdView = factory.invoke(context)
            if (createdView != null) {
                iconView = createdView
            }
        } else {
            // Without a factory, the anchor must be an ImageView, because its drawable is copied
            // into the avatar.
            avatarView.setImageDrawable((parent as ImageView).drawable)
        }

        // Layout icon
        val iconSize = DimensionUtils2.px(DpConverter2.dp(28))
        // The icon is a centered square of the same 28 dp that the width sum below reserves for
        // it.
        val iconParams = FrameLayout.LayoutParams(iconSize, iconSize).apply {
            this.gravity = Gravity.CENTER
        }
        iconContainer.addView(iconView, iconParams)

        // Prepare text layout
        val builder = StaticLayoutBuilder().apply {
            setText(text)
            includePadding = false
            ellipsize = false
            setMaxWidth(42)
        }
        // The layout is built up front so its width can feed the width calculation before the
        // window is shown.
        val textLayout: Layout = builder.build()
        textView.setTextLayout(textLayout)

        // Compute needed width
        val textNeededWidth = textLayout.getWidth() +
                ((textView.getLayoutParams() as? ViewGroup.MarginLayoutParams)?.let {
                    it.marginStart + it.marginEnd
                } ?: 0) +
                textView.paddingStart +
                textView.paddingEnd
        // For example, a text width of 200 with margins 8+8 and padding 4+4 gives 224. Adding
        // paddings 12 and 16 and an icon width of 84 gives 336.
        val totalNeededWidth = textNeededWidth +
                startPadding +
                endPadding +
                DimensionUtils2.px(DpConverter2.dp(28))

        // Clamp width to screen
        val maxAvailable = PopupManager4.screenWidth - edgeGap - x
        // For example, screen 1080, edgeGap 24 and x 800 leave 256. Since 256 is less than 336,
        // the capped branch is taken.
        setWidth(if (maxAvailable < totalNeededWidth) {
            DimensionUtils2.px(maxAvailable)
        } else {
            totalNeededWidth
        })

        // Anchor width
        anchorWidth = parent.measuredWidth + startPadding * 2

        // Apply anchor width to bubble
        applyLayoutWidth(anchorWidth, bubbleView, false)

        // Start entrance animation
        if (isOverflowing) {
            // The bubble starts at anchorWidth, already applied just above, and grows to the
            // window width that was just set.
            startEntranceAnimation(parent, iconView, anchorWidth, this.getWidth())
        } else {
            startEntranceAnimation(parent, iconView, anchorWidth, this.getWidth())
        }

        super.showAtLocation(parent, gravity, x, y)
    }
}
