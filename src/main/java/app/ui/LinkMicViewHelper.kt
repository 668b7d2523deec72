/*
 * Computes FrameLayout params for views placed over rectangles inside a container, and keeps
 * shared singleton state that decides whether multi-guest dividing lines are removed.
 * parseSeiSetting reads the lp map from SEI data, updates removeDividingLine and skips repeated
 * keys through lastSeiKey. isRemoveDividingLineEnabled reads that flag for viewers who are not on
 * the mic, and reportLinkParams turns its answer into the lp extra sent through the room
 * controller.
 */
package app.ui

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import com.bytedance.android.livesdk.comp.api.linkcore.model.currentUserIsAnchor
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestRemoveDividingLineSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.BugFixLayoutContainerLayerSetting

/**
 * LinkMic view helper and SEI settings manager.
 */
object LinkMicViewHelper {
    /**
     * Written only by parseSeiSetting: true when the setting value was 1 or 3 as an SEI map
     * containing b was parsed.
     */
    @JvmField
    var removeDividingLine: Boolean = false
    /**
     * Key of the last SEI parsed without an exception; a throwing parse leaves it unchanged, so
     * the same key is tried again.
     */
    @JvmField
    var lastSeiKey: String? = null
    @JvmField
    var lastSetting: String? = null

    /**
     * Create layout params for a rect inside a container.
     * The anchor rect position is used directly as leftMargin/topMargin.
     */
    @JvmStatic
    fun createOverlayLayoutParams(
        context: Context?,
        anchorRect: Rect,
        containerRect: Rect?,
        isRelative: Boolean
    ): FrameLayout.LayoutParams {
        // The fallback below, with the anchor's size and no margins, is used when both anchor
        // sides are 0 or there is no container.
        if (anchorRect.width() != 0 || anchorRect.height() != 0) {
            if (containerRect != null) {
                // Density in whole pixels, used to extend the size by about 1dp
                val res = context?.resources
                val metrics = res?.displayMetrics
                // Density is truncated to whole pixels, so 2.75 gives 2; with no context the size
                // is not extended.
                val density = if (context != null && res != null && metrics != null) {
                    metrics.density.toInt()
                } else 0

                val clippedRect = Rect()
                // Relative mode moves the rect into container coordinates before the fit checks.
                if (isRelative) {
                    clippedRect.left = anchorRect.left - containerRect.left
                    clippedRect.top = anchorRect.top - containerRect.top
                    clippedRect.right = clippedRect.left + anchorRect.width()
                    clippedRect.bottom = clippedRect.top + anchorRect.height()
                } else {
                    clippedRect.set(anchorRect)
                }

                // Horizontal: extend by density if room in container, otherwise use anchor width
                val width = if (clippedRect.right + density <= containerRect.width()) {
                    clippedRect.width() + density
                } else {
                    clippedRect.width()
                }

                // Vertical: extend by density if room in container, then limit to the space below the top
                val height: Int
                // Example: container height 600, top 550, height 40, density 3: bottom 593 fits,
                // so height 43, under the 50 left below the top; with top 500 and height 99 the
                // bottom overflows and height stays 99.
                if (clippedRect.bottom + density <= containerRect.height()) {
                    val expanded = clippedRect.height() + density
                    val maxFromTop = containerRect.height() - clippedRect.top
                    height = if (expanded > maxFromTop) maxFromTop else expanded
                } else {
                    val baseHeight = clippedRect.height()
                    val maxFromTop = containerRect.height() - clippedRect.top
                    height = if (baseHeight <= maxFromTop) baseHeight else maxFromTop
                }

                val params = FrameLayout.LayoutParams(width, height)
                params.leftMargin = anchorRect.left
                params.topMargin = anchorRect.top
                return params
            }
        }
        return FrameLayout.LayoutParams(anchorRect.width(), anchorRect.height())
    }

