package app.ui

import com.bytedance.assem.arch.core.Assembler
import com.ss.android.ugc.aweme.tako.nimblecard.flexnimble.protocol.FlexNimbleCardAnswerAssem
import kotlin.jvm.functions.Function1

// Registers every slot entry of the template context with the assembler and remembers its value.
class FlexAnswerCardEntryBinder(private val assem: FlexNimbleCardAnswerAssem) : Function1<Assembler, Unit> {

    override fun invoke(assembler: Assembler) {
        // Nothing is checked against slotAssemBuilders first, so every invoke calls addSlot and
        // add for every entry.
        assem.templateContext?.cardEntries?.forEach { entry ->
            assembler.addSlot(assem) { entry }
            assem.slotAssemBuilders.add(entry.value)
        }

        assem.templateContext?.extraCardEntries?.forEach { entry ->
            assembler.addExtraSlot(assem) { entry }
            assem.extraSlotAssemBuilders.add(entry.value)
        }
    }
}
