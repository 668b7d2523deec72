/*
 * Starts a music download by id, passing the scope to the callback, and ends the trace only once
 * awaitClose2 on that scope returns.
 */
package app.ui

import android.content.Context

class MusicDownloadCoroutine(
  private val musicId: String,
  private val context: Context
) {
  suspend operator fun invoke(scope: CoroutineScope2) {
    TraceLogger.begin("AITemplateAssetDownloaderKt@9c5a.downloadMusic${"$"}1")
    MusicServiceHolder.INSTANCE.getMusicService().requestMusic(musicId, AiTemplateMusicDownloadCallback(scope, musicId, context))
    ProducerBuildersKt.awaitClose2(scope) { }
    TraceLogger.end("AITemplateAssetDownloaderKt@9c5a.downloadMusic${"$"}1")
  }
}
