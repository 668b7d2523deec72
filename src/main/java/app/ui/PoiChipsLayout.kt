/*
 * A horizontal chip strip built on a ConstraintLayout. The init block inflates the layout and
 * configures the recycler, and submitChips turns PoiChipInfo values into PoiChipItem rows.
 * deselectAll and setSelectedChip rebuild the current rows with new selection flags and resubmit
 * them. Each rebuild reads the recycler state's current items, so selection changes act on
 * whatever list was submitted last. setSelectedChip does anything only when enableSelect is true,
 * and it then posts a runnable that carries the chosen index.
 */
package app.ui

import Y.ARunnableS15S0101000_5

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.poi.detail.map.cell.PoiChipCell
import com.ss.android.ugc.tiktok.lite.R

import java.util.ArrayList

import kotlin.jvm.internal.AwS224S0000000_5
import kotlin.jvm.internal.AwS601S0100000_5

class PoiChipsLayout(
    context: Context, attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    private val viewBindingDelegate = ViewBindingDelegate(AwS224S0000000_5(1))

    val viewBinding: ConstraintBinding by viewBindingDelegate

    /**
     * Gates setSelectedChip. It starts false, so selection calls do nothing until a caller sets it
     * to true.
     */
    var enableSelect = false

    init {
        inflate(R.layout.e3r, context.getLayoutInflater(), this)
        val simpleRecyclerView = viewBinding.recyclerView
        simpleRecyclerView.setItemAnimator(null)
        simpleRecyclerView.registerCellTypes(PoiChipCell::class.java)
        simpleRecyclerView.setOrientation(0)
        simpleRecyclerView.addItemDecoration(ItemSpacingDecoration9(5))
    }

    fun submitChips(chips: List<PoiChipInfo>) {
        val chipItems = ArrayList<PoiChipItem>()
        for (chip in chips) {
            chipItems.add(
                PoiChipItem(
                chip.text,
                chip.clickable,
                chip.isSelected,
                chip.startIcon,
                    chip.clickCallback,
                chip.selectedBackground,
                chip.unSelectedBackground,
                chip.showEndIcon,
                chip.enableSelectSame,
                chip,
                AwS601S0100000_5(this, 79)
            )
            )
        }
        viewBinding.recyclerView.getState().submitList(chipItems, null)
    }

    fun deselectAll() {
        val simpleRecyclerView = viewBinding.recyclerView
        val mutableList = ArrayList<PoiChipItem>()
        var i = 0
        // Casts the state's items to ArrayList. Any row that is not a PoiChipItem is dropped from
        // the resubmitted list.
        for (item in (simpleRecyclerView.getState().getItems() as ArrayList<*>)) {
            val i2 = i + 1
            // The counter only grows from 0, so this fires only if the count overflows Int.
            if (i < 0) {
                ListUtils16.throwIndexOverflow()
            }
            val item = item as DiffItem2
            if (item is PoiChipItem) {
                mutableList.add(PoiChipItem.copy(item, isSelect = false))
            }
            i = i2
        }
        simpleRecyclerView.getState().submitList(mutableList, null)
    }

    fun setSelectedChip(i: Int) {
        if (enableSelect) {
            val simpleRecyclerView = viewBinding.recyclerView
            val mutableList = ArrayList<PoiChipItem>()
            var i2 = 0
            for (item in (simpleRecyclerView.getState().getItems() as ArrayList<*>)) {
                val i3 = i2 + 1
                if (i2 < 0) {
                    ListUtils16.throwIndexOverflow()
                }
                val item = item as DiffItem2
                if (item is PoiChipItem) {
                    // Only the row at position i becomes selected. If i is out of range, for
                    // example 7 with 3 rows, every row ends up unselected.
                    mutableList.add(if (i == i2) PoiChipItem.copy(
                        item,
                        true
                    ) else PoiChipItem.copy(item, false))
                }
                i2 = i3
            }
            simpleRecyclerView.getState().submitList(mutableList, null)

            val from = "setSelect"
            // Message is built but not used
            "scrollToPositionEnd from=$from"
            // Hands the index and this layout to a runnable posted through HandlerHook.viewPost,
            // after the new list has been submitted.
            HandlerHook.viewPost(this, ARunnableS15S0101000_5(i, this, 6))
        }
    }

}
