/*
 * Reads the no-media-permission optimize flag from settings; optimizeFlagLazy caches the first
 * read, while getOptimizeFlag rereads on every call.
 */
package app.ui

object NoMediaPermissionOptimizeHolder {

    val optimizeFlagLazy = lazy { getOptimizeFlag() }

    /**
     * 0 关闭优化，1 或 2 开启优化
     */
    @JvmStatic
    fun getOptimizeFlag(): Int {
        return SettingsManager2.getPrimaryProvider()
            .getInt(31744, 0, "studio_no_media_permission_optimize", true)
    }
}
