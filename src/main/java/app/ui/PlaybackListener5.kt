/*
 * Receives playback callbacks for a MusicStreamPlayback. Only onFinished acts: it logs the
 * finished URL next to the creative model's musicPath and path, then posts work built from the
 * component and URL to the main thread. Every other callback is empty.
 */
package app.ui

import kotlin.jvm.internal.AwS173S1100000_32

class PlaybackListener5(
    val musicComponent: MusicStreamPlayback
) : NameHolder() {

    override final fun onSpeed(musicPath: String, speedKbps: Float) {}

    override final fun onFinished(musicPath: String) {
        musicComponent.logInfo(
            "onFinished : url: $musicPath, musicPath: ${musicComponent.shortVideoContext.creativeModel.musicBuzModel.musicPath}, path: ${musicComponent.shortVideoContext.creativeModel.musicBuzModel.path}"
        )
        MainThreadUtils3.runOnMainThread(AwS173S1100000_32(musicComponent, musicPath, 3))
    }

    override final fun onError(musicPath: String, errorType: Int, httpCode: Int, errorMessage: String) {}

    override final fun onStart(musicPath: String) {}

    override final fun onPrepared(musicPath: String, cacheProgress: Boolean) {}

    override final fun onProgress(
        musicPath: String,
        current: Int,
        total: Int,
        cacheProgress: Float,
        cacheSize: String
    ) {}
}
