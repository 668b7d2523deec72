/*
 * Sizes the feed's video panel and its row of overlay views on wide screens and in ad scenes, and
 * picks the shrink animator and repositions views for the rest of the UI. Each sizing method first
 * resolves a screen width and height, from its arguments or else from the host activity's
 * ScreenMetrics. It then returns early for excluded cell types and for narrow screens outside an
 * ad scene. The panel width is 30% of the long edge, clamped into 275..375 and used as dp.
 * applyGroupDisplayWidthIfNeeded sizes the group, then passes the same resolved size to
 * applyVideoWidthWithMarginIfNeeded for the inner row.
 */
package app.ui

import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewGroup
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS573S0100000_11

object FeedLayoutAdjuster : ShrinkAbilityProvider {
    private val videoWidthRatio = 0.30 // 视频宽度占屏幕长边的比例
    private val videoMinWidth = 275.0  // 最小宽度（dp）
    private val videoMaxWidth = 375.0  // 最大宽度（dp）
    private val bottomMarginPaddingDp = 16 // bottomMargin额外padding
    /**
     * Base bottom margin in dp; wide screens add bottomMarginPaddingDp, giving 63dp before any
     * inset.
     */
    private val baseBottomMarginDp = 47
    private val startPaddingDp = 15
    /**
     * Cell types for which every apply method returns at once and hasLongVideoFrame reports the
     * plain display width.
     */
    private val excludedCellTypes = setOf(150, 501, 40, 24, 14, 15, 16)

    init {
        PixelRounding.round(DpConverter.dpToPx(20))
    }

    @JvmStatic
    fun isNarrowScreen(widthPx: Int?): Boolean {
        // A null width is read from ScreenMetrics; anything under 500 is narrow, so 499 is narrow
        // and 500 is not.
        return (widthPx ?: ScreenMetrics.of(null, null).width()) < 500 // 小屏阈值
    }

    @JvmStatic
    fun isExcludedType(cellType: Int): Boolean {
        return cellType in excludedCellTypes
    }

    /**
     * Returns null when there is no context or no activity to measure. Excluded types and narrow
     * screens get the full display width. Otherwise the clamped dp width is converted and rounded
     * to pixels; for example, a long edge of 1000 gives 300dp.
     */
    override fun hasLongVideoFrame(context: Context?, cellType: Int, isAdScene: Boolean?, screenWidthPx: Int?, screenHeightPx: Int?): Int? {
        if (context == null) return null

        if (isExcludedType(cellType)) {
            val dm = context.resources?.displayMetrics
            return dm?.widthPixels
        }

        // Both dimensions must be given to skip the activity lookup; if only one is supplied, both
        // are measured again.
        val (widthPx, heightPx) = if (screenWidthPx != null && screenHeightPx != null) {
            Pair(screenWidthPx, screenHeightPx)
        } else {
            val activity = TuxDialogHelper.findActivity(context) ?: return null
            val screenMetrics = ScreenMetrics.of(activity, null)
            Pair(screenMetrics.width(), screenMetrics.height())
        }

        val isNarrow = isNarrowScreen(widthPx) && isAdScene != true

        if (isNarrow) {
            val dm = context.resources?.displayMetrics
            return dm?.widthPixels
        }

        if (isNarrowScreen(widthPx)) {
            val dm = context.resources?.displayMetrics
            return dm?.widthPixels
        }

        // Using the long edge makes the result the same in either orientation: 1080x2400 and
        // 2400x1080 both use 2400, which gives 720 and clamps to 375dp.
        val longEdge = if (widthPx < heightPx) heightPx else widthPx
        val desiredWidthDp = MathUtils.clamp(longEdge.toDouble() * videoWidthRatio, videoMinWidth, videoMaxWidth)
        return PixelRounding.round(DpConverter.dpToPx(desiredWidthDp.toInt()))
    }

