/*
 * Receives the capsule loader's events for one AVMusic request and forwards the outcome to the
 * success and failure lambdas it was given, reporting timing along the way. Times are measured
 * from startMillis. onRetry starts a new stream load with that same start time, so durations
 * reported after a retry include the earlier attempts. onSuccess stores its elapsed time in the
 * shared elapsedRef, which onUrlResolved passes to the music time report.
 */
package app.ui

import android.content.Context
import android.util.Pair
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.music.service.IMusicExternalService

class MusicCapsuleCallback2(
    val onSuccessCallback: (String) -> Unit,
    val music: AVMusic,
    val autoMusicLoader: StaticImageAutoMusicLoader,
    val startMillis: Long,
    val elapsedRef: ElapsedTime,
    val onFailureCallback: (Int, String) -> Unit,
    val context: Context,
) : MusicCapsuleListener {
    override fun onUrlResolved(url: String) {
        // If the service or its resolver is absent, musicPath is null and the report is still
        // sent.
        val musicResolver = pluggableSpi(IMusicExternalService::class.java)?.musicPathResolver()
        val musicPath: String? = musicResolver?.resolve(url, music.musicId)
        CapsuleMusicMonitor.reportMusicTime(
            autoMusicLoader.editModel,
            System.currentTimeMillis() - startMillis,
            "stream",
            music,
            musicPath,
            autoMusicLoader.duration,
            elapsedRef.element
        )
    }

    override fun onRetry() {
        ToolsLog.logWithTag(MusicLogger.tag, "MusicStream", "Capsule onRetry")
        // The same callbacks and startMillis are passed on, so the retry's success or failure
        // reaches the original caller.
        StaticImageAutoMusicLoader.loadMusicStream(music, autoMusicLoader, onSuccessCallback, startMillis, onFailureCallback, context)
    }

    override fun onError(errorCode: Int, msg: String) {
        ToolsLog.logWithTag(MusicLogger.tag, "MusicStream", "Capsule load failed: errorCode: $errorCode  msg: $msg")
        onFailureCallback(errorCode, msg)
        // The failure is reported to three monitors after the caller's failure callback has run.
        MusicCapsuleTracker.tracking(music.musicId, false, System.currentTimeMillis() - startMillis, false)
        StaticImageAutoMusicLoader.reportAutoMusicPerformance(startMillis, true, false, true)
        CapsuleMusicMonitor.reportLoadFailed(autoMusicLoader.editModel, errorCode, msg, "stream", music)
    }

    override fun onSuccess(url: String, isSuccessByCache: Boolean) {
        ToolsLog.logWithTag(MusicLogger.tag, "MusicStream", "Capsule load success: isSuccessByCache: $isSuccessByCache  url: $url")
        onSuccessCallback(url)
        val musicId = music.musicId
        val time = autoMusicLoader.duration
        // Pairs the music id with the loader's duration for the capsule tracker.
        MusicCapsuleTracker.musicDurationPair = Pair(musicId, time)
        ToolsLog.info("MusicCapsuleProcessTracker", "setFrameDuration musicId:$musicId, time:$time")
        MusicCapsuleTracker.tracking(music.musicId, true, System.currentTimeMillis() - startMillis, false)
        StaticImageAutoMusicLoader.reportAutoMusicPerformance(startMillis, true, isSuccessByCache, true)
        // Recorded after the trackers have run; onUrlResolved reads this value as its elapsed
        // argument.
        elapsedRef.element = System.currentTimeMillis() - startMillis
    }
}
