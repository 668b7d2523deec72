/*
 * Groups the editor tab top bar's back and click callbacks into one value.
 */
package app.ui

data class EditorTabTopBarAction(
    val back: () -> Unit,
    val onEditClick: () -> Unit,
    val onCreateTemplateClick: () -> Unit,
    val onTemplateSearchIconClick: () -> Unit,
    val onTemplateSearchBarClick: () -> Unit,
)
