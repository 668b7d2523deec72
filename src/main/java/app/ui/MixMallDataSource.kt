/*
 * Declares the two ways to request a page: fetchAsync, which takes a callback object, and
 * fetchFlow, which returns a flow source. It also declares reset, cancelAll and getFlow.
 */
package app.ui

import kotlin.jvm.internal.AwS118S0400000_29
import kotlin.jvm.internal.AwS31S0600000_29

interface MixMallDataSource {
    fun fetchAsync(
        context: MixMallContext,
        loadType: LoadType,
        parser: MixMallPageParser,
        request: MixMallRequest,
        callback: AwS31S0600000_29,
    )

    fun fetchFlow(
        context: MixMallContext,
        loadType: LoadType,
        parser: MixMallPageParser,
        request: MixMallRequest,
        selector: AwS118S0400000_29,
    ): FlowSource3

    fun reset()

    fun cancelAll()

    fun getFlow(): EmptyList2
}
