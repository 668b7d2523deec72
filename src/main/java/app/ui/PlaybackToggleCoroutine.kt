package app.ui

import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel
import kotlin.jvm.internal.AFwS221S0000000_3

suspend fun playbackToggleCoroutine(model:KaraokeViewModel, it: MessageAction) {
    TraceSection.begin("KaraokeViewModel@e9e0.handleAction\$1\$1\$4")
    if (model.karaokeRepo.isOwner) {
        TraceSection.end("KaraokeViewModel@e9e0.handleAction\$1\$1\$4")
        return
    }
    val it2 = it as TimedToggleAction
    model.karaokePlayer.paused = !it2.enabled
    model.karaokePlayer.playing = it2.enabled
    val karaokeSong = model.karaokePlayer.currentSong
    if (it2.enabled) {
            val ky = -1L
            val song = it2.songId
            val singer = karaokeSong?.singerId?:ky
            model.karaokeRepo.resetAllLists()
        val x=model.karaokeRepo
        x.updateSongField(song, singer, AFwS221S0000000_3.`get$arr$`(122))
        model.sendEvent(KaraokeCommand(KaraokeAction.PLAY, it2.songId))
    } else {
        val ky = -1L
        val song = it2.songId
        val singer = karaokeSong?.singerId?:ky
        model.karaokeRepo.updateSongField(song, singer, AFwS221S0000000_3.`get$arr$`(121))
        model.sendEvent(KaraokeCommand(KaraokeAction.PAUSE, it2.songId))
    }
    model.dispatchPendingSong()
    TraceSection.end("KaraokeViewModel@e9e0.handleAction\$1\$1\$4")
}
