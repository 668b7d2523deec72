/*
 * Pairs a slot assem type with its optional config and inflate behavior.
 */
package app.ui

import com.bytedance.assem.arch.reused.ReusedUISlotAssem

data class AssemMeta(
    val assem: AssemType<out ReusedUISlotAssem<out LifecycleReceiver>>,
    val config: ChannelSource?,
    val inflateMode: AssemBehavior
)
