/*
 * Chooses the preview aspect ratio, sizes the broadcast preview surface and its top and bottom
 * spacer views, and styles the system bars through ImmersionBar. resolveAspectRatio prefers an
 * in-memory cache, then a stored setting. applyLayout writes the ratio back to that setting and
 * records the computed surface size and margins in shared fields, which a later call without a
 * surface view can keep. The two bar methods run the same sequence and differ in one ImmersionBar
 * call and the navigation color.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBroadcastResizePreviewOpt
import com.bytedance.android.livesdk.livesetting.broadcast.TTLHAnchorSurfaceSizeOpt
import com.bytedance.immersionbar.ImmersionBar
import com.bytedance.tux.system.TuxImmersionBar
import kotlin.math.abs

object LiveScreenLayoutUtil {

    /**
     * Once set, resolveAspectRatio returns it without reading settings or screen size; nothing in
     * this object clears it.
     */
    @JvmField
    var cachedAspectRatio: Float? = null
    /**
     * surfaceTopMargin and the fields below hold the last computed surface geometry in pixels,
     * overwritten by each applyLayout pass that reaches a sizing step.
     */
    @JvmField
    var surfaceTopMargin: Int = 0
    @JvmField
    var previewStartMargin: Int = 0
    @JvmField
    var surfaceWidth: Int = 0
    /**
     * Read by applyLayout: when true under LiveBroadcastResizePreviewOpt, a call with no surface
     * view and nonzero stored sizes keeps the stored geometry.
     */
    @JvmField
    var surfaceSizeApplied: Boolean = false
    @JvmField
    var surfaceHeight: Int = 0

    @JvmStatic
    fun resolveAspectRatio(screenWidth: Int, screenHeight: Int): Float {
        cachedAspectRatio?.let {
            return it
        }
        LiveSettings.aspectRatioKey.get()?.let {
            cachedAspectRatio = it
            return it
        }
        if (screenWidth > 0 && screenHeight > 0) {
            // Snap the screen ratio to the closer of 9:16 and 1:2
            val actualRatio = screenWidth.toFloat() / screenHeight.toFloat()
            // Example: 1080x2340 gives 0.4615, which is 0.1010 from 0.5625 and 0.0385 from 0.5, so
            // 0.5 wins; an exact tie goes to 0.5 because the test is strict.
            val nearestRatio = if (abs(actualRatio - 0.5625f) < abs(actualRatio - 0.5f)) 0.5625f else 0.5f
            cachedAspectRatio = nearestRatio
            return nearestRatio
        }
        return 0.5625f
    }

    @JvmStatic
    fun applyStatusBar(color: Int, context: Context) {
        val activity = findHostActivity(context)
        activity?.let {
            val immersionBar = ImmersionBar.LJIILJJIL(activity)
            val tuxImmersionBar = TuxImmersionBar(activity, immersionBar)
            tuxImmersionBar.setBarFlags(false, false)
            tuxImmersionBar.setNavigationBarColor(color)
            tuxImmersionBar.setStatusBarColor(-16777216)
            immersionBar.LJII(false)
            tuxImmersionBar.apply()
        }
    }

    @JvmStatic
    fun applyLayout(
        context: Context,
        surfaceView: View?,
        bottomView: View?,
        topView: View?,
        isPreview: Boolean,
        aspectRatio: Float,
    ) {
        // Non-preview calls leave views, fields and the stored ratio untouched.
        if (!isPreview) {
            return
        }
        if (surfaceView != null) {
            val aspectRatioKey = LiveSettings.aspectRatioKey
            // Persists the ratio for resolveAspectRatio calls made while its cache is empty; the
            // write is skipped when the value is already equal.
            if (aspectRatioKey.get() != aspectRatio) {
                aspectRatioKey.set(aspectRatio)
            }
        }
        // Both margins start reserved, the status bar height on top and 57dp at the bottom; the
        // branches below may drop either.
        var topMargin: Int = DisplayUtils.getStatusBarHeight()
        var bottomMargin: Int = DisplayUtils.dpToPx(57f).toInt()
        findHostActivity(context)?.let {
            applyFullscreenBar(it)
        }
        if (TTLHAnchorSurfaceSizeOpt.enable() && surfaceView != null) {
            val layoutParams = surfaceView.layoutParams as? ViewGroup.MarginLayoutParams
            val screenHeight: Int = ScreenUtils.getScreenHeight(context) + topMargin
            val screenWidth: Int = ScreenUtils.getScreenWidth(context)
            val width = screenWidth.toFloat()
            val fullRatio = width / screenHeight
            val withoutBottomRatio = width / (screenHeight - bottomMargin)
            val withoutBarsRatio = width / (screenHeight - topMargin - bottomMargin)
            // Keep the status bar and bottom bar space only where the ratio needs it
            if (aspectRatio < fullRatio) {
                topMargin = 0
                bottomMargin = 0
            } else if (aspectRatio < withoutBottomRatio) {
                if (aspectRatio - fullRatio < withoutBottomRatio - aspectRatio) {
                    bottomMargin = 0
                }
                topMargin = 0
            } else if (aspectRatio < withoutBarsRatio && aspectRatio - withoutBottomRatio < withoutBarsRatio - aspectRatio) {
                topMargin = 0
            }
            // Each spacer is shown at its kept margin height or hidden, so it fills exactly the
            // space the surface leaves free.
            if (topMargin > 0) {
                topView?.let {
                    ViewUtils.setVisible(it)
                    ViewUtils.setHeight(topMargin, it)
                }
            } else {
                topView?.let {
                    ViewUtils.setGone(it)
                }
            }
            if (bottomMargin > 0) {
                bottomView?.let {
                    ViewUtils.setVisible(it)
                    ViewUtils.setHeight(bottomMargin, it)
                }
            } else {
                bottomView?.let {
                    ViewUtils.setGone(it)
                }
            }
            // The surface takes full width and the remaining height, so the target ratio is only
            // approximated, and previewStartMargin is always zero on this path.
            val height = screenHeight - topMargin - bottomMargin
            surfaceWidth = screenWidth
            surfaceHeight = height
            surfaceTopMargin = topMargin
            previewStartMargin = 0
            layoutParams?.width = screenWidth
            layoutParams?.height = height
            layoutParams?.topMargin = topMargin
            layoutParams?.bottomMargin = bottomMargin
            ViewProxy.setLayoutParams(surfaceView, layoutParams)
            return
        }
        // On this path the top margin stays in the height, but topView is never touched.
        var screenHeight: Int = ScreenUtils.getScreenHeight(context) + topMargin
        val screenWidth: Int = ScreenUtils.getScreenWidth(context)
        val layoutParams = surfaceView?.layoutParams as? ViewGroup.MarginLayoutParams
        val width = screenWidth.toFloat()
        val scaledWidth = width * 1.0f
        if (scaledWidth / screenHeight < aspectRatio) {
            screenHeight -= bottomMargin
            ViewUtils.setHeight(bottomMargin, bottomView)
            ViewUtils.setVisible(bottomView)
        }
        // Returns after the bottom spacer step but before the stored geometry is overwritten.
        if (LiveBroadcastResizePreviewOpt.enable() && surfaceSizeApplied && surfaceView == null && surfaceHeight != 0 && surfaceWidth != 0) {
            return
        }
        val height = screenHeight.toFloat()
        // Example: width 1080, height 2230, ratio 0.5625: 0.484 is below 0.5625, so the width
        // becomes 1254 and the start margin (1080-1254)/2 = -87 centres the over-wide surface.
        if (scaledWidth / height < aspectRatio) {
            surfaceHeight = screenHeight
            surfaceWidth = (height * aspectRatio).toInt()
            surfaceTopMargin = 0
            previewStartMargin = (screenWidth - surfaceWidth) / 2
        } else {
            surfaceWidth = screenWidth
            // One pixel is added after truncation, and the top margin centres the surface in the
            // leftover height.
            surfaceHeight = (width / aspectRatio).toInt() + 1
            surfaceTopMargin = (screenHeight - surfaceHeight) / 2
            previewStartMargin = 0
        }
        layoutParams?.width = surfaceWidth
        layoutParams?.height = surfaceHeight
        layoutParams?.topMargin = surfaceTopMargin
        layoutParams?.setMarginStart(previewStartMargin)
        // Resets any view scale to 1 so the new size shows as laid out.
        if (surfaceView != null) {
            ViewProxy.setLayoutParams(surfaceView, layoutParams)
            ViewProxy.setScaleX(surfaceView, 1.0f)
            ViewProxy.setScaleY(surfaceView, 1.0f)
        }
    }

    @JvmStatic
    fun applyFullscreenBar(context: Context) {
        val activity = findHostActivity(context)
        activity?.let {
            val immersionBar = ImmersionBar.LJIILJJIL(activity)
            val tuxImmersionBar = TuxImmersionBar(activity, immersionBar)
            tuxImmersionBar.setBarFlags(false, false)
            immersionBar.LJIIL()
            tuxImmersionBar.setStatusBarColor(-16777216)
            immersionBar.LJII(false)
            tuxImmersionBar.apply()
        }
    }
}
