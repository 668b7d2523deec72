/*
 * Picks the first promotion item whose first text fits the bubble title, builds the bubble content
 * for it, and later shows it as a PromotionBubble above the bag toolbar icon. prepare needs the
 * context stored by init, and show uses the content view that prepare kept. The showing flag is
 * set only when prepare finds a fitting item, and resetShowing, clear and destroy clear it. Each
 * failure path in prepare and show reports a reason and resets the flag. start and destroy dismiss
 * a visible bubble at once, without its hide animation.
 */
package app.ui

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.LiveBagIconAnimation
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.LiveBagIconAnimationItem
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.tiktok.lite.R

/**
 * Shows a promotion bubble above the bag icon for the first promotion item whose text
 * fits the title's maximum width.
 */
class LiveBagPromotionPresenter : BagIconAnimator {
    /**
     * Set by init; while it is null, prepare and show take their failure paths.
     */
    var context: Context? = null
    /**
     * Bubble built by the last show call; clear, start and destroy drop it, and only start and
     * destroy dismiss it first.
     */
    var bubble: PromotionBubble? = null
    /**
     * Inflated layout holding the chosen text and icon, passed to the bubble as its content.
     */
    var bubbleContent: View? = null
    /**
     * Key used by reportEvent to look up the room's cache entry.
     */
    var roomId: Long? = null
    var selectedItem: LiveBagIconAnimationItem? = null
    /**
     * Returned by isShowing; true from a successful prepare until it is reset.
     */
    var showing = false
    /**
     * Resolved once when the presenter is built, then used by show to find the toolbar icon
     * bounds.
     */
    val slotLocator: SlotLocator =
        ServiceManager.get().getService(ILiveOuterService::class.java).getSlotLocator()

    override fun init(context: Context) {
        this.context = context
    }

    /**
     * Items are scanned in list order, and the first one whose first text fits wins. The callback
     * runs only on success, with that item; with no context, no list or no fitting text it is
     * never called, and the failure is reported instead.
     */
    override fun prepare(roomId: Long, animation: LiveBagIconAnimation?, callback: (LiveBagIconAnimationItem?) -> Unit) {
        this.roomId = roomId
        val list = animation?.animationItemList
        val ctx = context
        if (ctx != null) {
            // A fresh layout is inflated on each call, so the text is measured against this
            // layout's own title view.
            val view = View.inflate(ctx, R.layout.bwk, null)
            val textView = view.findViewById<TextView>(R.id.nnx)
            if (list != null) {
                for (item in list) {
                    val texts = item.itemTextList
                    if (texts != null) {
                        // Only the first text of each item is tried. The paint is copied before
                        // measuring, so the text view's own paint is left as it is.
                        val fitText = CollectionUtils.getOrNull(0, texts) as String?
                        // Only a text narrower than the title's max width is used
                        if (fitText != null && Paint(textView.paint).measureText(fitText) < textView.maxWidth) {
                            selectedItem = item
                            textView.text = fitText
                            val icon = view.findViewById<TuxIconView>(R.id.ji4)
                            if (icon != null) {
                                // Ranks 110, 115 or 117, 120 and 125 each pick an icon and a color
                                // attribute; for any other rank the builder is null and the
                                // layout's icon is left unchanged.
                                val builder = when (item.itemRank) {
                                    110 -> IconDrawableBuilder().apply {
                                        iconRes = R.raw.icon_bolt_fill
                                        colorAttr = R.attr.w6
                                    }
                                    115, 117 -> IconDrawableBuilder().apply {
                                        iconRes = R.raw.icon_coupon_fill
                                        colorAttr = R.attr.a11
                                    }
                                    120 -> IconDrawableBuilder().apply {
                                        iconRes = R.raw.icon_fire_3_fill
                                        colorAttr = R.attr.a11
                                    }
                                    125 -> IconDrawableBuilder().apply {
                                        iconRes = R.raw.icon_truck_moving_fill_ltr
                                        colorAttr = R.attr.a13
                                    }
                                    else -> null
                                }
                                builder?.let { d -> icon.setTuxIcon(d) }
                            }
                            bubbleContent = view
                            EventDispatcher.post(ExplanationEvent(5, true))
                            callback(selectedItem)
                            showing = true
                            // The method returns on the first fit, so the failure report below is
                            // reached only when nothing fit.
                            return
                        }
                    }
                }
            }
        }
        // Reached when the context is null, the list is null, or no item's first text fits.
        reportEvent("before_show", "no_fit_width_promotion")
        resetShowing()
    }

    /**
     * Drops the bubble without dismissing it, so a bubble already on screen stays until its own
     * timeout dismisses it.
     */
    override fun clear() {
        bubble = null
        showing = false
    }

