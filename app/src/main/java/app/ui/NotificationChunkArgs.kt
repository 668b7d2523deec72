/*
 * Holds arguments for a notification chunk; @JvmOverloads lets Java callers omit group, which then
 * defaults to 210.
 */
package app.ui

data class NotificationChunkArgs @JvmOverloads constructor(
    val group: Int = 210,
    val isDetailedPage: Boolean,
    val headerTitleText: String,
    val headerMoreText: String,
    val btmPageId: String?,
    val itemBtmPrefix: String?,
    val ttShopWithMultiPicStyle: Boolean,
    val extras: Map<String, String>?
)
