/*
 * Implements a FlowCollector2 that links SKU spec selection to scrolling, with owner's type set by
 * kind. Kinds 0 and 2 turn a SpecData index into a SpecUncheckedData offset and emit it into the
 * owner view model's positions flow. Kinds 1 and 3 consume a SpecUncheckedData to move the panel.
 * Kind 0 reports a child's top within its parent, and kind 2 reports a screen y.
 */
package Y

import app.ui.FlowCollector2
import app.ui.SpecData
import app.ui.SpecUncheckedData
import com.ss.android.ugc.aweme.ecommerce.base.sku.assem.reusedassem.SkuBodyReusedAssem
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.strategy.SeaSkuPanelFragment
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.widget.SkuWidget
import com.ss.android.ugc.aweme.ecommerce.base.sku.strategy.SkuPanelAssem
import kotlin.jvm.internal.AwS377S0200000_18

class SkuScrollCollector(var owner: Any?, val kind: Int) : FlowCollector2 {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val nq = value as SpecData
                val index = nq.index
                // The index must satisfy 0 <= index < childCount; otherwise nothing is emitted.
                if (index >= 0) {
                    val group = (owner as SkuBodyReusedAssem).contentGroup
                    if (group != null && index < group.childCount) {
                        val group2 = (owner as SkuBodyReusedAssem).contentGroup
                        val childAt = group2?.getChildAt(nq.index)
                        val location = IntArray(2)
                        // The offset is the child's top relative to its parent, or 0 if no child
                        // is found.
                        var top = 0
                        if (childAt != null) {
                            childAt.getLocationOnScreen(location)
                            top = childAt.top
                        }
                        (owner as SkuBodyReusedAssem).getViewModel().positions.emit(SpecUncheckedData(nq.specName, nq.index, top))
                    }
                }
            }
            1 -> {
                val np = value as SpecUncheckedData
                val scrollView = (owner as SeaSkuPanelFragment).scrollView
                if (scrollView != null) {
                    val loc = IntArray(2)
                    scrollView.getLocationOnScreen(loc)
                    // Scrolls by the gap between the target offset and the scroll view's screen y;
                    // for example, offset 900 with the view at y 200 scrolls 700 px down.
                    scrollView.smoothScrollBy(0, np.offset - loc[1])
                }
            }
            2 -> {
                val nq2 = value as SpecData
                val index2 = nq2.index
                if (index2 >= 0) {
                    val group2 = (owner as SkuWidget).optionGroupView
                    // optionGroupView must be non-null here, or the !! throws.
                    if (index2 < group2!!.childCount) {
                        val childAt2 = group2.getChildAt(nq2.index)
                        val firstItemLoc = IntArray(2)
                        // The emitted offset is a screen y, the form kind 1 subtracts the scroll
                        // view's own screen y from.
                        childAt2.getLocationOnScreen(firstItemLoc)
                        (owner as SkuWidget).getViewModel().positions.emit(SpecUncheckedData(nq2.specName, nq2.index, firstItemLoc[1]))
                    }
                }
            }
            3 -> {
                val np2 = value as SpecUncheckedData
                val assem = owner as SkuPanelAssem
                // The item model is built first and handed to withState together with the received
                // offset data.
                assem.withState(assem.buildItemModel(), AwS377S0200000_18(owner as SkuPanelAssem, np2, 226))
            }
        }
    }
}
