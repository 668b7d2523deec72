/*
 * Holds one retry callback that receives a String argument.
 */
package app.ui

data class TemplateAutoCutAIAction(
    val onRetryClicked: (String) -> Unit
)
