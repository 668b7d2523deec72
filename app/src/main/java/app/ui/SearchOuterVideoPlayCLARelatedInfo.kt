/*
 * Bundles caption visibility, search parameters and entry source for one caption-play report.
 */
package app.ui

data class SearchOuterVideoPlayCLARelatedInfo(
    val captionDisplayed: Boolean,
    val searchCommonParam: SearchCLACommonParams,
    val enterFrom: String
)
