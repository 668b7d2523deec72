/*
 * Pairs the productCardBtm and atcBtm strings that FeedItem carries as btmInfo.
 */
package app.ui

data class RecommendBtmInfo(
    val productCardBtm: String,
    val atcBtm: String
)
