/*
 * Turns cut-panel events into a cloned music model with start and end times, hands it to the
 * controller, and logs the action. All state lives on the controller. previewSwitchState is the
 * chosen start in milliseconds, set by onSeek. cutDuration, maxCutDuration and shootDurationLimit
 * bound the clip length. editParams carries the logging values. The two confirm paths, onCutStart
 * and onClipsChanged, first stop playback, then clone, fill the times, call onMusicSelected and
 * then resetCutState; onCutFinish resets state and stops playback.
 */
package app.ui

import com.ss.android.ugc.aweme.choosemusic.cutpanel.CutMusicPanel
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.music.service.IMusicService

class CutMusicListener(val controller: CutMusicController) : CutMusicCallback {

    override fun onCutStart() {
        val m = controller.currentMusic
        if (m != null) {
            controller.cutMusicPlayer?.stop()
            // Works on a clone, so setting times here does not change controller.currentMusic
            // itself.
            val musicModel = m.clone()
            musicModel.musicStartFromCut = controller.previewSwitchState
            musicModel.musicStart = controller.previewSwitchState
            // The clip length is cutDuration, capped by maxCutDuration when that is positive and
            // by shootDurationLimit otherwise. For example, start 5000, cutDuration 30000,
            // maxCutDuration 0 and shootDurationLimit 15000 give an end of 20000.
            if (MusicLoopHelper.isRepeatEnabled() && controller.cutDuration > 0) {
                val clipEnd = controller.previewSwitchState + (if (controller.maxCutDuration > 0) minOf(controller.cutDuration, controller.maxCutDuration) else minOf(controller.cutDuration, controller.shootDurationLimit))
                musicModel.musicEndFromCut = clipEnd
                musicModel.musicEndTime = controller.previewSwitchState + (if (controller.maxCutDuration > 0) minOf(controller.cutDuration, controller.maxCutDuration) else minOf(controller.cutDuration, controller.shootDurationLimit))
            } else {
                // Without repeat, the full file duration stands in for cutDuration. With duration
                // 60000, maxCutDuration 30000 and start 10000, the end is 40000.
                val musicDuration = getDurationOf(controller.currentPath).toInt()
                musicModel.musicEndFromCut = controller.previewSwitchState + (if (controller.maxCutDuration > 0) minOf(musicDuration, controller.maxCutDuration) else minOf(musicDuration, controller.shootDurationLimit))
            }
            // The edit origin is copied only when the start was moved away from zero.
            if (controller.previewSwitchState != 0) {
                musicModel.editFrom = controller.editParams.musicEditFrom
            }
            controller.onMusicSelected(musicModel, controller.cutViewModel?.cutInfoLiveData?.value)
            controller.resetCutState()
        }

        // This block reads controller.currentMusic again, after onMusicSelected and resetCutState
        // have already run.
        if (controller.currentMusic?.fullSongDetail != null) {
            val fullSongDetail = controller.currentMusic?.fullSongDetail
            if (fullSongDetail?.fullSongUrl != null) {
                val iService = ServiceManager.get().getService(IMusicService::class.java)
                if (iService.isFullSongEnabled() || iService.isFullSongCutEnabled()) {
                    controller.editParams.shouldReportUsedFullSong = true
                    // previewStartTime is multiplied by 1000 so it can be compared with
                    // previewSwitchState. The window runs from s to s plus clipShootDuration.
                    val s = controller.currentMusic?.let { (it.previewStartTime * 1000).toInt() } ?: 0
                    val e = s + (controller.currentMusic?.clipShootDuration ?: 0)
                    // The flag is 1 when the cut starts before the window or ends after it. With s
                    // 10000 and e 25000, a start of 8000 gives 1, while start 12000 with
                    // cutDuration 10000 ends at 22000 and gives 0.
                    if (controller.previewSwitchState < s || controller.previewSwitchState + controller.cutDuration > e) {
                        controller.editParams.usedFullSong = 1
                    } else {
                        controller.editParams.usedFullSong = 0
                    }
                }
            }
        }

        val isMainEntrance = controller.cutPanel is CutMusicPanel
        // The last argument is the time spent since startTimeMillis.
        CutMarkerManager.logCutConfirm(controller.editParams, controller.fallbackDuration, controller.cutDuration, 1f, true, false, System.currentTimeMillis() - controller.startTimeMillis)
        // Marks that a cut was confirmed; onCutFinish checks this flag.
        controller.isPanelShown = true
    }

