/*
 * Provides the shared lifecycle for a bubble view placed over an anchor view. Subclasses fill in
 * setup, bind, pre-dismiss and release hooks. The volatile flags loaded, dismissed and reported
 * guard the call order: load sets up only once and never after dismissal, dismiss only fades the
 * view, and dismissWithResult ends the bubble for good. Each fade, in or out, goes through
 * animateAlpha, whose completion callback drives the next step. reportEvent adds the tab scroll
 * offset and page visibility to every report, and the utilities at the end derive a tag string for
 * the anchor from its RecyclerView adapter position.
 */
package app.ui

import Y.AUListenerS262S0100000_29
import android.animation.ValueAnimator
import android.graphics.Rect
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.ecommerce.mall.mixhome.diversion.libra.EcMixMallAndroidConfigSettings
import com.ss.android.ugc.tiktok.lite.R
import java.util.UUID
import kotlin.jvm.internal.AwS141S0110000_29
import kotlin.jvm.internal.AwS153S0201000_29
import kotlin.jvm.internal.AwS163S0101000_29
import kotlin.jvm.internal.AwS275S0300000_29
import kotlin.jvm.internal.AwS423S0200000_29
import kotlin.jvm.internal.AwS556S0100000_29
import kotlin.jvm.internal.AwS658S0100000_29

