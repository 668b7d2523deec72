/*
 * Bundles search-history callbacks; each defaults to a no-op, so overriding is optional.
 */
package app.ui

data class EditEffectSearchHistoryActions(
    val clickSearch: (EditEffectSearchHistoryItem, Int) -> Unit = { _, _ -> },
    val deleteAll: () -> Unit = {},
)
