/*
 * Bundles the search box callbacks the UI invokes on user actions.
 */
package app.ui

data class EditEffectSearchBoxActions(
    val back: () -> Unit,
    val clickEditText: () -> Unit,
    val clickSearch: () -> Unit,
    val input: (String) -> Unit,
    val cancel: () -> Unit,
    val resetSugSessionId: () -> Unit
)
