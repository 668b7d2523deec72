/*
 * Immutable key string and lazy-load flag, usable wherever a ChannelSource is expected.
 */
package app.ui

data class BaseFavoritePageData(val mobKey: String, val lazyLoad: Boolean) : ChannelSource
