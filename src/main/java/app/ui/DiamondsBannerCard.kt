/*
 * Shows a timed banner card. bind fills the views, logs a show event, sets a 64 dp height and
 * applies the light background, and onShow fades the card in and posts hideTask for ten seconds
 * later. hideAnimated cancels that task, switches to the dark background and fades out with a
 * lazily built interpolator, so the timed hide and any outside hide follow one path.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.ss.android.ugc.tiktok.lite.R

class DiamondsBannerCard(view: View) : CardContext3(CardType11.SLR_DIAMONDS, 6, 0) {
    @JvmField val bannerView: AutoRtlImageView? = view.findViewById(R.id.beq)
    @JvmField val iconView: LiveIconView? = view.findViewById(R.id.uyd)
    @JvmField val titleView: TextView? = view.findViewById(R.id.uyf)
    @JvmField val subtitleView: TextView? = view.findViewById(R.id.uye)
    @JvmField val containerView: ViewGroup? = view.findViewById(R.id.uyc)
    init {
        view.findViewById<View>(R.id.svl)
    }
    /**
     * Posted by onShow and removed by hideAnimated; it passes a no-op callback because nothing
     * waits on an automatic hide.
     */
    @JvmField val hideTask = Runnable {
        hideAnimated {}
    }
    /**
     * Built on the first hide from two 18-entry tables, then reused for every later fade-out.
     */
    @JvmField val interpolatorLazy = LazyKt2.create {
        LookupInterpolator(
            floatArrayOf(
                0.0f, 0.05853659f, 0.11707317f, 0.19512196f, 0.24096385f, 0.29108435f,
                0.34939757f, 0.4131814f, 0.48192772f, 0.52208835f, 0.5641785f, 0.6084337f,
                0.6989247f, 0.7778175f, 0.84725535f, 0.89378756f, 0.9362416f, 0.9744361f
            ),
            floatArrayOf(
                0.0f, 0.08571255f, 0.22857502f, 0.62857f, 0.8162346f, 0.95714384f,
                1.0f, 0.9375f, 0.7928782f, 0.6107955f, 0.48964345f, 0.3767242f,
                0.2321397f, 0.120725525f, 0.04462818f, 0.014285469f, 0.006020636f, 0.0013798429f
            )
        )
    }

    @JvmField val cue: PlaybookStepBizData? = null

    /**
     * Chooses one of four drawables: light or dark by the flag, then the RTL or LTR variant by
     * layout direction. Returns without change if bannerView is missing, since its context is
     * needed to load the drawable.
     */
    fun updateBackground(isLight: Boolean) {
        val context = bannerView?.context ?: return
        val bg = if (isLight) {
            if (DisplayUtils3.isRtl()) DrawableUtils3.getDrawable(
                context,
                R.drawable.end
            ) else DrawableUtils3.getDrawable(context, R.drawable.enc)
        } else {
            if (DisplayUtils3.isRtl()) DrawableUtils3.getDrawable(
                context,
                R.drawable.enn
            ) else DrawableUtils3.getDrawable(context, R.drawable.enl)
        }
        bannerView?.background = bg
    }

    override fun getPosition(): Int = 1

    override fun getRootView(): View? = containerView

    override fun getWeight(): Int {
        return 141
    }

    override fun release() {
    }

    override fun onShow() {
        titleView?.scrollX = 0
        System.currentTimeMillis()

        ObjectAnimator.ofFloat(containerView, View.ALPHA, 0f, 1f)
            .startSafely()

        // Auto-hides after 10000 ms unless hideAnimated runs first and removes this callback.
        MainThreadHandler.postDelayed(hideTask, 10000L)
    }

    override fun hideAnimated(onEnd: () -> Unit) {
        // Cancels the pending auto-hide so an outside hide is not followed by a second fade later.
        MainThreadHandler.removeCallbacks(hideTask)
        updateBackground(false)
        val animator = ValueAnimator.ofFloat(1f, 0f).apply {
            this.duration = 150L
            interpolator = interpolatorLazy.value
            addUpdateListener {
                // Fades alpha from 1 to 0 over 150 ms, shaped by the lookup interpolator rather
                // than linearly.
                containerView?.alpha = it.animatedValue as Float
            }
            addListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        onEnd()
                    }
                }
            )
        }
        animator.start()
    }


    override fun bind(editor: ConstraintSetBuilder) {
        val cue = this.cue
        // Logs one show event per bind with the anchor, the room and the cue's trace fields; safe
        // calls let a missing cue or trace send nulls.
        LiveEventFactory.createEvent("livesdk_anchor_manager_cues_msg_show").apply {
            putValue("playbook", "msg_type")
            putValue(EnterParams4.getAnchorId().toString(), "anchor_id")
            putValue(EnterParams4.getRoomId().toString(), "room_id")
            putValue(cue?.traceInfo?.playbookId, "playbook_id")
            putValue(cue?.traceInfo?.playId, "play_id")
            putValue(cue?.traceInfo?.featureName, "feature_name")
            putValue(cue?.cueDesc, "show_text")
            send()
        }

        // Resets any horizontal scroll left from an earlier display so the title starts at its
        // beginning.
        titleView?.scrollX = 0

        titleView?.text = DisplayUtils3.getStringResource(R.string.xi3)
        subtitleView?.text = DisplayUtils3.getStringResource(R.string.xi2)

        iconView?.let { setVisible(it) }

        ImageLoader9.loadImage(
            iconView,
            "tiktok_live_broadcast_demand_13",
            "ttlive_slr_diamonds.png",
            ImageView.ScaleType.CENTER_CROP
        )

        // Fixes the container height at 64 dp converted to pixels and truncated to an int.
        editor.constrainHeight(R.id.uyc, DisplayUtils3.dpToPx(64f).toInt())

        updateBackground(true)

        widget?.view?.requestLayout()

        containerView?.viewTreeObserver?.run {
            // The listener is added to the observer and also recorded in the registry under the
            // global layout listener type.
            val listener = GlobalLayoutDispatcher6(this@DiamondsBannerCard, 6)
            addOnGlobalLayoutListener(listener)
            ViewTreeObserverRegistry.registerObserver(
                this,
                listener,
                ViewTreeObserver.OnGlobalLayoutListener::class.java
            )
        }
    }

    override fun conflictsWith(card: CardContext3?): Boolean {
        // Only a ViolationCard2 conflicts; any other card, or null, returns false.
        return card is ViolationCard2
    }

}
