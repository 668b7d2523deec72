/*
 * Request parameters for a related-videos page: group id, search id, count and offset.
 */
package app.ui

data class RelatedVideosRequestParam(
    val fromGroupId: String = "",
    val searchId: String = "",
    val count: Int = 0,
    val offset: Int = 0,
    val disableEcomContentType: Int? = null,
    val apiControlInfo: String? = null,
)
