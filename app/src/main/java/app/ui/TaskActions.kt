/*
 * Carries one no-argument callback, onTaskIconClicked, as this data class's only field.
 */
package app.ui

data class TaskActions(
        val onTaskIconClicked: () -> Unit
)
