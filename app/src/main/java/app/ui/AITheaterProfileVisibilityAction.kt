/*
 * Bundles one callback that takes an Int visibility scope value.
 */
package app.ui

data class AITheaterProfileVisibilityAction(
    val onVisibilityScopeChanged: (Int) -> Unit
)
