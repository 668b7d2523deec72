/*
 * Shared enabled flag, lazily provided banner config, insertion-ordered banner key set.
 */
package app.ui

object BannerRegistry {
    @JvmField
    var enabled = false

    @JvmField
    val lazyConfig = lazy { BannerConfigProvider.provide() }

    @JvmField
    val bannerKeys: MutableSet<String> = LinkedHashSet()
}
