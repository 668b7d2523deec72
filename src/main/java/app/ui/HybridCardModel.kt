/*
 * Immutable settings for one hybrid card: its schema and data, plus optional service holders,
 * modules, global props, retry and monitoring objects. Each construction reads
 * GlobalPropsCache.props under GlobalPropsCache.lock for the default global props.
 */
package app.ui

/**
 * The generated equals compares every property, including data and pageMonitor; LoadMetrics uses
 * identity equality, so models holding different LoadMetrics instances are never equal.
 */
data class HybridCardModel(
    val schema: String,
    val data: Any?,
    val lynxGroup: String? = "shopping_mall_mix_list_group",
    val jsbContextHolders: Map<Class<*>, StrongServiceHolder<*>>? = null,
    val lynxModules: Map<String, GlobalContextProvider>? = null,
    val defaultGlobalProps: Map<String, Any>? = synchronized(GlobalPropsCache.lock) { GlobalPropsCache.props },
    val maxLoadRetryTimes: Int? = null,
    val enableResetData: Boolean = false,
    val globalContext: GlobalContext? = null,
    val extraData: Map<String, Any> = emptyMap(),
    val pageMonitor: LoadMetrics? = null,
    val cardMonitor: CardLoadMetrics = CardLoadMetrics("lynx"),
    val loadRequire: Boolean = false,
    val refreshType: FetchType = FetchType.OTHER,
    val bffType: String? = null,
    val rvItemType: Int? = null,
)
