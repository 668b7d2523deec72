/*
 * Mutable holder of ad fields; all default to null, viewTime to zero.
 */
package app.ui

data class CommerceInfoFromAweme(
    var creativeId: String? = null,
    var adId: String? = null,
    var itemId: String? = null,
    var advId: String? = null,
    var desc: String? = null,
    var viewTime: Long = 0,
    var coverUrl: String? = null
)
