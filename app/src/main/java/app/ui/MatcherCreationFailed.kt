/*
 * Exception carrying a message, thrown when building a matcher fails.
 */
package app.ui

data class MatcherCreationFailed(override val message: String) : FuzzyMatchException()
