/*
 * Collects interceptors, an optional WsClientHolder and a set of strategy ints; every instance
 * gets fresh mutable collections, and the set keeps insertion order and drops duplicates.
 */
package app.ui

import com.ss.ugc.live.sdk.message.interfaces.IInterceptor

data class FunctionConfig(
    val interceptors: MutableList<IInterceptor> = ArrayList(),
    val wsStrategyConfig: WsClientHolder? = null,
    val strategySet: MutableSet<Int> = LinkedHashSet()
)
