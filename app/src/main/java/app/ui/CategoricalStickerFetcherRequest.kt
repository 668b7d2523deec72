/*
 * Request parameters for fetching the stickers of one category, with paging, version, cache,
 * whitelist-scene and extra-parameter options.
 */
package app.ui

data class CategoricalStickerFetcherRequest(
    val category: String,
    val count: Int = 0,
    val cursor: Int = 0,
    val sortingPosition: Int = 0,
    val version: String = "",
    val forceUpdate: Boolean = false,
    val pageIndex: Int = 0,
    val fetchFromCache: Boolean = false,
    val whitelistScene: Int = -1,
    val extraParams: Map<String, String>? = null
)
