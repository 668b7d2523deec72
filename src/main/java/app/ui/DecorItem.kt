/*
 * Base decoration: register puts it in a map under config.feedType, replacing any same-type entry;
 * holder, enabled flag and range states are kept per item.
 */
package app.ui

import android.content.Context

internal abstract class DecorItem {
    abstract val config: DecorConfig
    var enabled: Boolean = false

    var holder: DecorHolder? = null
    val rangeStates: Lazy<DecorRangeStates> = lazy { DecorRangeStates() }

    fun register(decorMap: MutableMap<Int, DecorItem>) {
        decorMap[config.feedType] = this
    }

    abstract fun createHolder(anchor: Context): DecorHolder
}
