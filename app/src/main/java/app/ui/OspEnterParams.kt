/*
 * Immutable bundle of tracking data, tokens, source info and request maps; the after-toast flag
 * defaults to false.
 */
package app.ui

data class OspEnterParams(
    val trackParams: Map<String, Any>?,
    val btmToken: String?,
    val chainKey: String?,
    val isFromPdpAddCartAfterToastEntrance: Boolean = false,
    val sourceInfo: String?,
    val requestParams: Map<String, Any>,
    val orderRequestParams: Map<String, Any>?
)
