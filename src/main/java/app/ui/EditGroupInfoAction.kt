package app.ui

import com.bytedance.assem.arch.core.Assembler
import com.ss.android.ugc.aweme.chatdetail.redesign.operation.editinfo.EditGroupInfoFragment
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AFwS219S0000000_2
import kotlin.jvm.internal.AwS0S2010000_2

class EditGroupInfoAction(
    private val fragment: EditGroupInfoFragment,
    private val title: String,
    private val subtitle: String,
    private val enabled: Boolean
) : Function1<Assembler, Unit> {
    override fun invoke(assembler: Assembler) {
        assembler.ZF2(fragment, AwS0S2010000_2(title, subtitle, enabled, 0))
        assembler.mG2(fragment, AFwS219S0000000_2.`get$arr$`(144))
        assembler.mG2(fragment, AFwS219S0000000_2.`get$arr$`(145))
        assembler.mG2(fragment, AFwS219S0000000_2.`get$arr$`(146))
        assembler.mG2(fragment, AFwS219S0000000_2.`get$arr$`(147))
        assembler.mG2(fragment, AFwS219S0000000_2.`get$arr$`(148))
    }
}
