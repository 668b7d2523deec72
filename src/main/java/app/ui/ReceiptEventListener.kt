/*
 * Filters incoming receipt events and passes the rest to a ReadReceiptStore built over the shared
 * cache. It also owns the lazily created fetcher.
 */
package app.ui

import kotlin.jvm.internal.AwS555S0100000_28

internal class ReceiptEventListener(
    cache: ReadReceiptDataCache,
    private val host: SugarContext
) : ReceiptEventHandler {
    private val store = ReadReceiptStore(cache, host)

    val lazyFetcher = LazyFactory2.create(AwS555S0100000_28(this, 1582))

    override fun onEvent(l: Long, l1: Long, l2: Long, s: String) {
        if (host.isLogin.not()) return
        if (l == host.config.userId) return
        // The second and third values swap places when the ReceiptEvent is built.
        store.handle(ReceiptSink(host), ReceiptEvent(l, l2, s, l1))
    }
}
