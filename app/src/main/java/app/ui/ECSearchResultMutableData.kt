/*
 * Holds five optional strings, each null by default, compared together by data-class equality.
 */
package app.ui

data class ECSearchResultMutableData(
    val fromSearchSubTab: String? = null,
    val sugSessionId: String? = null,
    val fromMiddleBackFromResult: String? = null,
    val groupId: String? = null,
    val lastFromGroupId: String? = null
)
