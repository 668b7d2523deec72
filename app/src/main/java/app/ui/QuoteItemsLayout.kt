/*
 * Shows a list of quote items as numbered, rounded chips inside one TagFlowLayout, which is the
 * only view this FrameLayout adds itself. An expand icon serves as the flow layout's "more" view,
 * and a fold icon is built the same way. setQuoteItems reuses the item views already present,
 * adding or removing views until the count matches the list. It then binds each view's number and
 * name and its click callback, and appends the expand icon last. isExpanded changes only in the
 * two icon click listeners and is reset to false by each setQuoteItems call.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.math.roundToInt

class QuoteItemsLayout(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs, 0) {

    /**
     * Created on first access, which happens in init when it is added as this layout's child.
     */
    val flowLayout: TagFlowLayout by lazy {
        TagFlowLayout(context)
    }

    private val expandView: TuxIconView by lazy {
        createExpandButton()
    }

    val foldView: TuxIconView by lazy {
        createExpandButton()
    }

    /**
     * A getter rather than a stored value, so every access builds a new drawable. Each chip and
     * icon therefore gets its own instance, with a 5dp radius on all four corners.
     */
    private val itemBackgroundWithRadius: Drawable
        get() {
            val builder = GradientDrawableBuilder()
            builder.defaultColor = ThemeAttrResolver2.resolveColor(
                R.attr.a0o,
                context
            )
            builder.topLeftRadius = DpConverter2.dpToPx(5)
            builder.topRightRadius = DpConverter2.dpToPx(5)
            builder.bottomRightRadius = DpConverter2.dpToPx(5)
            builder.bottomLeftRadius = DpConverter2.dpToPx(5)
            return builder.build(context)
        }

    /**
     * The setter pushes the value to flowLayout at once, and setQuoteItems pushes it again after
     * each rebind.
     */
    var maxLines: Int = 0
        set(value) {
            field = value
            flowLayout.setMaxTagLines(maxLines)
        }

    /**
     * Keeps the JVM getter name as getIsExpanded for Java callers, while the setter stays private
     * to this class.
     */
    @get:JvmName("getIsExpanded")
    var isExpanded: Boolean = false
        private set

    var onClickItemCallback: Function2<SearchQuoteItemModel, Int, Unit>? = null

    var onClickExpandButtonCallback: Function1<View, Unit>? = null

    var onClickFoldButtonCallback: Function1<View, Unit>? = null

    val commonEventParams: MutableMap<String, String> by lazy {
        mutableMapOf<String, String>()
    }

    /**
     * flowLayout must be added before anything else uses it. Reading expandView and foldView here
     * creates both icons, so each gets its click listener exactly once.
     */
    init {
        addView(flowLayout)
        val layout = flowLayout
        layout.setMaxTagLines(maxLines)
        layout.setShowMore(true)
        layout.setGravity(-1)
        val expandButton = expandView
        ViewUtils5.setClickListener(
            { v: View? ->
                isExpanded = true
                // The null check runs only when a callback is set, because the safe call skips
                // evaluating the argument. With no callback, a null view is simply ignored.
                onClickExpandButtonCallback?.invoke(v ?: throw IllegalStateException("Required value was null."))
            },
            expandButton
        )
        val foldButton = foldView
        ViewUtils5.setClickListener(
            { v: View? ->
                isExpanded = false
                onClickFoldButtonCallback?.invoke(v ?: throw IllegalStateException("Required value was null."))
            },
            foldButton
        )
    }

    /**
     * Each call returns a new icon: a 12dp glyph in a 26x26dp box with an 8dp bottom margin. This
     * lets the expand and fold icons be separate views.
     */
    fun createExpandButton(): TuxIconView {
        val tuxIconView =
            TuxIconView(
                context,
                null, R.attr.xb
            )
        tuxIconView.setBackground(itemBackgroundWithRadius)
        tuxIconView.setTintColorRes(R.attr.a0t)
        tuxIconView.setIconWidth(DpConverter2.dpToPx(12).roundToInt())
        tuxIconView.setIconHeight(DpConverter2.dpToPx(12).roundToInt())
        ViewUtils5.applyLayoutParams(
            tuxIconView,
            ViewGroup.MarginLayoutParams(
                DpConverter2.dpToPx(26).roundToInt(),
                DpConverter2.dpToPx(26).roundToInt()
            ).also {
                it.bottomMargin = DpConverter2.dpToPx(8).roundToInt()
            }
        )
        return tuxIconView
    }

    /**
     * Returns null when no inflater is available. The view is inflated without attaching it, so
     * the caller decides where to add it.
     */
    fun inflateItemView(parent: TagFlowLayout?): View? {
        val inflatedView = ViewUtils5.layoutInflaterFrom(context)?.let { inflater ->
            ViewUtils5.inflateWithParent(inflater, R.layout.f7b, parent, false)
        } ?: return null
        inflatedView.let { view ->
            view.setBackground(itemBackgroundWithRadius)
            // Width -2 is WRAP_CONTENT and the height is fixed at 26dp, matching the expand icon.
            val layoutParams = ViewGroup.MarginLayoutParams(
                -2,
                DpConverter2.dpToPx(26).roundToInt()
            )
            // The 8dp gap goes on the trailing side: the left margin in right-to-left layouts, the
            // right margin otherwise.
            if (RtlUtils4.isRtl(view.context)) {
                layoutParams.leftMargin = DpConverter2.dpToPx(8).roundToInt()
            } else {
                layoutParams.rightMargin = DpConverter2.dpToPx(8).roundToInt()
            }
            layoutParams.bottomMargin = DpConverter2.dpToPx(8).roundToInt()
            ViewUtils5.updateLayoutParams(
                view,
                layoutParams
            )
            // The 5dp press radius matches the background corners.
            ViewTouchUtils.setPressedForeground(view, DpConverter2.dpToPx(5))
        }
        return inflatedView
    }

    /**
     * Replaces the whole map rather than merging into it, so keys from earlier calls do not
     * survive.
     */
    fun setCommonMobParams(params: Map<String, String>) {
        val eventParams = commonEventParams
        eventParams.clear()
        eventParams.putAll(params)
    }

    /**
     * Both icons are removed first so that the reconciliation below counts only item views.
     */
    fun setQuoteItems(items: List<SearchQuoteItemModel>) {
        ViewUtils5.removeChildView(flowLayout, expandView)
        ViewUtils5.removeChildView(flowLayout, foldView)
        isExpanded = false
        flowLayout.setMaxTagLines(maxLines)
        // Add or remove item views until the child count matches the list size.
        val itemContainer: ViewGroup = flowLayout
        val createItemView = { inflateItemView(flowLayout) }
        // Example: with 3 children and 5 items, missingCount is 2 and two views are added. With 5
        // children and 2 items, it is -3 and the last three are removed. A failed inflation still
        // decrements the count, so the loop ends with fewer views than items.
        var missingCount = items.size - itemContainer.childCount
        while (missingCount != 0) {
            if (missingCount > 0) {
                val itemView = createItemView()
                if (itemView != null) {
                    itemContainer.addView(itemView)
                }
                missingCount--
                continue
            }
            ViewUtils5.removeChildAt(itemContainer.childCount - 1, itemContainer)
            missingCount++
        }
        items.onEachIndexed { index, item ->
            val view = flowLayout.getChildAt(index) ?: return@onEachIndexed
            val text = view.findViewById<AppCompatTextView?>(R.id.s00)
            val title1 = view.findViewById<AppCompatTextView?>(R.id.rzy)
            val count = index + 1
            // The shown number is 1-based and is only written when it differs from the current
            // text. The name gets the same check below.
            if (count.toString() != text?.text.toString()) {
                text?.setText(count.toString())
            }
            if (item.name != title1?.text.toString()) {
                title1?.text = item.name
            }
            // The listener is replaced on every bind, so it always reports the item and index from
            // this call.
            ViewUtils5.setClickListener(
                { v: View? ->
                    onClickItemCallback?.invoke(item, index)
                }, view
            )
        }
        val layout = flowLayout
        val moreView = expandView
        // The expand icon is registered as the more view and then added as the last child, after
        // all items.
        layout.moreView = moreView
        layout.addView(moreView)
    }
}
