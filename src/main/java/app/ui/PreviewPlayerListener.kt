/*
 * Passes engine callbacks on to an OnThisDayBasePlayerScene. Only render start, prepared and error
 * do any work; every other callback is empty. Render start and prepared are posted through
 * MainThreadRunner instead of running inline, so the scene hides the cover or sizes the video and
 * reports status 0 there. An error is logged, and for local media it is also reported with the
 * file's MIME type. prepareIfNeeded registers one instance each time it prepares the engine.
 */
package app.ui

import android.view.Surface

import com.ss.texturerender.VideoSurface
import com.ss.ttvideoengine.TTVideoEngine

import player.PlayerError

class PreviewPlayerListener(val scene: OnThisDayBasePlayerScene) : PlayerEventListener {

    override fun onRenderStart(engine: TTVideoEngine?) {
        MainThreadRunner.post {
            // In the video scene, this hides the cover image.
            scene.onVideoRendered()
        }
    }

    override fun onPlaybackStateChanged(engine: TTVideoEngine?, state: Int) {}

    override fun onPrepare(engine: TTVideoEngine?) {}

    override fun onCompletion(engine: TTVideoEngine?) {}

    override fun onStreamInfo(type: Int, info: StreamInfo?) {}

    /**
     * Returns 0 and does nothing with the surfaces.
     */
    override fun onSurfaceChanged(engine: TTVideoEngine?, videoSurface: VideoSurface?, surface: Surface?): Int = 0

    override fun onStart(engine: TTVideoEngine?) {}

    override fun onVideoSizeChanged(engine: TTVideoEngine?, width: Int, height: Int) {}

    override fun onLoadStateChanged(engine: TTVideoEngine?, state: Int) {}

    override fun onPrepared(engine: TTVideoEngine?) {
        Logger.info(PreviewPlayerLog.TAG, "$engine onPrepared url: ${engine?.LLI()}")
        MainThreadRunner.post {
            // In the video scene, this sizes the view and sends the status 0 load report.
            scene.onEnginePrepared(engine)
        }
    }

    override fun onPause(engine: TTVideoEngine?) {}

    override fun onBufferingUpdate(engine: TTVideoEngine?, percent: Int) {}

    override fun onStreamChanged(engine: TTVideoEngine?, type: Int) {}

    override fun onError(error: PlayerError?) {
        Logger.error(PreviewPlayerLog.TAG, "engine error $error")

        // Errors for remote media are only written to the log. This method reports no load status,
        // so a failed load reaches the event only through the status 2 sent from onDestroyView.
        scene.forwardMedia?.localMedia?.let { localMedia ->
            PublishLogger.logError("local_video_player_error", "${error?.code}: ${error?.message}",
                    ListUtils.asList(arrayOf(localMedia.mimeType)))
        }
    }

    override fun onStop(engine: TTVideoEngine?) {}

    override fun onVideoStatusException(status: Int) {}

    override fun onQualityChanged(quality: Int) {}

    override fun onInfo(what: Int, extra: Int) {}

    override fun onResolutionChanged(width: Int, height: Int) {}

    override fun onMetrics(metrics: Map<*, *>?) {}

    override fun onAudioStateChanged(engine: TTVideoEngine?, state: Int) {}

    override fun onPlaybackReport(engine: TTVideoEngine?, type: Int, start: Long, end: Long, info: Map<*, *>?) {}

    override fun onCommandResult(engine: TTVideoEngine?, command: Int, result: MusicPlaybackCommand?) {}

    override fun onEvent(type: Int, info: Map<*, *>?) {}

    override fun onWarning(error: PlayerError?, errorStr: String?) {}

    override fun onReadyForDisplay(engine: TTVideoEngine?) {}

    override fun onStreamSwitch(type: Int, from: Int, to: Int) {}

    override fun onBufferingEnd(code: Int) {}

    override fun onRelease(engine: TTVideoEngine?) {}
}
