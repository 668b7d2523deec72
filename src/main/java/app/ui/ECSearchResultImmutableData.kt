/*
 * Holds the values a search result page is built from. Every field has a default, so callers can
 * pass only the fields they have.
 */
package app.ui

data class ECSearchResultImmutableData(
    val isFromComment: String? = null,
    val isFromVideo: String? = null,
    val enterProductId: String? = null,
    val sourceProductId: String? = null,
    val clickRecomSearchEntrance: String? = null,
    val blankPageEnterFrom: String? = null,
    val blankPageEnterMethod: String? = null,
    val deepLinkEcParams: DeepLinkEcParams? = DeepLinkEcParams(null, null, null, null, null),
    val pageType: String? = null,
    val currentTab: String? = null,
    val pageIndex: Int? = null,
    val enterGroupId: String? = null,
    val productPanelType: String? = null,

    val lastSearchQueryData: String? = null,
    val currentTabList: List<String>? = null,
)
