/*
 * Request parameters for fetching sticker panel info, with paging, merge flags and whitelist
 * scene.
 */
package app.ui

data class StickerPanelInfoFetcherRequest(
    val category: String = "",
    val count: Int = 0,
    val cursor: Int = 0,
    val sortingPosition: Int = 0,
    val version: String = "",
    val withCategoryEffects: Boolean = true,
    val pageRequestMerge: Boolean = false,
    val panelRequestMerge: Boolean = false,
    val whitelistScene: Int = -1,
    val params: Map<String, String> = emptyMap()
) {
    /**
     * Declared in the body, so it is left out of equals, hashCode, toString and copy.
     */
    var dirty = false
}
