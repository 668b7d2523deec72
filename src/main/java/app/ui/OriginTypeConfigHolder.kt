/*
 * Supplies the origin types read lazily from local settings, with 9 and 94 used when the setting
 * is null; types is a separate fixed array holding those same two values.
 */
package app.ui

object OriginTypeConfigHolder {
    val lazyTypes = LazyFactoryK.lazy<IntArray> {

        SearchPlatformApi.get().requireService(ILocalSettings::class.java).originTypes ?: intArrayOf(
            9,
            94
        )
    }

    val types = intArrayOf(9, 94)
}
