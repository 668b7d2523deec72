/*
 * Computes the mirror switch once on first check, then returns the cached Boolean.
 */
package app.ui

object MirrorFeatureGate {
    val flag = lazy { resolveMirrorMaster() }

    fun isEnabled(): Boolean = flag.value
}
