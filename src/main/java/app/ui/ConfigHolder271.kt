/*
 * Holds a lazily created Setting2, built from ConfigProvider's hashtag feed tools router mapping.
 */
package app.ui

internal object ConfigHolder271 {
    val lazySetting: kotlin.Lazy<Setting2> = LazyFactory2.createLazy { ConfigProvider.getSearchHashtagFeedToolsRouterMapping(null) }
}
