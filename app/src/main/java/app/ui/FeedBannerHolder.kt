/*
 * Holds one banner's views: it looks up a container, a row layout, an icon and a title under
 * rootView, and builds four ImageViews with fixed dp sizes, margins and drawables. The constructor
 * makes these views but calls no addView, so callers must place them, and attachView can move any
 * view into a given group. applyToIcons runs a caller's action on three of the built views in a
 * fixed order. The visible and expanded flags are only initialised here, to true and false.
 */
package app.ui

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.lifecycle.LifecycleOwner
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

/**
 * lifecycleOwner is stored as given and not used by this class's own code.
 */
class FeedBannerHolder(val rootView: View, val lifecycleOwner: LifecycleOwner) {
    val bannerContainer: FrameLayout = rootView.findViewById(R.id.vby)
    val rowLayout: RelativeLayout = rootView.findViewById(R.id.vc1)
    val iconView: TuxIconView = bannerContainer.findViewById(R.id.vc7)
    val titleView: TuxTextView = bannerContainer.findViewById(R.id.vc6)
    val arrowSizeDp: Float
    val leftArrowView: ImageView
    val centerIconView: ImageView
    val rightIconView: ImageView
    val chevronView: ImageView
    var visible: Boolean = true
    var expanded: Boolean = false
    init {
        // Margins below are gap / 2 minus other rounded dp values, so they can be negative and
        // push a view past the container edge; at a density of 2, gap is 12 px and the left view
        // gets leftMargin 6 - 12 = -6 px and topMargin 6 - 10 = -4 px.
        val gap = DimenUtils2.roundToInt(DpConverter.dpToPx(6))
        arrowSizeDp = 15f
        // Each view is built against rootView's context with FrameLayout params, which only take
        // effect once it is added to a FrameLayout.
        val arrowLeft = ImageView(rootView.context)
        val lpLeft = FrameLayout.LayoutParams(DimenUtils2.roundToInt(DpConverter.dpToPx(74)), DimenUtils2.roundToInt(DpConverter.dpToPx(33)))
        lpLeft.leftMargin = gap / 2 - DimenUtils2.roundToInt(DpConverter.dpToPx(6))
        lpLeft.topMargin = gap / 2 - DimenUtils2.roundToInt(DpConverter.dpToPx(5))
        lpLeft.gravity = Gravity.LEFT
        ViewUtils5.setLayoutParams(arrowLeft, lpLeft)
        arrowLeft.scaleType = ImageView.ScaleType.FIT_CENTER
        arrowLeft.setImageResource(R.drawable.dcd)
        leftArrowView = arrowLeft

        val iconFeedback = ImageView(rootView.context)
        val lpFeedback = FrameLayout.LayoutParams(DimenUtils2.roundToInt(DpConverter.dpToPx(22)), DimenUtils2.roundToInt(DpConverter.dpToPx(18)))
        // The +5dp and -5dp terms cancel apart from rounding; at a density of 2 this gives 124 + 6
        // + 10 - 10 = 130 px from the left.
        lpFeedback.leftMargin = DimenUtils2.roundToInt(DpConverter.dpToPx(62)) + gap / 2 + DimenUtils2.roundToInt(DpConverter.dpToPx(5)) - DimenUtils2.roundToInt(DpConverter.dpToPx(5))
        lpFeedback.topMargin = gap / 2 - DimenUtils2.roundToInt(DpConverter.dpToPx(5))
        lpFeedback.gravity = Gravity.LEFT
        ViewUtils5.setLayoutParams(iconFeedback, lpFeedback)
        iconFeedback.scaleType = ImageView.ScaleType.FIT_CENTER
        iconFeedback.setImageResource(R.drawable.dce)
        centerIconView = iconFeedback

        val iconSticker = ImageView(rootView.context)
        val lpSticker = FrameLayout.LayoutParams(DimenUtils2.roundToInt(DpConverter.dpToPx(72)), DimenUtils2.roundToInt(DpConverter.dpToPx(29)))
        // Unlike the other two, this view is anchored with Gravity.RIGHT and offset by
        // rightMargin.
        lpSticker.gravity = Gravity.RIGHT
        // At a density of 2 the right margin is 20 - 12 = 8 px and the top margin below is 6 - 14
        // = -8 px.
        lpSticker.rightMargin = DimenUtils2.roundToInt(DpConverter.dpToPx(10)) - DimenUtils2.roundToInt(DpConverter.dpToPx(6))
        lpSticker.topMargin = gap / 2 - DimenUtils2.roundToInt(DpConverter.dpToPx(7))
        ViewUtils5.setLayoutParams(iconSticker, lpSticker)
        iconSticker.scaleType = ImageView.ScaleType.FIT_CENTER
        iconSticker.setImageResource(R.drawable.dcf)
        rightIconView = iconSticker

        val chevron = ImageView(rootView.context)
        // The 28dp square gets RelativeLayout rules (start-aligned, centred vertically), so it
        // lays out as intended only inside a RelativeLayout.
        val lpChevron = RelativeLayout.LayoutParams(ViewGroup.LayoutParams(DimenUtils2.roundToInt(DpConverter.dpToPx(28)), DimenUtils2.roundToInt(DpConverter.dpToPx(28))))
        lpChevron.addRule(RelativeLayout.ALIGN_PARENT_START)
        lpChevron.addRule(RelativeLayout.CENTER_VERTICAL)
        ViewUtils5.setLayoutParams(chevron, lpChevron)
        chevron.scaleType = ImageView.ScaleType.FIT_CENTER
        chevron.setImageDrawable(chevron.context.getDrawable(R.drawable.bv6))

        // The start margin is set only when iconView's params are RelativeLayout params; with any
        // other type the margin is left as is, though the layout is still requested.
        val baseLayoutParams = iconView.layoutParams
        if (baseLayoutParams is RelativeLayout.LayoutParams) {
            baseLayoutParams.marginStart = DimenUtils2.roundToInt(DpConverter.dpToPx(2))
        }
        iconView.requestLayout()
        // The chevron starts fully transparent, so it stays invisible until its alpha is raised.
        ViewUtils5.setAlpha(chevron, 0f)
        chevronView = chevron
    }
    companion object {
        @JvmStatic
        fun attachView(view: View, group: ViewGroup) {
            // Does nothing if the view is already in group; otherwise it is first detached from
            // any ViewGroup parent, because Android's addView throws when a view already has a
            // parent.
            if (view.parent != group) {
                val parent = view.parent
                if (parent is ViewGroup) {
                    ViewUtils5.removeFromParent(view, parent)
                }
                group.addView(view)
            }
        }
    }
    /**
     * The chevron is left out; only the three FrameLayout views get the action, in the order left,
     * centre, right.
     */
    fun applyToIcons(action: (View) -> Unit) {
        action(leftArrowView)
        action(centerIconView)
        action(rightIconView)
    }
}
