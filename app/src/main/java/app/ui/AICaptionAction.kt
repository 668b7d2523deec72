/*
 * Holds an optional retry click callback, which is null when none is given.
 */
package app.ui

data class AICaptionAction(
    val onAICaptionRetryClick: (() -> Unit)? = null,
)