    /**
     * Needs MarginLayoutParams; with any other params the layout is left as it is.
     */
    override fun applyBottomMarginIfNeeded(layout: ViewGroup?, cellType: Int, isAdScene: Boolean?, screenWidthPx: Int?) {
        if (isExcludedType(cellType)) return
        if (layout == null) return
        val context = layout.context ?: return

        val widthPx = screenWidthPx ?: run {
            val activity = TuxDialogHelper.findActivity(context) ?: return
            ScreenMetrics.of(activity, null).width()
        }

        if (isNarrowScreen(widthPx) && isAdScene != true) return

        val params = layout.layoutParams as? ViewGroup.MarginLayoutParams ?: return

        // On API 35 and above, the bottom value of the window's type 2 inset is added to the
        // margin; older versions add nothing.
        val extraSpaceForVerticalZoom = if (Build.VERSION.SDK_INT >= 35) {
            LiveSettingsHolder3.getSettings().computeMetrics(layout.context)
                .windowInsets.getInsets(2).bottom
        } else {
            0
        }

        // A narrow width reaches here only in an ad scene and gets 47dp plus the inset. Wide
        // screens get 47dp and 16dp, each rounded on its own, plus the inset.
        val targetBottomMargin = if (isNarrowScreen(widthPx)) {
            PixelRounding.round(DpConverter.dpToPx(baseBottomMarginDp as Number)) + extraSpaceForVerticalZoom
        } else {
            PixelRounding.round(DpConverter.dpToPx(baseBottomMarginDp as Number)) + PixelRounding.round(DpConverter.dpToPx(bottomMarginPaddingDp as Number)) + extraSpaceForVerticalZoom
        }

        val targetHorizontalMargin = if (isNarrowScreen(widthPx)) {
            0 // 小屏无水平padding
        } else {
            PixelRounding.round(DpConverter.dpToPx(startPaddingDp))
        }

        // Params are written and reapplied only when a value differs, so repeated calls with the
        // same screen change nothing.
        if (params.bottomMargin != targetBottomMargin || params.leftMargin != targetHorizontalMargin) {
            params.bottomMargin = targetBottomMargin
            params.setMarginStart(targetHorizontalMargin)
            ViewUtils5.applyLayoutParams(params, layout)
        }
    }

    /**
     * Sets a width expression on the row's CoordinatorLayoutParams2. It starts from the screen
     * width when narrow, otherwise from the clamped panel width, and subtracts 12dp on each side
     * plus the widths of the image, like and share views.
     */
    override fun applyVideoWidthWithMarginIfNeeded(
        layout: ViewGroup?,
        videoImg: SmartImageView?,
        zanLayout: TuxTextView?,
        shareLayout: View?,
        cellType: Int,
        isAdScene: Boolean?,
        screenWidthPx: Int?,
        screenHeightPx: Int?
    ) {
        if (isExcludedType(cellType)) return
        if (layout == null) return
        val context = layout.context ?: return

        val (widthPx, heightPx) = if (screenWidthPx != null && screenHeightPx != null) {
            Pair(screenWidthPx, screenHeightPx)
        } else {
            val activity = TuxDialogHelper.findActivity(context) ?: return
            val screenMetrics = ScreenMetrics.of(activity, null)
            Pair(screenMetrics.width(), screenMetrics.height())
        }

        if (isNarrowScreen(widthPx) && isAdScene != true) return

        val params = layout.layoutParams as? CoordinatorLayoutParams2 ?: return

        val imgWidth = videoImg?.width ?: 0
        val zanWidth = zanLayout?.width ?: 0
        val shareWidth = shareLayout?.width ?: 0
        val standardPaddingDp = 12

        // Example: a 300dp panel with image 96, like 0 and share 40 gives
        // "300dp-12dp-96-0-40-12dp". The bare numbers are pixel widths read at this call, and a
        // missing or unmeasured view counts as 0.
        val widthSpec = if (isNarrowScreen(widthPx)) {
            LayoutExpressionParser.parse(context, "screen.width-${standardPaddingDp}dp-$imgWidth-$zanWidth-$shareWidth-${standardPaddingDp}dp", "layout_width")
        } else {
            val longEdge = if (widthPx < heightPx) heightPx else widthPx
            val desiredWidthDp = MathUtils.clamp(longEdge.toDouble() * videoWidthRatio, videoMinWidth, videoMaxWidth)

            // With the experiment on, the expression names the three views by resource entry name
            // plus .width instead of fixing their current widths into the string.
            if (FrameOptExperiment.enabled.value) {
                val imgName = context.resources.getResourceEntryName(R.id.rm3)
                val zanName = context.resources.getResourceEntryName(R.id.rm6)
                val shareName = context.resources.getResourceEntryName(R.id.tkl)
                LayoutExpressionParser.parse(context, "${desiredWidthDp.toInt()}dp-${standardPaddingDp}dp-${imgName}.width-${zanName}.width-${shareName}.width-${standardPaddingDp}dp", "layout_width")
            } else {
                LayoutExpressionParser.parse(context, "${desiredWidthDp.toInt()}dp-${standardPaddingDp}dp-$imgWidth-$zanWidth-$shareWidth-${standardPaddingDp}dp", "layout_width")
            }
        }

        params.widthExpression = widthSpec
        ViewUtils5.applyLayoutParams(params, layout)
    }

