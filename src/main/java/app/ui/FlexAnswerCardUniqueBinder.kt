/*
 * Adds template card entries to the assembler as main or extra slots, recording each value in the
 * assem's matching list.
 */
package app.ui

import com.bytedance.assem.arch.core.Assembler
import com.ss.android.ugc.aweme.tako.nimblecard.flexnimble.protocol.FlexNimbleCardAnswerAssem
import kotlin.jvm.functions.Function1

// Registers only the slot entries whose value has not been registered yet.
class FlexAnswerCardUniqueBinder(private val assem: FlexNimbleCardAnswerAssem) : Function1<Assembler, Unit> {

    override fun invoke(assembler: Assembler) {
        assem.templateContext?.cardEntries?.forEach { entry ->
            if (!assem.slotAssemBuilders.contains(entry.value)) {
                assembler.addSlot(assem) { entry }
                // Recording the value before the next entry means a repeated value in the same
                // pass is skipped too, and running invoke again adds nothing new.
                assem.slotAssemBuilders.add(entry.value)
            }
        }

        assem.templateContext?.extraCardEntries?.forEach { entry ->
            if (!assem.extraSlotAssemBuilders.contains(entry.value)) {
                assembler.addExtraSlot(assem) { entry }
                assem.extraSlotAssemBuilders.add(entry.value)
            }
        }
    }
}
