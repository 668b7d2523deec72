/*
 * Bundles the suggestion list callbacks for searching and item tracking.
 */
package app.ui

data class EditEffectSearchSugActions(
    val search: (String) -> Unit,
    val mobSugItemEvent: (EditEffectSearchSugMobParam) -> Unit
)
