/*
 * Options read when binding a dynamic card; every field defaults to false, 0 or null, so a
 * no-argument instance turns nothing on.
 */
package app.ui

data class DynamicCardConfig(
    val enableSparkLite: Boolean = false,
    val enableAsyncLayout: Boolean = false,
    /*-- 缓存池大小配置 --*/
    val enableGlobalReuse : Boolean = false,
    val globalReuseSize: Int = 0,
    /*-- 其他配置 --*/
    val enablePreload: Boolean = false,
    val useNative: Boolean = false,
    val forceSchema: String? = null,
)