    /**
     * A missing context, missing toolbar icon bounds or missing overlay container each end in the
     * same failure report and reset.
     */
    override fun show() {
        val ctx = context ?: run {
            reportEvent("show_anim", "create_promotion_bubble_fail")
            resetShowing()
            return
        }
        // The dismissal callback does nothing, so a bubble that times out does not reset the
        // showing flag.
        val onDismissed: () -> Unit = {}
        val slotBounds = SlotBoundsHelper.getToolbarIconBounds(ctx, slotLocator, true)
        if (slotBounds == null) {
            reportEvent("show_anim", "create_promotion_bubble_fail")
            resetShowing()
            return
        }
        // The anchor is the icon's horizontal center and its top edge; for an icon spanning 100 to
        // 160 horizontally, the anchor X is 130.
        val anchorCenterX = slotBounds.centerX()
        val anchorTop = slotBounds.top
        val activity = ActivityResolver.findActivity(ctx)
        val container = activity?.findViewById<ViewGroup>(R.id.pgj)
        if (container == null) {
            reportEvent("show_anim", "create_promotion_bubble_fail")
            resetShowing()
            return
        }

        // In the bubble, edgeGap sets the arrow's width, screenMargin its height, arrowWidth the
        // background corner radius, and safeMargin the gap kept from the screen edges.
        val params = BubbleParams(
            tintColor     = Color.WHITE,
            container     = container,
            anchorCenterX = anchorCenterX,
            anchorTop     = anchorTop,
            safeMargin    = DimenUtils.dpToPx(10),
            edgeGap       = DimenUtils.dpToPx(28),
            screenMargin  = DimenUtils.dpToPx(6),
            arrowWidth    = DimenUtils.dpToPxFloat(15f),
            content       = bubbleContent,
            animatorFactory = { target, isShowing ->
                val offset = target.height.toFloat()
                AnimatorSet().apply {
                    // Slides the body by its own height: for a body 120 px tall, showing moves
                    // translationY from 120 to 0 over 150 ms and hiding moves it from 0 to 120
                    // over 200 ms.
                    play(
                        if (isShowing) createValueAnimator(target, offset, 0f, 150L)
                        else createValueAnimator(target, 0f, offset, 200L)
                    )
                }
            },
            showDurationMs = 150L,
            hideDurationMs = 200L,
            timeoutMs      = 2000L,
            onShown        = null,
            onDismissed    = onDismissed
        )

        // The bubble is stored before the checks below, so start or destroy can still reach a
        // bubble that was never shown.
        val b = PromotionBubble(ctx, params)
        bubble = b
        // A negative anchor coordinate or a missing container leaves the bubble built but not
        // shown.
        if (params.anchorCenterX < 0 || params.anchorTop < 0 || params.container == null) return
        // A newly built bubble starts dismissed, so this check passes here.
        if (!b.isDismissed) return
        // A false result means the vertical clamp moved the body; the retry measures again from
        // the anchor and shows the bubble only if the second pass needs no vertical move.
        if (!b.measureAndPosition()) {
            // The bubble had to be moved vertically: bind the content again and retry once
            b.clampMargin = params.safeMargin.coerceAtLeast(0)
            b.bindContent()
            if (b.measureAndPosition()) {
                b.show()
            }
            return
        }
        b.show()
    }

    /**
     * Dismisses a visible bubble at once and reports screen_clear, then forgets it and resets the
     * flag even when there was no bubble.
     */
    override fun start() {
        bubble?.let { b ->
            if (!b.isDismissed) {
                b.dismiss(true)
                reportEvent("show_anim", "screen_clear")
            }
        }
        bubble = null
        resetShowing()
    }

    /**
     * Updates are ignored, so the selected item and content stay as prepare left them.
     */
    override fun update(roomId: Long, animation: LiveBagIconAnimation?) {}

    override fun isShowing(): Boolean = showing

    /**
     * Unlike start, it only clears the flag and posts no reset event and no report.
     */
    override fun destroy() {
        showing = false
        bubble?.let { b -> if (!b.isDismissed) b.dismiss(true) }
        bubble = null
    }

    /**
     * Posts an event that pairs with the one prepare posts on success.
     */
    fun resetShowing() {
        showing = false
        EventDispatcher.post(ExplanationEvent(6, false))
    }

    /**
     * Nothing is reported when the cache has no entry for roomId.
     */
    fun reportEvent(eventName: String, reason: String) {
        AnimRoomCache.instance.find(roomId)?.report(eventName, reason, false)
    }

    companion object {
        /**
         * The returned animator is not started; it changes only the target's translationY, with
         * the given duration and a fixed cubic-bezier easing.
         */
        fun createValueAnimator(
            target: View,
            start: Float,
            end: Float,
            duration: Long
        ): ValueAnimator = ValueAnimator.ofFloat(start, end).apply {
            this.duration = duration
            interpolator = CubicBezierInterpolators.create(0.47f, 0f, 0f, 1f)
            addUpdateListener { target.translationY = it.animatedValue as Float }
        }
    }
}
