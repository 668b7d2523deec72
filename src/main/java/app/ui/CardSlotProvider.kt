/*
 * Supplies the search slot assem type and, when a builder is given, a freshly built ActionConfig3
 * filled by that builder as its config.
 */
package app.ui

import com.bytedance.assem.arch.reused.ReusedUISlotAssem

class CardSlotProvider(
    private val configBuilder: Function1<
            ActionConfig3,
            Unit
            >?
) :
    SlotAssemProvider {

    override fun getConfig(): ChannelSource? {
        configBuilder?.let {
            val config =
                ActionConfig3(null)
            it(config)
            return config
        }
        // Without a builder the slot gets no config at all rather than an empty one.
        return null
    }

    override fun getSlotSource():
            AssemType<out ReusedUISlotAssem<out LifecycleReceiver>> {
        return ComponentFactory4.instance().searchSlot()
    }
}
