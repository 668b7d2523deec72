/*
 * Places a single-line tip below a bulletin item, at the spot held by a ViewStub, and fills it for
 * each bound item. The constructor either builds a FrameLayout holding a TuxTextView in code, or
 * falls back to inflating a layout through inflateTip. Unless the linear-layout optimization is
 * on, both paths give the tip a 4dp top margin plus a 4dp end or start margin, chosen by
 * commonAbility's comment flag. bindItem then shows the item's bottom tip text, or failing that a
 * formatted group view count, and otherwise hides the tip container.
 */
package app.ui

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinBaseItem
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinCommonAbility
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinInteractionAbility
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS555S0100000_28

class BulletinBottomTipCell(
    stub: ViewStub,
    interactionAbility: BulletinInteractionAbility?,
    commonAbility: BulletinCommonAbility?
) : BulletinViewHolder3 {

    /**
     * Declared before the init block so that inflateTip, which is called from init, already sees
     * it set.
     */
    val commonAbility: BulletinCommonAbility? = commonAbility
    val tipView: View

    init {
        val widgetCodeLayout = BulletinScrollOptimizer.isWidgetCodeLayoutEnabled()
        var view: View? = null
        if (widgetCodeLayout) {
            val parent = stub.parent
            if (parent is ViewGroup) {
                // Builds the tip layout in code and puts it where the stub was.
                val index = parent.indexOfChild(stub)
                val layoutParams = stub.layoutParams
                ViewUtils5.removeChild(stub, parent)

                val context = stub.context
                val container = FrameLayout(context)
                container.setId(R.id.cpl)
                ViewUtils5.setViewLayoutParams(container, layoutParams)

                val tipTextView = TuxTextView(context, null, 6, 0)
                tipTextView.apply {
                    setId(R.id.cpk)
                    // -2 is WRAP_CONTENT for both width and height.
                    ViewUtils5.setChildLayoutParams(this, FrameLayout.LayoutParams(-2, -2))
                    setTextColorRes(R.attr.a0u)
                    setTuxFont(61)
                    // Together with END ellipsizing, a long tip stays on one line and is cut with
                    // an ellipsis.
                    setMaxLines(1)
                    setEllipsize(TextUtils.TruncateAt.END)
                }
                container.addView(tipTextView)

                parent.addView(container, index)
                // Same margin rule as inflateTip: with comments enabled the 4dp side margin goes
                // on the end, otherwise on the start; a null commonAbility counts as disabled.
                if (!BulletinScrollOptimizer.isLinearLayoutOptEnabled()) {
                    val lp = LayoutParamsUtils.getMarginLayoutParams(container)
                    if (lp != null) {
                        lp.topMargin = DimensionUtils2.toDimensionPx(DpConverter2.dpToPx(4))
                    }
                    if (commonAbility != null && commonAbility.isCommentEnabled()) {
                        if (lp != null) {
                            lp.marginEnd = DimensionUtils2.toDimensionPx(DpConverter2.dpToPx(4))
                        }
                    } else {
                        if (lp != null) {
                            lp.marginStart = DimensionUtils2.toDimensionPx(DpConverter2.dpToPx(4))
                        }
                    }
                    ViewUtils5.setViewLayoutParams(container, lp)
                }
                view = container
            }
        }
        // Used when the code-layout flag is off or the stub's parent is not a ViewGroup.
        tipView = view ?: inflateTip(stub)
    }

    /**
     * Runs after init, in declaration order, and is read once; a null interactionAbility makes
     * both flags false.
     */
    val commentModeEnabled: Boolean = interactionAbility?.isCommentMode() ?: false
    val interactionEnabled: Boolean = interactionAbility?.isInteractionEnabled() ?: false

    val tipContainerHolder: DeferredValue2 = LazyFactory.create(AwS555S0100000_28(this, 13))
    val tipTextHolder: DeferredValue2 = LazyFactory.create(AwS555S0100000_28(this, 14))

    fun bindItem(item: BulletinBaseItem) {
        // Unavailable items, comment mode and interaction mode all skip to the hide at the end of
        // this method.
        if (item !is BulletinUnavailableItem && !commentModeEnabled && !interactionEnabled) {
            // A non-empty bottomTip wins over the view count.
            if (StringChecks.isNotEmpty(item.getItemBottomStruct()?.bottomTip)) {
                val bottomTip = item.getItemBottomStruct()?.bottomTip
                if (bottomTip != null) {
                    (tipTextHolder.value as TextView?)?.text = bottomTip
                    (tipContainerHolder.value as View?)?.let { ViewStateUtils.setVisibility(0, it) }
                }
            } else if (item.getGroupMaxViewCount() > 0 && item.getNeedShowViewCount()) {
                // Taken only when the group max view count is positive and the item asks for it;
                // the count goes through CountFormatter and is put into the R.string.efh template.
                val text = ViewUtils5.formatString(
                    tipView.context.getString(R.string.efh),
                    CountFormatter.instance.format(item.getGroupMaxViewCount())
                )
                (tipTextHolder.value as TextView?)?.text = text
                (tipContainerHolder.value as View?)?.let { ViewStateUtils.setVisibility(0, it) }
            } else {
                (tipContainerHolder.value as View?)?.let { LiveDataUtils2.hideView(it) }
            }
            // Skips the final hide, which applies only to the excluded cases.
            return
        }
        (tipContainerHolder.value as View?)?.let { LiveDataUtils2.hideView(it) }
    }

    fun inflateTip(stub: ViewStub): View {
        // The layout must be set before inflate(), which swaps the stub for the inflated view in
        // its parent and returns that view.
        stub.layoutResource = R.layout.a5q
        val view = stub.inflate()
        if (!BulletinScrollOptimizer.isLinearLayoutOptEnabled()) {
            val lp = LayoutParamsUtils.getMarginLayoutParams(view)
            if (lp != null) {
                lp.topMargin = DimensionUtils2.toDimensionPx(DpConverter2.dpToPx(4))
            }
            val ability = commonAbility
            if (ability != null && ability.isCommentEnabled()) {
                if (lp != null) {
                    lp.marginEnd = DimensionUtils2.toDimensionPx(DpConverter2.dpToPx(4))
                }
            } else {
                if (lp != null) {
                    lp.marginStart = DimensionUtils2.toDimensionPx(DpConverter2.dpToPx(4))
                }
            }
            // Applies the changed margins back to the inflated view.
            ViewUtils5.applyLayoutParams(view, lp)
        }
        return view
    }

    override fun getContentView(): View {
        throw NullPointerException()
    }
}
