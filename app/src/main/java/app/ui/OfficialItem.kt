/*
 * Immutable record of cover and template strings, none nullable.
 */
package app.ui

data class OfficialItem(
    val coverId: String,
    val coverUrl: String,
    val templateUrl: String,
    val templateScenes: String
)
