/*
 * Holds an optional survey-shown flag plus related ids, which default to an empty string and an
 * empty list.
 */
package app.ui

data class SearchSatisfactionSurveyExtraData(
    val isSatisfactionSurveyShow: Boolean? = null,
    val relatedAid: String = "",
    val relatedAidList: List<String?> = emptyList()
)
