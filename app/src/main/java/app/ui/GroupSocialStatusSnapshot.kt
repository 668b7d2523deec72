/*
 * Holds a group's status code and a nullable reported flag.
 */
package app.ui

data class GroupSocialStatusSnapshot(
    val status: Int,
    val reported: Boolean?,
)
