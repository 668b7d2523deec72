package app.ui

/**
 * Holds one flag built by LazyFactory2 from a factory returning false.
 */
object FeatureFlags9 {

    @JvmField
    val flag = LazyFactory2 { false }
}
