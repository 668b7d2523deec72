/*
 * Computes the camera switch once on first check, then returns the cached Boolean.
 */
package app.ui

object CameraFeatureGate {
    val flag = lazy { resolveCameraMaster() }

    fun isEnabled(): Boolean = flag.value
}
