package app.ui

import android.app.Activity
import com.ss.android.ugc.aweme.minis.common.SchemaParserData
import com.ss.android.ugc.aweme.minis.model.MinisPkgConfig
import com.ss.android.ugc.aweme.minis.page.main.fragment.MiniGameFragment
import com.ss.android.ugc.aweme.minis.settings.MinisTtmgConfigSettings

suspend fun MiniGameFragment.bindNativeGameCoroutine(schemaData: SchemaParserData?) {
    // Every return path must call end with the same label passed to begin.
    TraceLogger.begin("MiniGameFragment@6eb9.bindNativeGameViewModel$1$4")
    val activityContext: Activity? = this.getHostActivity()
    if (activityContext == null) {
        TraceLogger.end("MiniGameFragment@6eb9.bindNativeGameViewModel$1$4")
        return
    }
    val clientKey = schemaData?.clientKey ?: ""
    val gameMeta: MinisPkgConfig? = this.pkgConfig
    // Treated as a preload while the fragment is still in LOAD_START.
    val isPreload = this.loadState == LoadState.LOAD_START
    val isOldDownloader = !MinisTtmgConfigSettings.getConfig().minisDownloaderNew
    // The old downloader needs no package check here
    val isGameInstalled = if (isOldDownloader) {
        true
    } else {
        // Under the new downloader, a missing package config counts as not installed and reports
        // error 1009.
        if (gameMeta == null) {
            false
        } else {
            // Suspends while the package check runs on the default dispatcher.
            CoroutineLauncher.runOn(
                CoroutineDispatchers.defaultDispatcher,
                NativeRemoteDebugPkgCheck(activityContext, schemaData, gameMeta, clientKey, null, isPreload)
            ) as Boolean
        }
    }
    if (isGameInstalled) {
        this.notifyOnGameReady(this.getPkgName())
    } else {
        this.reportError(ErrorCode.ERROR_NATIVE_DOWNLAOD_FAILED, 1009, null)
    }
    TraceLogger.end("MiniGameFragment@6eb9.bindNativeGameViewModel$1$4")
    return
}