    /**
     * Create layout params anchored at the start edge, mirrored for right-to-left layouts.
     */
    @JvmStatic
    fun createStartAnchoredLayoutParams(
        context: Context?,
        anchorRect: Rect,
        containerRect: Rect?
    ): FrameLayout.LayoutParams {
        if (anchorRect.width() != 0 || anchorRect.height() != 0) {
            if (containerRect != null) {
                val res = context?.resources
                val metrics = res?.displayMetrics
                val density = if (context != null && res != null && metrics != null) {
                    metrics.density.toInt()
                } else 0

                val clippedRect = Rect()
                clippedRect.set(anchorRect)

                // Same one-density extension as above, but the height is not limited to the space
                // below the top.
                val width = if ((clippedRect.right + density) <= containerRect.width()) {
                    clippedRect.width() + density
                } else {
                    clippedRect.width()
                }

                val height = if ((clippedRect.bottom + density) <= containerRect.height()) {
                    clippedRect.height() + density
                } else {
                    clippedRect.height()
                }

                var isRtl = false

                // With the setting on, direction comes from the room's container view, where 1
                // means RTL; any missing controller, state or view leaves it LTR.
                if (BugFixLayoutContainerLayerSetting.isEnable()) {
                    val roomController = LiveInteractServices.getMultiGuestV3Service()
                        .getLinkRoomController()
                    if (roomController != null) {
                        val layoutController = roomController.getLinkRoomState()
                        if (layoutController != null) {
                            val containerView: View? = layoutController.getContainerView()
                            if (containerView != null) {
                                isRtl = containerView.getLayoutDirection() == 1
                            }
                        }
                    }
                } else {
                    isRtl = DisplayUtils3.isRtl()
                }

                val params = FrameLayout.LayoutParams(width, height)
                // In RTL the start margin is measured from the right edge: container width 1080
                // and anchor right 1000 give 80.
                params.marginStart = if (isRtl) {
                    containerRect.width() - anchorRect.right
                } else {
                    anchorRect.left
                }
                params.topMargin = anchorRect.top
                return params
            }
        }
        return FrameLayout.LayoutParams(anchorRect.width(), anchorRect.height())
    }

    /**
     * Check if dividing line should be hidden (anchor, or setting value 1).
     */
    @JvmStatic
    fun shouldHideDividingLine(): Boolean {
        return currentUserIsAnchor() ||
            MultiGuestRemoveDividingLineSetting.getValue() == 1
    }

    /**
     * Check if dividing lines removal is enabled for the current user.
     */
    @JvmStatic
    fun isRemoveDividingLineEnabled(): Boolean {
        // Anchors always get true; guests on the mic follow only the setting's switch; other
        // viewers need both the SEI-derived flag and that switch.
        if (!currentUserIsAnchor()) {
            if (isInLinkMicAsGuest()) {
                return MultiGuestRemoveDividingLineSetting.isEnable()
            }
            if (!removeDividingLine || !MultiGuestRemoveDividingLineSetting.isEnable()) {
                return false
            }
        }
        return true
    }

    /**
     * Parse SEI data to configure dividing line removal setting.
     */
    @JvmStatic
    fun parseSeiSetting(key: String?, data: Map<String, Any>?) {
        // lastSeiKey starts null, so a null key is skipped until some non-null key has been
        // parsed.
        if (lastSeiKey == key) return
        val roomController = LiveInteractServices.getMultiGuestV3Service()
            .getLinkRoomController()
        val layoutController = roomController?.getLinkRoomState()
        try {
            if (data != null) {
                // A non-map lp or non-string p or b throws a ClassCastException, which is caught
                // and logged.
                @Suppress("UNCHECKED_CAST")
                val lp = data["lp"] as Map<String, Any>?
                if (lp != null) {
                    val seamless = lp["p"] as String?
                    if (seamless != null && layoutController != null) {
                        layoutController.setActiveUser(seamless)
                    }
                    // Any b string re-reads the setting, so value 3 gives true and value 2 gives
                    // false.
                    val bgColor = lp["b"] as String?
                    if (bgColor != null) {
                        lastSetting = MultiGuestRemoveDividingLineSetting.getValue().toString()
                        val v = MultiGuestRemoveDividingLineSetting.getValue()
                        removeDividingLine = if (v != 1 && v != 3) false else true
                    }
                }
            }
            lastSeiKey = key
        } catch (e: Exception) {
            Logger26.logError("parseSeiToRemoveDividingLineSetting", e.toString())
        }
    }

    /**
     * Report current link-mic SEI parameters to the room controller.
     */
    @JvmStatic
    fun reportLinkParams() {
        val roomController = LiveInteractServices.getMultiGuestV3Service()
            .getLinkRoomController()
        roomController?.getLinkRoomState()
        // A linked map keeps insertion order, so p comes before b; b is always 3 and p is added
        // only when removal is enabled.
        val params = linkedMapOf<String, String>()
        if (isRemoveDividingLineEnabled()) {
            params["p"] = "seamless"
        }
        params["b"] = "3"
        val controllerForParams = LiveInteractServices.getMultiGuestV3Service()
            .getLinkRoomController()
        controllerForParams?.updateLinkExtra("lp", params, true)
    }
}
