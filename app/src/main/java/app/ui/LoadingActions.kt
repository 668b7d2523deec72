/*
 * Carries one no-argument callback, onRetry, as this data class's only field.
 */
package app.ui

data class LoadingActions(
        val onRetry: () -> Unit
)
