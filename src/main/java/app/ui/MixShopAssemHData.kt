package app.ui

/**
 * 商城瀑布数据：加载样式 + 上下文提供者
 */
data class MixShopAssemHData(
    val loadingStyle: Int,
    val contextProvider: MixShopContextProvider
) : AssemData
