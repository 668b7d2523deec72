package app.ui

/**
 * The initializer returns null, so the value is always null once accessed.
 */
object StickerConstants {

    // Created on first access
    @JvmField
    val sharedValue: Lazy<Any?> = lazy { null }
}
