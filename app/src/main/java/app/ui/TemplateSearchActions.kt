/*
 * Groups four callbacks: going back, tapping the edit text, searching and typing input.
 */
package app.ui

data class TemplateSearchActions(
    val back: () -> Unit,
    val clickEditText: () -> Unit,
    val clickSearch: (inputText: String) -> Unit,
    val input: (inputText: String) -> Unit
)