    /**
     * Gives the group the panel width, or match_parent in a narrow ad scene. It then sizes the row
     * with id tnk using the image, like and share views found in the group. The resolved width and
     * height are passed on, so the row uses the same numbers and skips its own lookup.
     */
    override fun applyGroupDisplayWidthIfNeeded(layout: ViewGroup, cellType: Int, isAdScene: Boolean?, screenWidthPx: Int?, screenHeightPx: Int?) {
        if (isExcludedType(cellType)) return
        val context = layout.context ?: return

        val (widthPx, heightPx) = if (screenWidthPx != null && screenHeightPx != null) {
            Pair(screenWidthPx, screenHeightPx)
        } else {
            val activity = TuxDialogHelper.findActivity(context) ?: return
            val screenMetrics = ScreenMetrics.of(activity, null)
            Pair(screenMetrics.width(), screenMetrics.height())
        }

        if (isNarrowScreen(widthPx) && isAdScene != true) return

        val lp = layout.layoutParams ?: return
        if (isNarrowScreen(widthPx)) {
            lp.width = -1 // match_parent
        } else {
            val longEdge = if (widthPx < heightPx) heightPx else widthPx
            val desiredWidthDp = MathUtils.clamp(longEdge.toDouble() * videoWidthRatio, videoMinWidth, videoMaxWidth)
            lp.width = PixelRounding.round(DpConverter.dpToPx(desiredWidthDp))
        }
        ViewUtils5.applyLayoutParams(lp, layout)

        val videoImg = layout.findViewById<SmartImageView>(R.id.rm3)
        val zanLayout = layout.findViewById<TuxTextView>(R.id.rm6)
        val shareLayout = layout.findViewById<View>(R.id.tkl)
        applyVideoWidthWithMarginIfNeeded(layout.findViewById<ViewGroup>(R.id.tnk), videoImg, zanLayout, shareLayout, cellType, isAdScene, widthPx, heightPx)
    }

    /**
     * Sets the group width to the full panel width and adds a 15dp relative start padding. When
     * computeVideoWidthPx finds no context or activity, it returns -1, and the group takes -1 as
     * its width.
     */
    override fun adjustGroupDisplayWidthAndPadding(layout: ViewGroup) {
        val widthPx = computeVideoWidthPx(0, layout)
        layout.layoutParams.width = widthPx

        val paddingPx = PixelRounding.round(DpConverter.dpToPx(startPaddingDp))
        layout.setPaddingRelative(paddingPx, 0, 0, 0)
    }

    /**
     * Takes paddingDp off the clamped dp width, scales by display density and truncates. Example:
     * a long edge of 2000 gives 600, clamped to 375; with paddingDp 20 and density 2.75, 355 times
     * 2.75 is 976.25, returned as 976.
     */
    override fun computeVideoWidthPx(paddingDp: Int, layout: ViewGroup): Int {
        val context = layout.context ?: return -1
        val activity = TuxDialogHelper.findActivity(context) ?: return -1
        val screenMetrics = ScreenMetrics.of(activity, null)
        val width = screenMetrics.width()
        val height = screenMetrics.height()
        val desiredWidthDp = MathUtils.clamp((if (width < height) height else width) * videoWidthRatio, videoMinWidth, videoMaxWidth)
        return (context.resources.displayMetrics.density * (desiredWidthDp - paddingDp)).toInt()
    }

    /**
     * Landscape items get SwipeShrinkAnimatorA and all others get SwipeShrinkAnimatorB, each with
     * the same three views.
     */
    override fun createTransitionHelper(aweme: Aweme?, decorView: View?, rootView: View?, shareShrinkView: View?): ShrinkAnimator {
        val isLandscape = AwemeIdUtils.isLandscape(aweme)

        return if (isLandscape) {
            SwipeShrinkAnimatorA(decorView, rootView, shareShrinkView)
        } else {
            SwipeShrinkAnimatorB(decorView, rootView, shareShrinkView)
        }
    }

    /**
     * Does nothing when the skip flag is set, when shouldShow is false or when child is null. A
     * visible child is hidden, then refreshed. An invisible one is removed and re-added with
     * addView, which appends it last among its parent's children.
     */
    override fun execSafeReposition(child: View?, isVisible: Boolean, shouldShow: Boolean) {
        if (FeatureFlags10.skipReposition.value) return

        if (shouldShow && child != null) {
            if (isVisible) {
                ViewVisibilityUtils.hide(child)
                ViewVisibilityUtils.refresh(child)
            } else {
                val parent = child.parent as? ViewGroup
                if (parent != null) {
                    ViewUtils5.removeChild(child, parent)
                    parent.addView(child)
                }
            }
        }
    }

    /**
     * The callback receives the panel width with 20dp taken off, or -1 when no activity is found.
     */
    override fun dispatchVideoWidthCallback(layout: ViewGroup, callback: AwS573S0100000_11) {
        callback.invoke(computeVideoWidthPx(20, layout))
    }

    /**
     * Passes true for the ad scene so narrow screens are sized as well; the width is applied
     * before the bottom margin.
     */
    override fun onSecondAndLaterHaiZui(layout: ViewGroup?, cellType: Int, screenWidthPx: Int?, screenHeightPx: Int?) {
        if (layout != null) {
            applyGroupDisplayWidthIfNeeded(layout, cellType, true, screenWidthPx, screenHeightPx)
            applyBottomMarginIfNeeded(layout, cellType, true, screenWidthPx)
        }
    }
}
