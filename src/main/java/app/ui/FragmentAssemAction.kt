/*
 * Assembler callback that first attaches a config built from the enter info, code and tag to the
 * fragment, then binds a key built from the id to it.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.bytedance.assem.arch.core.Assembler
import kotlin.jvm.internal.AwS14S0001000_2
import kotlin.jvm.internal.AwS20S1101000_14

class FragmentAssemAction(val code: Int, val id: Int, val fragment: Fragment, val enterInfo: FanGroupBuildParam, val tag: String) : Function1<Assembler, Unit> {

    override fun invoke(assembler: Assembler) {
        val obj = fragment
        val fanGroupBuildParam = enterInfo
        val code = code
        val tag = tag
        assembler.attach(obj, AwS20S1101000_14(fanGroupBuildParam, code, tag, 1))
        assembler.bindKey(obj, AwS14S0001000_2(id, 18))
    }
}
