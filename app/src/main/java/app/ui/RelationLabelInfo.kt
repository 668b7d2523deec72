/*
 * Holds four flags that default to false, two optional strings, and two untyped label values,
 * original and refactored, which are both null by default.
 */
package app.ui

data class RelationLabelInfo(
    val textInfoChanged: Boolean = false,
    val avatarInfoChanged: Boolean = false,
    val recType: String? = null,
    val hasMutualStruct: Boolean = false,
    val hasExternalRecommendReasonStruct: Boolean = false,
    val originalLabel: Any? = null,
    val refactoredLabel: Any? = null,
    val newLabelBranchInfo: String? = null,
)
