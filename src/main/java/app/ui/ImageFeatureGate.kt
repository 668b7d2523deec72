/*
 * Computes an image level once and converts it with toInt on each read.
 */
package app.ui

object ImageFeatureGate {
    val flag = lazy {
        resolveImageLevel()
    }

    val level: Int get() = flag.value.toInt()
}
