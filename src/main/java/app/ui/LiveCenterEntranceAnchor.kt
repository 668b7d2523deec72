/*
 * Adapts the live center entrance widget to FirstGiftHost by reporting screen rectangles and the
 * widget's first gift info. getAnchorPosition measures the current cue card's view, and
 * getFallbackPosition measures the widget's own view. Both convert screen coordinates by
 * subtracting the status bar height.
 */
package app.ui

import android.view.View

import com.bytedance.android.livesdk.broadcast.interaction.widget.livecenter.LiveCenterEntranceWidget

import alrelin.api.anchor_data.HostFirstGiftInfo

class LiveCenterEntranceAnchor(@get:JvmName("getWidget") val widget: LiveCenterEntranceWidget) :
    FirstGiftHost {
    override fun refresh() {
        widget.cueCardManager?.showDiamondsState()
    }

    override fun getAnchorPosition(): ViewPositionInfo? {
        // A card view that exists but is gone, invisible or at alpha 0 yields null, so a hidden
        // card is never used as an anchor.
        if ((widget.cueCardManager?.currentCard?.getView()) != null && (widget.cueCardManager?.currentCard?.getView()?.visibility == View.GONE || widget.cueCardManager?.currentCard?.getView()?.visibility == View.INVISIBLE || widget.cueCardManager?.currentCard?.getView()?.alpha == 0.0f)) {
            return null
        }
        return if ((widget.cueCardManager?.currentCard?.getView()) != null) {
            val location = intArrayOf(0, 0)
            widget.cueCardManager?.currentCard?.getView()?.getLocationOnScreen(location)
            // With a view at screen y 300 and a 60 px status bar, y is reported as 240; missing
            // sizes fall back to 0.
            ViewPositionInfo(
                location.get(0),
                location.get(1) - ResourceUtils4.getStatusBarHeight(),
                (widget.cueCardManager?.currentCard?.getView()?.let { it.width } ?: 0),
                (widget.cueCardManager?.currentCard?.getView()?.let { it.height } ?: 0),
            )
        } else {
            null
        }
    }

    public override fun getFallbackPosition(): ViewPositionInfo? {
        val location = intArrayOf(0, 0)
        // If widget.view is null, location stays (0, 0), so a rectangle is still returned with
        // zero size and y equal to minus the status bar height.
        widget.view?.getLocationOnScreen(location)
        return ViewPositionInfo(
            location.get(0),
            location.get(1) - ResourceUtils4.getStatusBarHeight(),
            (widget.view?.let { it.width } ?: 0),
            (widget.view?.let { it.height } ?: 0),
        )
    }

    public override fun getFirstGiftInfo(): HostFirstGiftInfo? {
        return widget.firstGiftInfo
    }
}
