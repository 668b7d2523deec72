/*
 * Connects a reused feed container to the assembler and binds it to the given cell context data,
 * with AdCardSwitchConfig choosing which of two paths is used.
 */
package app.ui

import com.bytedance.assem.arch.core.Assembler
import com.bytedance.ext_power_list.AssemReusedContainer
import com.ss.android.ugc.aweme.feed.adapter.VideoBaseCell
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import kotlin.jvm.internal.AwS573S0100000_11

class ReusedContainerAttachAction(
    val container: AssemReusedContainer<VideoBaseCell, VideoItemParams>,
    val holder: CellContextData
) : Function1<Assembler, Unit> {
    override fun invoke(assembler: Assembler) {
        if (AdCardSwitchConfig.isEnabled()) {
            // When enabled, the container goes through bindContainer together with an
            // AwS573S0100000_11 created from the holder.
            assembler.bindContainer<VideoBaseCell, VideoItemParams>(container, AwS573S0100000_11(holder, 0x17a))
        } else {
            val binder = assembler.obtainContainer<VideoBaseCell, VideoItemParams>(container)
            // Otherwise the obtained binder is bound to the holder with both callbacks null; a
            // null binder means no binding happens.
            binder?.bind(holder, null as Function1<VideoBaseCell?, Unit>?, null as Function1<VideoBaseCell?, Unit>?)
        }
    }
}
