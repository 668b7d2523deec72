/*
 * Helper whose suspending download hands the aweme and URL to the given stripper, between begin
 * and end trace markers.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

class ReplaceDownloadHelper {

    suspend fun download(aweme: Aweme, musicStripper: MusicStripper, url: String) {
        TraceLogger.begin("ReplaceDownloadHelper@3470.download$1")
        musicStripper.downloadStripMusic(aweme, url)
        TraceLogger.end("ReplaceDownloadHelper@3470.download$1")
    }
}