    override fun onCutFinish() {
        controller.resetCutState()
        controller.cutMusicPlayer?.stop()
        controller.isPanelLoaded = false
        // If no cut was confirmed, the trim-point recommendation flag on the current music is
        // cleared.
        if (!controller.isPanelShown) {
            controller.currentMusic?.trimPointRecommended = false
        }
        // Logs with a copy, so the shared editParams keeps its own isSmartExtend and
        // stitchedClipId. The stitched id joins the merged music ids with commas, or is empty when
        // there is no merged list.
        CutMarkerManager.logCutExit(controller.editParams.copy(isSmartExtend = true, stitchedClipId = controller.currentMusic?.mergedMusicList?.joinToString(",") { it.musicId } ?: ""), controller.fallbackDuration)
    }

    override fun onClipsChanged(distributions: List<CutMultiMusicAudioData>) {
        controller.cutMusicPlayer?.stop()
        // The player is stopped even when there is no current music, before the early return.
        val m = controller.currentMusic ?: return
        val musicModel = m.clone()
        // The first distribution sets the main music's range. With an empty list, the clone keeps
        // its original times.
        distributions.firstOrNull()?.let { first ->
            musicModel.musicStartFromCut = first.clipStart.toInt()
            musicModel.musicStart = first.clipStart.toInt()
            musicModel.musicEndFromCut = first.clipEnd.toInt()
        }
        if (controller.previewSwitchState != 0) {
            musicModel.editFrom = controller.editParams.musicEditFrom
        }
        // Clip 0 belongs to the main music, the following clips to the smart-extend parts
        musicModel.smartExtendMusicList = m.smartExtendMusicList?.mapIndexedNotNull { idx, model ->
            distributions.getOrNull(idx + 1)?.let { d ->
                model.musicStartFromCut = d.clipStart.toInt()
                model.musicStart = d.clipStart.toInt()
                model.musicEndFromCut = d.clipEnd.toInt()
                model
            }
        }
        controller.onMusicSelected(musicModel, controller.cutViewModel?.cutInfoLiveData?.value)
        controller.resetCutState()
        val mobData = controller.editParams.copy(isSmartExtend = true, stitchedClipId = m.mergedMusicList?.joinToString(",") { it.musicId } ?: "")
        val isMainEntrance = controller.cutPanel is CutMusicPanel
        CutMarkerManager.logCutConfirm(mobData, controller.fallbackDuration, controller.cutDuration, 1f, true, false, System.currentTimeMillis() - controller.startTimeMillis)
    }

    override fun onDragStart() {

    }

    /**
     * Maps a 0..1 fraction onto fallbackDuration, for example 0.25 × 60000 = 15000 ms.
     */
    override fun progressToMs(progress: Float): Int {
        return (progress * controller.fallbackDuration).toInt()
    }

    override fun onSeek(progress: Float) {
        val p = (progress * controller.fallbackDuration).toInt()
        // The direction is measured against the previous start; an equal position counts as
        // "left".
        val from = if (p > controller.previewSwitchState) "right" else "left"
        controller.previewSwitchState = p
        controller.cutMusicPlayer?.apply {
            // Elapsed play time is reset before seeking to the new start.
            playState?.elapsed = 0
            seekTo(p)
        }
        CutMarkerManager.logCutSlide(controller.editParams, controller.fallbackDuration, controller.previewSwitchState, from)
    }

    override fun onProgress(progress: Long) {

    }
}
