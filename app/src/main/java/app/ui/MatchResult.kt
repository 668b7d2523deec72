/*
 * Reports whether a match occurred, together with the list of hit strings.
 */
package app.ui

data class MatchResult(
        val matched: Boolean,
        val hits: List<String>
)
