/*
 * Fetches the crop switch once on first check, then returns the cached Boolean.
 */
package app.ui

object CropFeatureGate {
    val flag = lazy { fetchCropMaster() }

    fun isEnabled(): Boolean = flag.value
}
