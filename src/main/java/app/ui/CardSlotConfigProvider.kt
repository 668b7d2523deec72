/*
 * Slot provider that builds a fresh AdapterConfig2 on each request, lets the caller's builder fill
 * it, and pairs it with the search slot config assem type.
 */
package app.ui

import com.bytedance.assem.arch.reused.ReusedUISlotAssem

class CardSlotConfigProvider(
    private val configBuilder: Function1<
            AdapterConfig2,
            Unit
            >
) : SlotAssemProvider {

    override fun getConfig(): ChannelSource {
        val config =
            AdapterConfig2(null)
        // The builder mutates the config in place before it is returned.
        configBuilder(config)
        return config
    }

    override fun getSlotSource():
            AssemType<out ReusedUISlotAssem<out LifecycleReceiver>> {
        return ComponentFactory4.instance().searchSlotConfig()
    }
}
