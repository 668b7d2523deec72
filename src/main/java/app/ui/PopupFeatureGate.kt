/*
 * Computes the popup switch once on first check, then returns the cached Boolean.
 */
package app.ui

object PopupFeatureGate {
    val flag = lazy { resolvePopupMaster() }

    fun isEnabled(): Boolean = flag.value
}
