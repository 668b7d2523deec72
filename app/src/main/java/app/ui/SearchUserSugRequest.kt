/*
 * Describes a request for user suggestions, such as mention candidates, matching a keyword.
 */
package app.ui

data class SearchUserSugRequest(
    val mentionType: Long,
    val awemeID: Long?,
    val keyword: String,
    val source: String,
    val count: Long,
    val uidFilterList: List<String>?,
    val isNonPersonalizedSearch: Int?,
) {

    /**
     * Leaves awemeID null and fixes count at 20.
     */
    constructor(
        mentionType: Long,
        keyword: String,
        source: String,
        uidFilterList: List<String>?,
        isNonPersonalizedSearch: Int?,
    ) : this(mentionType, null, keyword, source, 20L, uidFilterList, isNonPersonalizedSearch)
}
