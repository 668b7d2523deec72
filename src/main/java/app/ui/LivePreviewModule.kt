/*
 * Sets up the go-live preview page module. It builds PreviewParams from the three maps, names four
 * bridge task classes for the page, and returns DataCenterCache as its config. Page start, reset
 * and stop do nothing.
 */
package app.ui

import android.content.Context

class LivePreviewModule : PcsPageModule {
    override fun createSession(javaClass: Map<*, *>, keyWord: Map<*, *>, typeName: Map<*, *>, context: Context): PreviewParams? {
        // Both sides are the same literal, so this check never returns null.
        if ("live_pcs_go_live_preview" != "live_pcs_go_live_preview") return null
        return PreviewParams(javaClass, keyWord, typeName)
    }

    override fun onPageStart() {
    }

    override fun onPageReset() {
    }

    override fun onPageStop() {

    }

    override fun getRouter(): AnchorServicePlusFeature {
        return AnchorServicePlusFeature.GO_LIVE_PREVIEW
    }

    override fun getViewModelClasses(): List<Class<out BaseBridgeMethod2<*, *>>> = arrayListOf(
        PreviewGiftTask::class.java,
        DataCacheFetchHandler::class.java,
        PreviewAssetTask::class.java,
        PreviewStyleTask::class.java
    )

    override fun getConfig(): DataCenterCache {
        return DataCenterCache
    }
}
