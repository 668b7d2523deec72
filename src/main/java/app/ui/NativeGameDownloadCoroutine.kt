/*
 * When the new-downloader setting is on, records the game as just opened on the IO dispatcher;
 * otherwise it only traces.
 */
package app.ui

import com.ss.android.ugc.aweme.minis.settings.MinisTtmgConfigSettings
import kotlinx.coroutines.withContext

suspend fun NativeGameDownloadCoroutine(gameId: String?) {
    TraceLogger.begin("MiniGameFragment@6eb9.onMinisLoadFinish$1$1$1$1")
    if (MinisTtmgConfigSettings.getConfig().minisDownloaderNew) {
        withContext(ioDispatcher) {
            RecordGameOpenCoroutine(gameId)
        }
    }
    TraceLogger.end("MiniGameFragment@6eb9.onMinisLoadFinish$1$1$1$1")
}
