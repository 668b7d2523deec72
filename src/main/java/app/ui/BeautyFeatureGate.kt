/*
 * Computes a beauty level once; the feature counts as on only at level 1.
 */
package app.ui

object BeautyFeatureGate {
    val flag = lazy {
        resolveBeautyLevel()
    }

    val isEnabled: Boolean get() = flag.value == 1
}
