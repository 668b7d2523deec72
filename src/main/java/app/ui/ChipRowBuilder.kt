/*
 * Builds a toolbar row of chips from left, mid and right config lists, fitting as many as the
 * parent's width allows and adding a "more" chip when items are left out. Holders are cached in
 * the shared holderMap by tag and created through factory, which must be set before a new tag is
 * seen. updateItems measures each candidate with measureChip, subtracts its width from a budget
 * and adds separator views between groups. In wide layouts it then switches all labels to wrapping
 * if any label is too long. The width, compact flag and item height are read lazily from the row's
 * parent, so the first call fixes them for this builder's lifetime.
 */
package app.ui

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.updateLayoutParams
import app.event.ToolbarItemConfig
import com.ss.android.ugc.tiktok.lite.R

internal class ChipRowBuilder(
    private val rowLayout: LinearLayout,
    private val secondaryLayout: LinearLayout,
    private val tertiaryLayout: LinearLayout,
    private val holderMap: MutableMap<String, ToolbarItemHolder>,
) {

    /**
     * Each separator is a single view that is reused on every rebuild; removeAllViews detaches it
     * so it can be added again.
     */
    private val separatorView: View by lazy { createDivider() }
    private val rightSeparatorView: View by lazy { createDivider() }

    /**
     * This is a raw 1-pixel deduction taken between groups, not a dp value.
     */
    private val gapSize by lazy { 1 }
    /**
     * If the parent has not been laid out yet, this reads 0, which makes isCompact true for good.
     */
    private val availableWidth by lazy { (rowLayout.parent as ViewGroup).width }

    private val isCompact by lazy { availableWidth < 600 }
    /**
     * 32 and 44 are assigned directly as pixel heights, without dp conversion.
     */
    private val itemHeight by lazy { if (isCompact) 32 else 44 }

    var factory: ToolbarItemHolderFactory? = null
    /**
     * Holds the last applied items so that a call with the same set of tags can skip the rebuild.
     */
    var lastItems: List<ToolbarItemConfig> = ArrayList()

    /**
     * Each divider is 1dp wide and 20dp tall, with 5dp side margins and a 14dp top margin; its
     * color is set only if the theme attribute resolves.
     */
    private fun createDivider(): View {
        return View(rowLayout.context).apply {
            layoutParams =
                LinearLayout.LayoutParams(1f.dp().px(), 20f.dp().px())
            setMargins(
                start = 5f.dp().px(),
                top = 14f.dp().px(),
                end = 5f.dp().px(),
                bottom = 0
            )
            context.resolveColor(R.attr.yu)?.let { background = ColorDrawable(it) }
        }
    }

    /**
     * Holders are reused per tag; the factory is only needed for tags not yet cached, and
     * requireNotNull throws if it is unset then.
     */
    private fun getHolder(config: ToolbarItemConfig): ToolbarItemHolder =
        holderMap.getOrPut(config.tag) {
            requireNotNull(factory).createHolder(config)
        }

    private fun createChip(parent: ViewGroup, config: ToolbarItemConfig): View {
        val holder = getHolder(config)
        val view =
            holder.inflate(0, parent)
        holder.bindConfig(config)

        val layoutParams = view.layoutParams
        // In compact mode chips wrap their content with a 50dp minimum; otherwise every chip is a
        // fixed 44dp wide.
        if (isCompact) {
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            view.minimumWidth = 50f.dp().px()
        } else {
            layoutParams.width = 44f.dp().px()
        }
        view.layoutParams = layoutParams
        view.setMargins(start = 4f.dp().px())
        view.setPaddings(0, 0, 0, 0)

        val ckc = view.findViewById<View>(com.ss.android.ugc.tiktok.lite.R.id.ckc)
        ckc.updateLayoutParams {
            height = itemHeight
        }

        val cke = view.findViewById<View>(com.ss.android.ugc.tiktok.lite.R.id.cke)
        cke.updateLayoutParams {
            if (isCompact) {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }

        // A textRes of -1 or 0 means no override, so the label bound by bindConfig stays.
        if (
            config.textRes != -1 &&
            config.textRes != 0
        ) {
            view.findViewById<TextView>(
                com.ss.android.ugc.tiktok.lite.R.id.xhf,
            )?.setText(config.textRes)
        }

        // The two "more" tags get a fixed 28dp icon.
        if (
            config.tag == "more_collapse" ||
            config.tag == "more_expand"
        ) {
            view.findViewById<View>(com.ss.android.ugc.tiktok.lite.R.id.xgx).updateLayoutParams {
                width = 28f.dp().px()
                height = 28f.dp().px()
            }
        }

        return view
    }

    /**
     * Returns a freshly inflated chip with its measured size filled in, ready to be added to the
     * row.
     */
    private fun measureChip(
        parent: ViewGroup,
        config: ToolbarItemConfig
    ): View {
        val chip = createChip(parent, config)
        // The label is shown while measuring so that its width is counted.
        val text: View? = chip.findViewById(com.ss.android.ugc.tiktok.lite.R.id.xhf)
        // The label's previous visibility is saved and restored after measuring; the 0 is a
        // placeholder that is never used when there is no label.
        val visibility = if (text != null) {
            text.visibility.also { text.visibility = View.VISIBLE }
        } else {
            0
        }
        chip.forceLayout()
        // UNSPECIFIED lets the chip report its natural width; the parent height is passed only as
        // a hint.
        val widthSpec =
            View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            )
        val heightSpec =
            View.MeasureSpec.makeMeasureSpec(
                parent.height,
                View.MeasureSpec.UNSPECIFIED
            )
        chip.measure(widthSpec, heightSpec)
        text?.setVisibility(visibility)
        return chip
    }

    fun updateItems(
        primary: ToolbarItemConfig,
        secondary: ToolbarItemConfig,
        tertiary: ToolbarItemConfig,
        mid: List<ToolbarItemConfig>,
        left: List<ToolbarItemConfig>,
        right: List<ToolbarItemConfig>
    ) {
        // Chips are considered in the order left, then mid, then right.
        val allItems = left + mid + right
        val allTags = allItems.map { it.tag }.toHashSet()
        // Only the set of tags is compared, so a reordering or a changed config with the same tags
        // does not rebuild, and duplicate tags collapse.
        if (allTags == lastItems.map { it.tag }.toHashSet()) {
            // items are same, skip
            return
        }
        // An empty list returns without clearing the row or updating lastItems.
        if (allItems.isEmpty()) {
            return
        }
        lastItems = allItems

        rowLayout.removeAllViews()
        // The secondary and tertiary slots are filled only once; later calls never rebind them.
        // Note that the secondary slot shows the primary config.
        if (secondaryLayout.childCount == 0) {
            secondaryLayout.addView(createChip(secondaryLayout, primary))
        }
        if (tertiaryLayout.childCount == 0) {
            val holder = getHolder(tertiary)
            val view = holder.inflate(0, tertiaryLayout)
            holder.bindConfig(tertiary)
            tertiaryLayout.addView(view)
            // The tertiary view is measured here so that its width can be taken off the row budget
            // below.
            tertiaryLayout.measure(
                View.MeasureSpec.makeMeasureSpec(
                    0,
                    View.MeasureSpec.UNSPECIFIED
                ), View.MeasureSpec.makeMeasureSpec(
                    0,
                    View.MeasureSpec.UNSPECIFIED
                )
            )
        }
        // Example at 3x density: width 1080, tertiary 200, wide mode gives margin 48 and maxWidth
        // 832. A "more" chip of 120 plus a gap of 12 leaves 700.
        val margin = (if (isCompact) 50f else 16f).dp().px()
        val maxWidth = availableWidth - tertiaryLayout.measuredWidth - margin
        val gap = 4f.dp().px()
        // Compact mode effectively has no item limit; wide mode shows at most 4 chips across all
        // groups.
        val maxItem = if (isCompact) 1000 else 4
        var remainingWidth = maxWidth
        val chips = mutableListOf<View>()
        // The "more" chip's width is reserved up front, so it always fits wherever it is appended.
        val more = measureChip(rowLayout, secondary)
        remainingWidth -= (more.measuredWidth + gap)

        val leftChips = mutableListOf<View>()
        for (item in left) {
            if (leftChips.size >= maxItem) break
            val chip = measureChip(rowLayout, item)
            val chipWidth = chip.measuredWidth + gap
            // The check uses >=, so a chip exactly equal to the remaining width is rejected. The
            // loop stops at the first chip that doesn't fit rather than trying smaller ones.
            if (chipWidth >= remainingWidth) break
            leftChips.add(chip)
            remainingWidth -= chipWidth
        }

        chips.addAll(leftChips)


        // Mid items are tried only if every left item fit; otherwise "more" follows the left chips
        // directly.
        if (leftChips.size == left.size) {
            if (left.isNotEmpty()) {
                remainingWidth -= gapSize
            }

            val midChips = mutableListOf<View>()
            for (item in mid) {
                if (leftChips.size + midChips.size >= maxItem) break
                val chip = measureChip(rowLayout, item)
                val chipWidth = chip.measuredWidth + gap
                if (chipWidth >= remainingWidth) break
                midChips.add(chip)
                remainingWidth -= chipWidth
            }

            // The first separator appears only between non-empty left and mid groups; separator
            // widths are not taken from remainingWidth, only gapSize is.
            if (leftChips.isNotEmpty() && midChips.isNotEmpty()) {
                chips.add(separatorView)
            }

            chips.addAll(midChips)


            // If any mid item was dropped, "more" ends the row and right items are skipped
            // entirely.
            if (midChips.size != mid.size) {
                chips.add(more)
            } else {

                if (right.isNotEmpty()) {
                    remainingWidth -= gapSize
                }

                val rightChips = mutableListOf<View>()
                for (item in right) {
                    if (leftChips.size + midChips.size + rightChips.size >= maxItem) break
                    val chip = measureChip(rowLayout, item)
                    val chipWidth = chip.measuredWidth + gap
                    if (chipWidth >= remainingWidth) break
                    rightChips.add(chip)
                    remainingWidth -= chipWidth
                }

                // The right separator is added whenever any right chip fits, even if left and mid
                // are empty.
                if (rightChips.isNotEmpty()) {
                    chips.add(rightSeparatorView)
                }
                chips.addAll(rightChips)

                if (rightChips.size != right.size) {
                    chips.add(more)
                }
            }

        } else {
            chips.add(more)
        }

        chips.forEach {
            rowLayout.addView(it)
        }

        // Compact rows skip label wrapping, since their chips already wrap their content.
        if (isCompact) {
            return
        }
        // Separators have no label and are dropped here by mapNotNull.
        val textViews = chips.mapNotNull {
            it.findViewById<AppCompatTextView>(com.ss.android.ugc.tiktok.lite.R.id.xhf)
        }

        if (textViews.isEmpty()) {
            return
        }

        // If any label is wider than the 44dp chip, every label wraps, and chips and icons switch
        // to wrap-content height, centered vertically.
        if (
            textViews.any {
                it.paint.measureText(it.text.toString()) > 44f.dp().px()
            }
        ) {
            textViews.forEach {
                enableLabelWrap(it)
            }
            chips.forEach {
                (it.layoutParams as? LinearLayout.LayoutParams)?.let { lp ->
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    lp.gravity = Gravity.CENTER_VERTICAL
                    it.layoutParams = lp
                }

                it.findViewById<View>(com.ss.android.ugc.tiktok.lite.R.id.ckc)?.let { icon ->
                    val iconParams = icon.layoutParams
                    iconParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    icon.layoutParams = iconParams
                }
            }
        }
    }
}
