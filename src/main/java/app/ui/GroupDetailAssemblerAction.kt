package app.ui

import com.bytedance.assem.arch.core.Assembler
import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.chatdetail.redesign.detailpage.GroupDetailFragment
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AFwS219S0000000_2
import kotlin.jvm.internal.AwS564S0100000_2
import kotlin.jvm.internal.AwS78S1200000_2

class GroupDetailAssemblerAction(
    private val fragment: GroupDetailFragment,
    private val hierarchy: GroupDetailHierarchyData,
    private val conversationId: String,
    private val startTime: Long,
    private val assemType: AssemType<out UISlotAssem>
) : Function1<Assembler, Unit> {
    override fun invoke(assembler: Assembler) {
        assembler.ZF2(fragment, AwS564S0100000_2(hierarchy, 1230))
        assembler.mG2(fragment, AFwS219S0000000_2.`get$arr$`(1464))
        assembler.nG2(fragment, AFwS219S0000000_2.`get$arr$`(1465))
        assembler.nG2(fragment, AFwS219S0000000_2.`get$arr$`(1466))
        assembler.ZF2(fragment, GroupDetailActionsBuilder(fragment, conversationId, startTime))
        assembler.nG2(fragment, AwS78S1200000_2(assemType, conversationId, fragment, 5))
        assembler.mG2(fragment, AFwS219S0000000_2.`get$arr$`(1467))
        assembler.mG2(fragment, AwS564S0100000_2(fragment, 1231))
    }
}
