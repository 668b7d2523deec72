/*
 * Bundles three untyped collaborators into one immutable value whose equality compares all three.
 */
package app.ui

internal data class AutoPlayBean(
    val manager: Any,
    val containerStatusProvider: Any,
    val playVideoObserver: Any,
)
