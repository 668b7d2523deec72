/*
 * Holds mall constants; autoRefreshLazy supplies the ec_mall_auto_refresh AB value.
 */
package app.ui

object MallConfig {

    val refreshLimit = 3

    val autoRefreshLazy = lazy { 1 }

}
