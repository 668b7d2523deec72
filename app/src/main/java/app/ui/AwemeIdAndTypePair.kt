/*
 * Immutable value pairing an aweme id string with its integer type.
 */
package app.ui

data class AwemeIdAndTypePair(
    val awemeId: String,
    val awemeType: Int
)
