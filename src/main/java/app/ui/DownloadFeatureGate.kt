/*
 * Computes the download switch once on first check, then returns the cached Boolean.
 */
package app.ui

object DownloadFeatureGate {
    val flag = lazy { resolveDownloadMaster() }

    fun isEnabled(): Boolean = flag.value
}
