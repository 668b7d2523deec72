package app.ui

import android.view.View

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.music.service.IMusicService

import kotlin.jvm.internal.AFwS270S0000000_32

class MusicTrimCallback(val trimPanel: EditMusicCutScene2) : CutMusicCallback {
    override fun onTrimUpdated() {
        val start = trimPanel.previousMusicStart
        trimPanel.seekPosition = start
        if (trimPanel.cutPanelView != null) {
            trimPanel.cutPanelView!!.updateProgress(
                (start) * 1.0f / trimPanel.maxTrimDuration,
                start.toInt()
            )
        }
        // 更新 soundLoop
        trimPanel.soundLoop = (trimPanel.soundLoopSaved)
        if (trimPanel.hasExtendMusicList()) {
            if (trimPanel.cutPanel != null) {
                trimPanel.cutPanel!!.setSegments(trimPanel.waveSegments)
            }
            trimPanel.updateTrimSegments(trimPanel.waveSegments, true)
        } else {
            // 重置
            trimPanel.panelCallback.reset()
            trimPanel.updateTrimSegments(emptyList(), true)
        }
        ViewUtils5.setVisibility(View.INVISIBLE, trimPanel.rootLayout)

        CutMarkerManager.reportUpdate(
            trimPanel.reportParams.copyWith(
                enterMethod = trimPanel.editCutMusicApi.enterMethod,
                categoryPage = trimPanel.editCutMusicApi.categoryPage,
                hasMultiMusic = trimPanel.hasExtendMusicList(),
                musicIds = MusicBuzModelHelper.getMusicList(trimPanel.editModel.creativeModel.musicBuzModel)
                    .joinToString(",", transform = AFwS270S0000000_32.`get$arr$`(129))
            ),
            null
        )

        // 如果开关状态在变化的 apply 一次循环状态
        if (!trimPanel.needsMusicCut()) return
        if (trimPanel.cutPanelView?.let { trimPanel.trimEnabled != it.isSelected } == true) {
            MusicApplier.applyLoop(
                trimPanel.editModel.creativeModel.musicBuzModel,
                trimPanel.trimEnabled,
                PublishEditUtils2.getMusicLoopCappedDuration(
                    trimPanel.editModel
                )
            )
            trimPanel.panelCallback.onTrimChanged(
                trimPanel.playbackSpeed,
                trimPanel.seekPosition,
                trimPanel.trimEnabled
            )
        }
    }

    override fun onTrimCancel() {
        trimPanel.panelCallback.cancel()
    }

    override fun toProgressPixels(seconds: Float): Int {
        return (trimPanel.maxTrimDuration * seconds).toInt()
    }

    override fun reportTrimConfirm() {
        trimPanel.updateTrimSegments(emptyList(), false)

        trimPanel.run {
            if (editModel.creativeModel.musicBuzModel.fullSongDetail != null &&
                editModel.creativeModel.musicBuzModel.fullSongDetail?.fullSongUrl != null
            ) {
                if (ServiceManager.get().getService(IMusicService::class.java)!!.isFullSongEnabled()
                    || ServiceManager.get().getService(
                        IMusicService::class.java
                    )!!.isFullSongClipEnabled()
                ) {
                    reportParams.fullSongEnabled = true
                    val startTimeWithFull = ((editModel.creativeModel.musicBuzModel.music?.previewStartTime)?.times(1000))?.toInt()?:0
                    val endTimeFull = startTimeWithFull + editModel.creativeModel.musicBuzModel.clipShootDuration
                    reportParams.fullSongCutType =
                        if (editModel.creativeModel.musicBuzModel.musicStartFromCut >= startTimeWithFull
                            && editModel.creativeModel.musicBuzModel.musicStartFromCut + videoDuration <= endTimeFull
                        ) 0 else 1
                }
            }
        }
        trimPanel.run {
            val params = reportParams.copyWith(
                enterMethod = editCutMusicApi.enterMethod,
                categoryPage = editCutMusicApi.categoryPage,
                isFrom = editModel.creativeModel.musicBuzModel.music?.isPgc?:false,
                originId = editModel.creativeModel.musicBuzModel.matchedSongInfo?.id,
                musicOriginLogId = MusicOriginResolver.getMusicLogIdOf(editModel),
                originImpressionId =  editModel.creativeModel.musicBuzModel.logPb?.imprId?:""
            )
            val banMusicShoot = PublishEditUtils2.isBanMusicShoot(
                editModel
            )
            val stayDuration = System.currentTimeMillis() - editModel.creativeModel.musicBuzModel.enterTrimPanelTime
            PublishEditHelper3.getContentSourceType(
                editModel
            )
            PublishEditHelper3.getContentTypeStr(
                editModel
            )
            CutMarkerManager.reportEnter(
                params,
                maxTrimDuration,
                videoDuration,
                playbackSpeed,
                !isPreviewing,
                banMusicShoot,
                stayDuration
            )
        }
    }

    override fun onScrollProgress(seconds: Float) {
        val newPos = (trimPanel.maxTrimDuration * seconds).toInt()
        val direction = if (newPos > trimPanel.seekPosition) "right" else "left"
        trimPanel.seekPosition = newPos
        trimPanel.panelCallback.updateWindow(trimPanel.seekPosition, trimPanel.playbackSpeed)
        trimPanel.panelCallback.refresh()
        CutMarkerManager.reportSeek(
            trimPanel.reportParams.copyWith(
                enterMethod = trimPanel.editCutMusicApi.enterMethod
            ),
            trimPanel.maxTrimDuration,
            trimPanel.seekPosition,
            direction
        )
    }

    override fun onSegmentsChanged(segments: List<CutMultiMusicAudioData>) {
        trimPanel.run {
            waveSegments = (segments)
            updateTrimSegments(segments, false)
            val params = reportParams.copyWith(
                enterMethod = editCutMusicApi.enterMethod,
                categoryPage = editCutMusicApi.categoryPage,
                isFrom = editModel.creativeModel.musicBuzModel.music?.isPgc ?: false,
                originId = editModel.creativeModel.musicBuzModel.matchedSongInfo?.id,
                hasMultiMusic = true,
                musicIds = MusicBuzModelHelper.getMusicList(editModel.creativeModel.musicBuzModel)
                    .joinToString(",", transform = AFwS270S0000000_32.`get$arr$`(130)),
                musicOriginLogId = MusicOriginResolver.getMusicLogIdOf(editModel),
                originImpressionId =  editModel.creativeModel.musicBuzModel.logPb?.imprId?:""
            )
            val banMusicShoot = PublishEditUtils2.isBanMusicShoot(
                editModel
            )
            val stayDuration = System.currentTimeMillis() - editModel.creativeModel.musicBuzModel.enterTrimPanelTime
            PublishEditHelper3.getContentSourceType(editModel)
            PublishEditHelper3.getContentTypeStr(editModel)
            CutMarkerManager.reportEnter(
                params,
                maxTrimDuration,
                videoDuration,
                playbackSpeed,
                !isPreviewing,
                banMusicShoot,
                stayDuration
            )
        }
    }

    override fun onSeekPosition(ms: Long) {
        trimPanel.panelCallback.seekTo(trimPanel.playbackSpeed, ms)
    }
}
