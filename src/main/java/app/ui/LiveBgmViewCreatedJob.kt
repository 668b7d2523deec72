/*
 * Sends PlaylistInitAction to the song list view model's channel, between begin and end trace
 * markers.
 */
package app.ui

import com.bytedance.android.live.effect.music.LiveBGMFragment

private suspend fun LiveBgmViewCreatedJob(instance: LiveBGMFragment) {
            TraceLogger.begin("LiveBGMFragment@9bf2.onViewCreated\$1")
            // A null view model throws NullPointerException here, so the end marker is skipped.
            instance.getSongListViewModel()!!.channel.send(PlaylistInitAction)
            TraceLogger.end("LiveBGMFragment@9bf2.onViewCreated\$1")
}
