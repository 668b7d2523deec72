/*
 * Computes the dialog switch once on first check, then returns the cached Boolean.
 */
package app.ui

object DialogFeatureGate {
    val flag = lazy {
        resolveDialogMaster()
    }

    fun isEnabled(): Boolean = flag.value
}
