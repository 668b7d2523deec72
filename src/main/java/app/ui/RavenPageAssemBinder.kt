/*
 * Given an Assembler, registers one wrapper against the Raven fragment that carries the index,
 * group, slot name and assem type.
 */
package app.ui

import android.view.ViewGroup
import com.bytedance.assem.arch.core.Assembler
import com.bytedance.assem.arch.core.UIAssem
import com.bytedance.hybrid.spark.raven.page.RavenFragment
import kotlin.jvm.internal.AwS17S1201000_2

/**
 * RavenPage 绑定器。
 */
class RavenPageAssemBinder(
    private val fragment: RavenFragment<Any>,
    private val assemType: AssemType<out UIAssem>,
    private val group: ViewGroup,
    private val index: Int,
    private val slotName: String
) : Function1<Assembler, Unit> {
    override fun invoke(assembler: Assembler) {
        // The fragment is passed as the owner, and the other four constructor values go into the
        // wrapper.
        assembler.mG2(fragment, AwS17S1201000_2(index, group, slotName, assemType, 2))
    }
}
