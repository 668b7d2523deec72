/*
 * Caches one ItemBinderHolder per key from keyOf and routes each bind through it, detaching the
 * cell's current proxy first.
 */
package app.ui

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

abstract class BaseItemBinder<R : AssemCellContainer<R, T>, T> : CellBinder2<R, T> {

    val holders = ConcurrentHashMap<String, ItemBinderHolder<R, T>>()

    override fun bind(
        data: BindData,
        cell: AssemCellContainer<*, *>,
        position: Int,
        payloads: List<Any>
    ) {
        val item = data as T
        val key = keyOf(item)
        // The first bind for a key builds the holder from that cell's class and its child (null
        // when not a ChildBinder); later binds with that key reuse it whatever cell arrives.
        val holder = holders[key] ?: ItemBinderHolder(
            assemKClass = cell::class as KClass<out AssemCellContainer<*, T>>,
            binder = cell.child as? ChildBinder<*, T>,
            proxy = null
        ).also { holders[key] = it }
        cell.proxy?.detach()
        holder.bind(
            position,
            cell,
            data,
            payloads,
            { holder.bindPayloads(position, payloads) },
            { position }
        )
    }

    abstract fun keyOf(item: T): String
}
