/*
 * Configures an Assembler in two steps: first a fragment step using the sticker panel config, then
 * a target-assem step using the index and slot key.
 */
package app.ui

import com.bytedance.assem.arch.core.Assembler
import com.bytedance.assem.arch.core.UIAssem
import kotlin.jvm.internal.AwS105S0101000_2
import kotlin.jvm.internal.AwS564S0100000_2

class MainPageAssemBinder(
    private val assem: UIAssem,
    private val targetAssem: UIAssem,
    private val panelConfig: StickerPanelConfig,
    private val index: Int,
    private val slotKey: AssemSlotKey
) : Function1<Assembler, Unit> {
    override fun invoke(assembler: Assembler) {
        // This step is skipped when assem has no fragment, but the target-assem step below still
        // runs.
        assem.fragmentOf()?.let { fragment ->
            assembler.ZF2(fragment, AwS564S0100000_2(panelConfig, 16))
        }
        assembler.nG2(targetAssem, AwS105S0101000_2(index, slotKey, 1))
    }
}
