/*
 * Carries the search arguments and an optional typed business payload for one online card request.
 */
package app.ui

data class RequestParam<BIZ_REQUEST_PARAM : Top1OnlineCardOriginData?>(
    val opType: Int,
    val streamParam: String,
    val keyword: String,
    val bizRequestParam: BIZ_REQUEST_PARAM?,
    val enableTakoEntrance: Int?,
    val searchId: String? = null
)
