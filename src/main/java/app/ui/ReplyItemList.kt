/*
 * Builds an ordered list of lazy-load targets; each add method creates a new content or container
 * config, sets its class directly or lets a block configure it, then appends it.
 */
package app.ui

import kotlin.jvm.internal.AwS23S0010000_10
import kotlin.reflect.KClass

class ReplyItemList {
    val items: MutableList<LazyLoadTarget> = ArrayList()

    fun addDefault(type: KClass<*>) {
        val y = ContentAssemConfig()
        y.assemClass = type
        items.add(y)
    }

    fun addContent(block: AwS23S0010000_10) {
        val pva = ContentAssemConfig()
        block.invoke(pva)
        items.add(pva)
    }

    fun addContainer(block: (ContainerConfig2) -> Unit) {
        val qs = ContainerConfig2()
        // The block runs before the append, so the list only ever holds configs after the block
        // has configured them.
        block(qs)
        items.add(qs)
    }

    fun addDefaultContainer(type: KClass<*>) {
        val y = ContainerConfig2()
        y.assemClass = type
        items.add(y)
    }
}
