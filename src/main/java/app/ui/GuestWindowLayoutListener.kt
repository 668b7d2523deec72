/*
 * Handles layout changes for several views in one listener, picking the branch by kind and casting
 * anchorView and holder to the types that branch expects. Two branches detach on their first call
 * and act once: one sends an anchor-position refresh event over a DataChannel, and the other sizes
 * an avatar and a status view from the measured width. The other two react repeatedly. One makes a
 * holder's item view follow the anchor view's size, and the other assigns widths to a host's
 * bottom views within a shared limit.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bytedance.android.live.liveinteract.platform.common.datachannel.MultiHostRefreshAnchorPos
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R

/**
 * anchorView and holder mean different things per kind; anchorView is a View, DataChannel,
 * ViewGroup or RateLimiter depending on the branch, and a mismatched pair throws on cast.
 */
class GuestWindowLayoutListener(
    val anchorView: Any?,
    val holder: Any?,
    val kind: Int,
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        when (kind) {
            0 -> {
                val holderView = (holder as MixMallViewHolder).itemView
                val holderHeight = bottom - top
                val holderWidth = right - left
                if (holderHeight != holderView.width || holderWidth != holderView.height) {
                    // The layout params are changed in place, so requestLayout is needed for the
                    // new size to take effect.
                    holderView.layoutParams.height = (anchorView as View).height
                    holderView.layoutParams.width = anchorView.width
                    holderView.requestLayout()
                }
            }
            1 -> {
                // This is a one-shot branch: it logs the holder's height and then sends the event,
                // and a null anchorView skips the send.
                view.removeOnLayoutChangeListener(this)
                Logger26.log(
                    "MultiHostGuestWindowView",
                    StringBuilderUtils.toText(
                        StringBuilderUtils.newBuilder()
                            .append("attach, doOnLayout, view.height=")
                            .append((holder as MultiHostGuestWindowView).height)
                    )
                )
                (anchorView as DataChannel?)?.sendEvent(MultiHostRefreshAnchorPos::class.java)
            }
            2 -> {
                view.removeOnLayoutChangeListener(this)
                // The avatar side is the view width times the dp value of sizeRatio, and the
                // status view is 0.375 of that; a product of 80 px gives 30 px.
                val dp31 = (view.width * ExtensionsFloatDp26.dp((holder as LinkMicAvatarBinder).sizeRatio)).toInt()
                val dp12 = (dp31 * 0.375f).toInt()
                val group = anchorView as ViewGroup
                val avatarView = group.findViewById<ImageView>(R.id.gnm)
                avatarView?.setImageResource(R.drawable.feo)
                val avatarContainer = group.findViewById<View>(R.id.gnm)
                // Missing views are skipped, so layouts that lack either id don't crash.
                if (avatarContainer != null) {
                    ExtensionsFloatDp26.setSize(dp31, dp31, avatarContainer)
                }
                val statusView = group.findViewById<View>(R.id.gon)
                if (statusView != null) {
                    ExtensionsFloatDp26.setSize(dp12, dp12, statusView)
                }
            }
            3 -> {
                // Only changes to the horizontal edges trigger this; a change in height alone is
                // ignored.
                if (left != oldLeft || right != oldRight) {
                    val zoomConfig = ZoomUtils.getZoomConfig()
                    val layoutBusinessType = zoomConfig?.layoutConfig?.layoutBusinessType
                    val boolean = layoutBusinessType == LayoutBusinessType.FLOAT.businessType ||
                        layoutBusinessType == LayoutBusinessType.FLOAT_FIX.businessType ||
                        layoutBusinessType == LayoutBusinessType.ZOOM_PANEL_FLOAT_GUEST.businessType ||
                        layoutBusinessType == LayoutBusinessType.ZOOM_PANEL.businessType
                    val guestMask = holder as BottomViewsHost
                    val bottomViews = guestMask.bottomViewsSortedByPriority
                    // Only float layouts size the bottom views; all others get them reset.
                    if (!boolean) {
                        bottomViews.forEach { view1 ->
                            guestMask.setBottomViewWidth(view1, null)
                        }
                        return
                    }
                    // The limiter throttles how often widths are recomputed. A refused call
                    // returns after logging and leaves the current widths untouched.
                    if (!(anchorView as RateLimiter).tryAcquire()) {
                        LiveLogger2.getBus()
                        Logger24.log("MultiGuestV3GuestMask", "onLayoutChange return as methodLimiter")
                        return
                    }
                    val width = guestMask.nickNameFromXml.width
                    val sumOf = bottomViews.sumOf { view1 ->
                        val tag = view1.getTag(R.id.h40)
                        if (tag is Int) tag else 0
                    }
                    val availableWidth = width - sumOf
                    // If the nickname has no width yet, or the tagged widths leave more than
                    // maxWidth free, every bottom view gets a null width.
                    if (width <= 0 || availableWidth > BottomViewsHost.maxWidth) {
                        bottomViews.forEach { view1 ->
                            guestMask.setBottomViewWidth(view1, null)
                        }
                        return
                    }
                    // Give each view its tagged (or current) width while the running total stays under the limit.
                    var usedWidth = width
                    // The total starts from the nickname width and is checked before each
                    // addition, so the last view given a width can push it past maxWidth. Example
                    // with maxWidth 300, a 200 px nickname and tags of 80 and 60: the first view
                    // gets 80 (total 280), the second gets 60 (total 340), and any later view gets
                    // null.
                    bottomViews.forEach { view1 ->
                        val tag = view1.getTag(R.id.h40)
                        // A view without a positive Int tag falls back to its current measured
                        // width, and a width of zero gets null.
                        val targetWidth = if (tag is Int && tag > 0) tag else view1.width
                        if (usedWidth >= BottomViewsHost.maxWidth || targetWidth <= 0) {
                            guestMask.setBottomViewWidth(view1, null)
                        } else {
                            guestMask.setBottomViewWidth(view1, targetWidth)
                            usedWidth += targetWidth
                        }
                    }
                }
            }
        }
    }
}
