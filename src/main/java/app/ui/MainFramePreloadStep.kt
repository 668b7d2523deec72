/*
 * Preloads the main frame for each schema that has a clientKey and whose matching meta has no
 * package config. It does this only when mainFramePreloadEnable is on in MinisPerfConfigSettings.
 */
package app.ui

import com.ss.android.ugc.aweme.minis.settings.MinisPerfConfigSettings

class MainFramePreloadStep : PreloadTask {

    override suspend fun run(preloadData: MinisPreloadData) {
        val schemaList = preloadData.schemaList
        val metaList = preloadData.metaList
        val mainFramePreloadEnable = MinisPerfConfigSettings.getConfig().mainFramePreloadEnable
        AppbrandContext.dLog {
            "preloadMainFrameByScene, value:${MinisPerfConfigSettings.getConfig()}"
        }
        if (mainFramePreloadEnable) {
            schemaList?.forEach {
                val meta = metaList?.firstOrNull { data -> it.clientKey == data.clientKey }
                // This is true when no meta matches the clientKey, or when packageConfig is null
                // or empty. Such a schema is first marked pending and then preloaded.
                val taskClient = meta?.packageConfig.isNullOrEmpty()
                if (taskClient && it.clientKey != null) {
                    MainFramePreloader.markPending(it)
                    MainFramePreloader.preloadMainFrame(it)
                }
            }
        }
    }
}
