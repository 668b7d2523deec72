/*
 * Caches FlowerUtils.isPhotoPreviewEnabled() once; isEnabled returns that stored result
 * afterwards.
 */
package app.ui

object PhotoPreviewFlag {
    private val enabledLazy by lazy {
        FlowerUtils.isPhotoPreviewEnabled()
    }

    @JvmStatic
    fun isEnabled(): Boolean {
        return enabledLazy
    }
}
