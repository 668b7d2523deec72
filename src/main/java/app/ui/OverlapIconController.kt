/*
 * Shows the icon only when no blocking key is set and no visible, non-empty anchor view touches
 * its margin-inclusive bounds; otherwise it sets the icon to GONE. Anchor or key changes and root
 * layout changes all go through scheduleUpdate, which posts at most one pending recheck on the
 * icon. updateVisibility runs the test and clears the pending flag. Positions come from summing
 * view offsets up to rootView.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.tiktok.lite.R

class OverlapIconController(
    val rootView: ViewGroup,
    val iconView: TuxIconView,
) : OverlayListener2 {

    val anchorViews = mutableSetOf<View>()
    /**
     * Any key here hides the icon regardless of geometry; since keys form a set, adding the same
     * reason twice needs only one removal.
     */
    val blockingKeys = mutableSetOf<String>()
    var updatePending = false

    init {
        rootView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> scheduleUpdate() }
        updateVisibility()
    }

    fun scheduleUpdate() {
        if (updatePending) return
        updatePending = true
        // post a single pending update; further requests wait for it
        HandlerHook.viewPost(iconView, Runnable { updateVisibility() })
    }

    override fun hasNoOverlap(): Boolean {
        if (blockingKeys.isNotEmpty()) return false
        // A detached or zero-sized icon is treated as clear and is made VISIBLE.
        if (!iconView.isAttachedToWindow || iconView.getWidth() == 0 ||
            iconView.getHeight() == 0) return true
        val lp = iconView.layoutParams as? ViewGroup.MarginLayoutParams
        // Margins widen the box: an icon at x=100 with width 40 and 8px left and right margins
        // spans 92 to 148.
        val iconLeft = absoluteX(iconView) - (lp?.leftMargin ?: 0)
        val iconRight = absoluteX(iconView) + iconView.getWidth() + (lp?.rightMargin ?: 0)
        val iconTop = absoluteY(iconView) - (lp?.topMargin ?: 0)
        val iconBottom = absoluteY(iconView) + iconView.getHeight() + (lp?.bottomMargin ?: 0)
        // check in `anchorViews`
        val hasOverlap = anchorViews.any { anchorView ->
            // skip hidden or empty-sized views
            if (anchorView.visibility != View.VISIBLE || anchorView.width == 0 || anchorView.height == 0)
                return@any false
            // ignore empty text
            if (anchorView is TextView && anchorView.length() == 0) return@any false
            // skip views outside the icon's bounds including its margins
            if (absoluteX(anchorView) + anchorView.width < iconLeft ||
                absoluteX(anchorView) > iconRight ||
                absoluteY(anchorView) + anchorView.height < iconTop ||
                absoluteY(anchorView) > iconBottom
            ) return@any false
            true
        }
        return !hasOverlap
    }

    fun updateVisibility() {
        ViewUtils5.setViewVisibility(iconView, if (hasNoOverlap()) View.VISIBLE else View.GONE)
        updatePending = false
    }

    override fun addAnchorView(anchorView: View) {
        anchorViews.add(anchorView)
        scheduleUpdate()
    }

    override fun addBlockingKey(key: String) {
        blockingKeys.add(key)
        scheduleUpdate()
    }

    override fun removeBlockingKey(key: String) {
        blockingKeys.remove(key)
        scheduleUpdate()
    }

    /**
     * A null mode hides the icon through the blocking key and leaves the current icon resource
     * unchanged.
     */
    override fun setIconMode(mode: IconMode?) {
        if (mode == null) {
            addBlockingKey(IconHideReason.NOT_FROM_TARGET_MODE.value)
            return
        }
        removeBlockingKey(IconHideReason.NOT_FROM_TARGET_MODE.value)
        applyIconMode(mode)
    }

    fun applyIconMode(mode: IconMode) {
        val iconRes = when (mode) {
            IconMode.TEMPLATE -> R.raw.icon_templates_cards_fill
            IconMode.AIGC -> R.raw.icon_ai_self
        }
        iconView.setIconRes(iconRes)
    }

    /**
     * sums x, including translation, up the parents; gives positive infinity if the chain ends
     * before reaching rootView
     */
    fun absoluteX(view: View): Float {
        if (view == rootView) return 0f
        // If the anchor is not under rootView, its infinite x lies past iconRight, so it is
        // skipped. If the icon itself is not under rootView, every anchor's right edge falls below
        // the infinite iconLeft, so no overlap is found either way.
        val parent = view.parent as? View ?: return Float.POSITIVE_INFINITY
        return view.x + absoluteX(parent)
    }

    fun absoluteY(view: View): Float {
        if (view == rootView) return 0f
        val parent = view.parent as? View ?: return Float.POSITIVE_INFINITY
        return view.y + absoluteY(parent)
    }
}
