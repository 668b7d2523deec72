package app.ui

import com.bytedance.assem.arch.core.Assembler
import com.ss.android.ugc.aweme.detailpage.audit.fragment.AuditRequestFragment
import kotlin.jvm.internal.AFwS219S0000000_2

class AuditRequestAssemAction(
    val fragment: AuditRequestFragment,
    val name: String,
    val time: Long,
    val flags: Int
) : Function1<Assembler, Unit> {

    override fun invoke(assembler: Assembler) {
        val obj = fragment
        val name = name
        val time = time
        val flags = flags
        assembler.attach(obj, TimedConfigSetter(name, time, flags))
        assembler.bindId(obj, AFwS219S0000000_2.`get$arr$`(213))
        assembler.bindId(obj, AFwS219S0000000_2.`get$arr$`(214))
        assembler.bindKey(obj, AFwS219S0000000_2.`get$arr$`(215))
        assembler.bindId(obj, AFwS219S0000000_2.`get$arr$`(216))
    }
}
