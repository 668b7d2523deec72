/*
 * Holds the latest group id and its tag. Both default to empty strings.
 */
package app.ui

data class LatestSearchGidParams(
    val latestGroupId: String = "",
    val latestGroupIdTag: String = ""
)
