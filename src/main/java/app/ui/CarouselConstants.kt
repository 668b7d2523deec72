/*
 * Exposes one AmeCarouselConstants instance that is created lazily, on first access, and then
 * shared.
 */
package app.ui

object CarouselConstants {

    @JvmField
    val constantsLazy =
        lazy { AmeCarouselConstants() }
}
