/*
 * Routes one player action to play, skip or pause handling on the karaoke view model. Owners drive
 * the player directly, while other users act through repository calls when they may manage the
 * queue. Owner paths keep one order: track the event, change the player, refresh the playing song,
 * send a KaraokeCommand, then dispatch pending songs. Any Throwable becomes a PlayerErrorEvent,
 * and the finally block always removes the action's request id from the interceptor.
 */
package app.ui

import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel

suspend fun handlePlayerAction(action: PlayModeAction, model: KaraokeViewModel) {
    // The catch takes every Throwable, so the end call after the try runs both on success and
    // after a caught failure.
    TraceSection.begin("KaraokeViewModel@e9e0.handlePlayerAction\$2")
    try {
            when (action.mode) {
            // 点播
            KaraokeAction.PLAY -> {
                if (model.karaokeRepo.isOwner) { // 自有歌房
                    // This is read before playAt for tracking and the one-time headset and lyrics
                    // check, then read again after updatePlayingSong so the command carries the
                    // song current at that point.
                    var nextSong = model.getKaraokePlayer().currentSong
                    nextSong?.let {
                        // 埋点
                        KaraokeTracker.trackEvent(
                            PlayerReportEvent.PLAY,
                            it.songId,
                            model.liveContext.getRoomId(),
                            model.isLiving()
                        )
                        // The flag is cleared first, so the check runs once until something sets
                        // hasSongList again.
                        if (model.hasSongList) {
                            model.hasSongList = false
                            model.checkHeadsetAndLyrics(it)
                        }
                    }
                    model.getKaraokePlayer().playAt(model.getKaraokePlayer().currentIndex, false)
                    model.updatePlayingSong()
                    nextSong = model.getKaraokePlayer().currentSong
                    nextSong?.let { model.sendEvent(KaraokeCommand(KaraokeAction.PLAY, it.songId)) }
                    model.dispatchPendingSong()
                    model.refreshControlState()
                } else {
                    // With &&, checkRequestInterval runs only when canManageQueue is true; for a
                    // non-owner, PLAY finishes the current song.
                    val assSong = model.karaokeRepo.canManageQueue && model.checkRequestInterval()
                    if (assSong) {
                        model.getKaraokePlayer().currentSong?.let { model.karaokeRepo.finishSong(it) }
                    }
                }
            }
            // 切歌
            KaraokeAction.NEXT, KaraokeAction.NEXT_AUTO -> {
                Logger20.log("KaraokeViewModel", "on Player-Next")
                val hasSong = model.getKaraokePlayer().currentSong
                var changed = false
                hasSong?.let {
                    Logger20.log("KaraokeViewModel", "on Player-Next hasSong:" + it.queueInfo)
                    // Only a manual NEXT is tracked as a dialog confirm and stops the owner's
                    // song; NEXT_AUTO goes straight to the replacement.
                    if (action.mode == KaraokeAction.NEXT) {
                        // 埋点，切歌确认
                        KaraokeTracker.trackEvent(
                            PlayerReportEvent.NEXT_DIALOG_CONFIRM,
                            it.songId,
                            model.liveContext.getRoomId(),
                            model.isLiving()
                        )
                        if (model.karaokeRepo.isOwner) {
                            model.stopCurrentSong()
                        }
                    }
                    Logger20.log("KaraokeViewModel", "on Player-Next2")
                    // Index 1 is the song after the current one; with fewer than two songs
                    // elementAt throws, and the catch reports PlayerErrorEvent.
                    val nextSong = model.getKaraokePlayer().getSongs().elementAt(1)
                    changed = model.karaokeRepo.replaceSong(it, nextSong)
                    if (changed) {
                        // The old song id leaves the pending set only when the replace succeeded.
                        KaraokeStateNotifier.pendingSongs.remove(it.songId)
                    }
                    Logger20.log("KaraokeViewModel", "on Player-Next3")
                    // NEXT is sent even for NEXT_AUTO and even when the replace failed.
                    model.sendEvent(KaraokeCommand(KaraokeAction.NEXT, it.songId))
                    if (changed && !model.interactService.isRefreshBlocked()) {
                        model.hasSongList = false
                        // A null result skips only the list update; the playing song, pending
                        // dispatch and controls are still refreshed.
                        val pair = model.karaokeRepo.getSongState(-999L)
                        if (pair != null) {
                            pair.songs.isEmpty()
                            model.updateSongList(pair.songs, true)
                        }
                        model.updatePlayingSong()
                        model.dispatchPendingSong()
                        model.refreshControlState()
                    }
                }
                // no song or the switch failed
                if (!changed) {
                    model.sendEvent(NoNextSongEvent)
                }
            }
            // 暂停
            KaraokeAction.PAUSE -> {
                if (model.karaokeRepo.isOwner) { // 自有歌房
                    var currentSong = model.getKaraokePlayer().currentSong
                    currentSong?.let {
                        // 埋点
                        KaraokeTracker.trackEvent(
                            PlayerReportEvent.PAUSE,
                            it.songId,
                            model.liveContext.getRoomId(),
                            model.isLiving()
                        )
                    }
                    // Reset comes before updatePlayingSong, so the command below carries the song
                    // current after the reset, or -1L if none.
                    model.getKaraokePlayer().resetSong()
                    KaraokeStateNotifier.notify(
                        model.isLiving(),
                        model.isLyricEnabled()
                    )
                    model.updatePlayingSong()
                    currentSong = model.getKaraokePlayer().currentSong
                    model.sendEvent(KaraokeCommand(action.mode, currentSong?.songId ?: -1L))
                    model.dispatchPendingSong()
                } else {
                    // For non-owners, PAUSE removes the current song from the queue under the same
                    // permission and interval checks as PLAY.
                    val deleteSong = model.karaokeRepo.canManageQueue && model.checkRequestInterval()
                    if (deleteSong) {
                        model.getKaraokePlayer().currentSong?.let {
                            model.karaokeRepo.removeSongFromQueue(
                                it
                            )
                        }
                    }
                }
            }
            else -> {}
        }
    } catch (e: Throwable) {
            Logger20.log("KaraokeViewModel", "Player::onException")
            model.sendEvent(PlayerErrorEvent(action.mode))
    } finally {
            Logger20.log("KaraokeViewModel", "RemoveInterceptRecord: " + action.requestId())
            // This runs on success and on failure, so the interceptor record for this request id
            // does not outlive the action.
            model.requestInterceptor.remove(action.requestId())
    }

    TraceSection.end("KaraokeViewModel@e9e0.handlePlayerAction\$2")
}