abstract class BaseBubble(
    val session: MallSession,
    val manager: BubbleManager,
    val config: BubbleConfig4,
    val anchor: View,
) : Bubble2 {

    // ---- Constants ----
    val screenWidth: Int = resolveScreenWidth(anchor)
    /**
     * Read once at construction, so a later change of the anchor's layout direction is not
     * reflected here.
     */
    val isRtl: Boolean = anchor.layoutDirection == View.LAYOUT_DIRECTION_RTL

    // ---- Identity ----
    val uuid = UUID.randomUUID().toString()
    /**
     * A new random UUID per instance, so two bubbles built from the same config still get distinct
     * ids.
     */
    final override val bubbleId: String
        get() = uuid

    final override val bubbleInfo: BubbleConfig4
        get() = config

    /**
     * Returns the bubble's own view, not the anchor passed to the constructor.
     */
    override val anchorView: View
        get() = bubbleView

    // ---- View ----
    open val bubbleView: BubbleLynxView = BubbleLynxView(anchor.context).apply {
        ViewHelper.prepare(this)
        // Starts fully transparent so nothing shows before a fade-in runs.
        alpha = 0F
    }

    // ---- State ----
    @Volatile
    var loaded = false

    /**
     * Set only in dismissWithResult; dismiss reads it but leaves it unchanged.
     */
    @Volatile
    var dismissed = false

    /**
     * Holds the fromUser value of the latest dismiss call that was not ignored.
     */
    @Volatile
    var dismissing = false

    /**
     * Set by reportEvent; dismissWithResult sends "dismiss_unfinish" only while no event has been
     * reported.
     */
    @Volatile
    var reported = false

    // ---- Abstract methods ----
    abstract fun onSetup(holder: ConstraintLayout, tag: Int,
                         showCallback: AwS658S0100000_29,
                         updateListener: AwS556S0100000_29,
                         resultCallback: AwS163S0101000_29)

    abstract fun onBind(holder: ConstraintLayout)
    abstract fun onPrepareDismiss()
    abstract fun onReleaseResources()

    // ---- Default methods ----
    final override fun load(holder: ConstraintLayout, tag: Int, touchpointType: Int) {
        AwS163S0101000_29(this, tag, 2)
        config.eventLogger.log("load_start")
        // A second load, or a load after dismissal, reports load_fail and returns without calling
        // onSetup.
        if (loaded || dismissed) {
            return reportEvent(null, "load_fail", "repeat invoke", null, force = false)
        }
        // Set before onSetup, so any further load, even one made from inside setup, hits the guard
        // above.
        loaded = true
        onSetup(holder, tag,
            AwS658S0100000_29(this, 20),
            AwS556S0100000_29(this, 475),
            AwS163S0101000_29(this, touchpointType, 3))
        // Runs after onSetup, so the block is attached to a view the subclass has already set up.
        bubbleView.setBlock(AwS423S0200000_29(this, holder, 53))
    }

    final override fun dismiss(fromUser: Boolean, animDuration: Int,
                         callback: BubbleListener2?) {
        AwS141S0110000_29(this, fromUser, 7)
        // Null when there is no callback, and then nothing below is logged.
        val eventLogger = callback?.createEventLogger(uuid, config, mutableMapOf())
        when {
            // An already dismissed bubble is only logged, never animated again.
            dismissed -> if (eventLogger != null) {
                callback?.logDismiss(eventLogger, skipped = false, reason = "has dismissed")
            }

            else -> {
                dismissing = fromUser
                animateAlpha(animDuration, fromUser,
                    AwS275S0300000_29(eventLogger, callback, this, 15))
            }
        }
    }

    final override fun dismissWithResult(
        fromUser: Boolean,
        holder: ConstraintLayout?,
        delayMs: Int,
        isError: Boolean,
        errorInfo: Pair<Int, String?>?,
        callback: BubbleListener2?,
    ) {
        AwS141S0110000_29(this, isError, 6)
        // not_release is 1 for errors, which matches the branch below that skips
        // onReleaseResources when isError is true.
        val eventLogger = callback?.createEventLogger(
            uuid, config, mutableMapOf("not_release" to if (isError) 1 else 0))

        // On a repeat call, resources are released unless this is an error, "has dismissed" is
        // logged only for non-user calls, and no animation runs.
        if (dismissed) {
            if (!isError) onReleaseResources()
            if (!fromUser) {
                if (eventLogger != null) {
                    callback?.logDismiss(eventLogger, skipped = false, reason = "has dismissed")
                }
            }
            return
        }

        // Set before the fade starts, so calls made while it runs take the repeat branch above.
        dismissed = true
        if (!reported) {
            reportEvent(errorInfo?.first, "dismiss_unfinish", errorInfo?.second, null, force = false)
        }
        onPrepareDismiss()

        // Fades out over delayMs; a duration of zero or less hides the view at once and runs
        // DismissAfterAnimation straight away.
        animateAlpha(delayMs, false,
            DismissAfterAnimation(this, holder, isError, errorInfo, eventLogger, callback))
    }

    override fun hasTouchArea(rect: Rect): Boolean = false

    /**
     * Alpha is not checked, so a fully transparent bubble that is VISIBLE still counts as visible.
     */
    final override fun isVisible(): Boolean =
        loaded && !dismissed && bubbleView.visibility == View.VISIBLE

    // ---- Internal helpers ----
    fun reportEvent(errorCode: Int?, eventType: String, errorMsg: String?,
                    extra: MutableMap<String, Any?>?, force: Boolean) {
        // Set before the logger call, so it stays true even if reporting throws.
        reported = true
        config.eventLogger.report(
            eventType,
            force,
            errorCode,
            errorMsg,
            if (force) null else config.extraJson,
            (extra ?: mutableMapOf()).apply {
                // The safe-call chain gives null when the registry or TabController is absent.
                MapUtils.putNonNullPairs(this, "scroll_offset" to session.serviceRegistry
                    ?.getService(TabController::class.java)?.scrollOffset)
                put("page_visible", session.pageState.isPageVisible)
            },
        )
    }

    fun animateAlpha(durationMs: Int, fadeIn: Boolean, onComplete: (() -> Unit)?) {
        // Negative values clamp to 0, so for example -50 takes the instant branch.
        val dur = durationMs.coerceAtLeast(0).toLong()
        if (dur > 0) {
            val animator = if (fadeIn) {
                ViewHelper.prepare(bubbleView)
                bubbleView.alpha = 0F
                ValueAnimator.ofFloat(0F, 1F)
            } else {
                ViewHelper.prepare(bubbleView)
                bubbleView.alpha = 1F
                ValueAnimator.ofFloat(1F, 0F)
            }
            animator.duration = dur
            animator.addUpdateListener(AUListenerS262S0100000_29(this, 5))
            animator.addListener(AlphaAnimatorListener(fadeIn, this, onComplete))
            animator.start()
        } else {
            // Zero duration: instant visibility
            ViewUtils.setVisibility(bubbleView, if (fadeIn) View.VISIBLE else View.GONE)
            ViewHelper.prepare(bubbleView)
            // Both instant paths leave alpha at 1, so a view made visible later shows fully
            // opaque.
            bubbleView.alpha = 1F
            onComplete?.invoke()
        }
    }

    private fun resolveScreenWidth(view: View): Int {
        // Falls back to the second source when the first gives 0 or less; any Throwable gives 0,
        // so screenWidth can be 0.
        val result = try {
            var w = DpConverter2.getScreenWidth(view.context)
            if (w <= 0) w = ScreenUtils10.getScreenWidth(view.context)
            w.coerceAtLeast(0)
        } catch (_: Throwable) {
            0
        }
        return result
    }

    // ---- Extracted utilities ----

    /** Find the adapter position of this bubble's anchor by walking up the view tree */
    fun findAdapterPosition(maxDepth: Int): Int {
        // Stays -1 when no usable RecyclerView ancestor is found.
        var adapterPosition = -1
        try {
            var child: View? = anchor.parent as? View
            var caller: View = anchor
            var depth = 0
            // A negative maxDepth means no limit. caller keeps the direct child of the view where
            // the walk stops; for anchor→A→RecyclerView, caller is A and depth ends at 1.
            while (child != null && (maxDepth < 0 || depth < maxDepth)
                && child !is RecyclerView && child !is BindableFrameLayout
            ) {
                caller = child
                child = child.parent as? View
                depth++
            }
            // Gives -1 when the walk stops at a BindableFrameLayout, hits maxDepth, runs out of
            // parents, or stops at one of the two excluded RecyclerView subclasses.
            if (child !is RecyclerView || child is MixMallRecyclerView || child is StickyRecyclerView) {
                return adapterPosition
            }
            adapterPosition = child.getChildAdapterPosition(caller)
        } catch (_: Throwable) {
        }
        return adapterPosition
    }

    /** Get anchor tag string, either from view tag or by walking up to find RecyclerView ancestor */
    fun getAnchorTag(): String? {
        val ref = ValueBox<String?>()
        // A non-blank explicit tag wins; nothing is computed in that case.
        ref.element = anchor.getTag(R.id.g5t) as? String
        if (!ref.element.isNullOrBlank()) return ref.element

        // Skipped when the configured depth is not positive or the position is negative.
        val computedTag = EcMixMallAndroidConfigSettings.settings.bubbleFindParentMaxDepth
            .takeIf { it > 0 }?.let { findAdapterPosition(it) }
            ?.takeIf { it >= 0 }
            ?.let { position ->
                val tagKey = uuid.hashCode().let { if ((it ushr 24) < 2) it or 0x02000000 else it }
                // Gives for example "bubble_anchor_tag_3" for position 3 and stores it on the
                // anchor under tagKey.
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("bubble_anchor_tag_").append(position)).also {
                    ref.element = it
                    anchor.setTag(tagKey, it)
                    // This cast lies outside any try, so the subclass must implement
                    // BubbleAnchorController or this line throws ClassCastException.
                    AwS153S0201000_29(this as BubbleAnchorController, tagKey, ref, 2)
                }
            }
        return computedTag
    }

}
