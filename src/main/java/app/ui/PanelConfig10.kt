/*
 * Exposes one Carousel10PanelConfig instance that is created lazily, on first access, and then
 * shared.
 */
package app.ui

object PanelConfig10 {

    @JvmField
    val configLazy =
        lazy { Carousel10PanelConfig() }
}
