/*
 * Computes the export switch once on first check, then returns the cached Boolean.
 */
package app.ui

object ExportFeatureGate {
    val flag = lazy { resolveExportMaster() }

    fun isEnabled(): Boolean = flag.value
}
