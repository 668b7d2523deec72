/*
 * Callable reference to the assem's assembleDarkLayerContent that takes a slot assem and an index;
 * invoking it assembles the slot and binds the dark layer for that index.
 */
package app.ui

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.search.pages.result.common.searchlemon8photo.core.ui.assem.SearchLemon8CardContentAssem

class DarkLayerContentRef(
    assem: SearchLemon8CardContentAssem
) : FunctionReferenceBase(
    2,
    assem,
    SearchLemon8CardContentAssem::class.java,
    "assembleDarkLayerContent",
    "assembleDarkLayerContent(Lcom/bytedance/assem/arch/reused/ReusedUISlotAssem;I)V",
    0
), Function2<ReusedUISlotAssem<*>, Int, Unit> {

    // Body of assembleDarkLayerContent, applied to the given slot
    override fun invoke(
        slotAssem: ReusedUISlotAssem<*>,
        index: Int
    ) {
        // The block captures the index, so the dark layer is bound for the same position once the
        // slot is assembled.
        assembleSlot(slotAssem, null) {
            bindDarkLayer(slotAssem, index)
        }
    }
}
