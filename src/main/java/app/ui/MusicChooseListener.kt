/*
 * Connects a music chooser panel to a `RecordChooseMusicController`. The current music lives in
 * the controller's `shortVideoContext.creativeModel.musicBuzModel`, and the listener itself holds
 * no state. `startMusicPlay` writes a chosen `AVMusic` into that model, including its source tag,
 * loop mode and full-song offsets, and then either previews it or stops the player. `setEnabled`
 * reads the music back and applies its track and params through `musicEditor`. `selectTab` and
 * `showEmpty` prepare trim or cut state before the panel opens. Controller fields such as
 * `musicPath`, `hasPendingShow` and `musicPlaybackStarted` carry state between these calls, and
 * several of the remaining interface members are empty or return fixed values.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.creative.model.music.FlowDataMusicInfo
import com.ss.android.ugc.aweme.creative.model.music.MusicBuzModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.music.service.IMusicService
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.model.MultiChoose
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.aweme.sticker.presenter.handler.VoiceRecognizeStickerHandler
import com.ss.android.ugc.gamora.recorder.choosemusic.RecordChooseMusicController
import com.ss.android.ugc.tiktok.lite.R
import org.json.JSONException
import org.json.JSONObject

/**
 * Every read and write in this class goes through `controller`. Panels reached through it, such as
 * `bottomPanel`, `effectPanel` and the lazily held panels, may be null, and each call on them is
 * guarded.
 */
class MusicChooseListener(
    @JvmField val controller: RecordChooseMusicController
) : MusicPanelView4 {

    /**
     * Returns true at once, ignoring `musicId` and `callback`; nothing in the body suspends.
     */
    override suspend fun fetchMusic(
        musicId: String,
        callback: Callback
    ) : Any? {
        return true
    }

    override fun onTabChanged(tab: String) {
    }

    override fun setMuted(z: Boolean) {
    }

    /**
     * When the lazy sticker panel has no value, the call does nothing. False hides the panel and
     * returns early; true shows it with argument true.
     */
    override fun setVisible(z: Boolean) {
        val panel = controller.stickerLazy.value
        if (panel != null) {
            if (!z) {
                panel.hidePanel()
                return
            }
            panel.showPanel(true)
        }
    }

    override fun setEnabled(z: Boolean) {
        val music = controller.shortVideoContext.creativeModel.musicBuzModel.extractAVMusic()
        // False only when a show is pending and `z` is false. For example, `hasPendingShow` = true
        // and `z` = false skips both `applyMusicParams` and the `VisibilityEvent` further down.
        // `hasPendingShow` is set by `selectTab` and `showEmpty`.
        val needApplyAudioEffect = !controller.hasPendingShow || z
        if (music != null) {
            controller.musicEditor.setMusicEnabled(true)
            // When this setting is true, effects are refreshed only if the music id differs from
            // `controller.currentMusic`. A null `currentMusic` counts as different unless
            // `music.musicId` is also null. When the setting is false, effects are refreshed every
            // time.
            if (SettingsManager.getPrimaryProvider()
                    .getBoolean(31744, "studio_fix_disable_change_music_when_change_effect",
                        true, true)
            ) {
                if (controller.currentMusic?.musicId != music.musicId) {
                    controller.getEffectListPanel()?.refreshEffects(true)
                }
            } else {
                controller.getEffectListPanel()?.refreshEffects(true)
            }
            // Falls back to the camera model's path when `startMusicPlay` has not stored one. The
            // path is then written back, so both places hold the same value.
            if (controller.musicPath == null) {
                controller.musicPath = controller.shortVideoContext.cameraComponentModel.mMusicPath
            }
            controller.musicEditor.applyMusicTrack(false, controller.shortVideoContext.creationId, music, controller.musicPath)
            with(controller.shortVideoContext) {
                cameraComponentModel.mMusicPath = controller.musicPath
                if (needApplyAudioEffect) {
                    // The params are built from a freshly extracted `AVMusic` rather than from
                    // `music`, together with the path chosen above.
                    controller.musicEditor.applyMusicParams(MusicParamsBuilder.build(false, creationId,
                        controller.shortVideoContext.creativeModel.musicBuzModel.extractAVMusic(), controller.musicPath,
                        null, false, null, -1L, "DEFAULT", false))
                }
            }
            // The music is extracted again after the track is applied and is handed to the chooser
            // view. A null `creationId` is passed as an empty string.
            val aMusic = controller.shortVideoContext.creativeModel.musicBuzModel.extractAVMusic()
            aMusic?.let { music ->
                controller.musicChooserView?.applyMusic(music.toMusicModel(),
                    controller.shortVideoContext.creationId ?: "")
            }
            // Builds the open-choose-music audio event and sends it only to a
            // `VoiceRecognizeStickerHandler`, if the effect panel has one. Otherwise the event is
            // dropped.
            controller.effectPanel?.let {
                val cert = EventFactory.factory
                    .createAudioEvent(AudioCommandType.AUDIO_RECORD_OPEN_CHOOSE_MUSIC, null)
                val handler = it.findHandler { item -> item is VoiceRecognizeStickerHandler } as? VoiceRecognizeStickerHandler
                if (handler != null) {
                    handler.eventChannel.send(VoiceCertEvent(cert))
                }
            }
        } else {
            // When there is no music, the cancel-music audio event is reported instead, again only
            // when an effect panel exists.
            controller.effectPanel?.let {
                MusicEventReporter.report(it, EventFactory.factory
                    .createAudioEvent(AudioCommandType.AUDIO_RECORD_OPEN_CANCEL_MUSIC, null))
            }
        }
        // This runs whether or not music exists: a selected effect that `EffectFlags` marks as a
        // music beat effect restarts `recordFlow.flow`.
        controller.effectPanel?.animator?.selectedEffect?.let {
            if (EffectFlags.isMusicBeatEffect(it)) {
                controller.recordFlow.flow.start()
            }
        }
        controller.musicEditor.setPanelVisible(false)
        if (needApplyAudioEffect) {
            // A null result from the refresh observer counts as not true, so the visibility event
            // is posted in that case too.
            if (controller.effectPanel?.getObserveRefresh()?.LJI() != true) {
                controller.recordFlow.post(VisibilityEvent(true, false, false))
            }
        }
        // Every path ends with the music no longer ready, the player stopped and
        // `musicPlaybackStarted` cleared, so the flag matches the player.
        controller.musicReady = false
        controller.getMusicPlayHelper().stopPlayback()
        controller.musicPlaybackStarted = false
    }

    override fun setListener(listener: MusicPanelOptions) {
    }

    override fun clearMusic() {
    }

    override fun startMusicPlay(
        musicPath: String,
        avMusic: AVMusic?,
        isCountDown: Boolean,
        isByUser: Boolean,
        isRecommend: Boolean,
        isLocal: Boolean,
        channelId: String?,
        mob: String?,
        isHideEffect: Boolean,
        model: MusicModel,
        isReset: Boolean
    ) {

        // This happens before the null check, so a non-reset call dismisses the bottom panel even
        // when `avMusic` is null.
        if (!isReset) {
            controller.musicPanelDismissed = false
            controller.bottomPanel?.dismiss()
        }

        // A null selection stops both the player and the editor preview and returns without
        // touching the music model.
        if (avMusic == null) {
            controller.getMusicPlayHelper().stopPlayback()
            controller.musicPlaybackStarted = false
            controller.musicEditor.stopPreview()
            return
        }

        // Maps the tab to a source tag. The collect tab has separate tags for reset and non-reset
        // calls, and a null or unmatched `channelId` yields "prop_panel_discovery".
        val musicSource = when {
            channelId == MusicTab.TAB_AI.stringValue -> "shoot_page_recommend"
            channelId == MusicTab.TAB_COLLECT.stringValue -> if (isReset) "shoot_page_recommend_favourite_video" else "shoot_page_recommend_favourite"
            channelId == MusicTab.TAB_RECENT.stringValue -> "shoot_page_recent"
            channelId == MusicTab.TAB_HOT.stringValue -> "shoot_page_hot_music"
            else -> "prop_panel_discovery"
        }
        controller.shortVideoContext.setMusicSource(musicSource)

        // The music is applied to `musicBuzModel` first because `shouldLoopMusic` reads that
        // model. The two `applyLoopMode` calls pass the same max duration and differ only in the
        // loop flag.
        MusicApplier.applyMusicTo(avMusic, controller.shortVideoContext.isPhotoMvMode, controller.shortVideoContext.creativeModel.musicBuzModel)
        if (MusicLoopHelper.shouldLoopMusic(controller.shortVideoContext.creativeModel.musicBuzModel)) {
            MusicApplier.applyLoopMode(controller.shortVideoContext.creativeModel.musicBuzModel, true,
                PublishParamUtils.getMaxDuration(controller.shortVideoContext, 0, null))
        } else {
            MusicApplier.applyLoopMode(controller.shortVideoContext.creativeModel.musicBuzModel, false,
                PublishParamUtils.getMaxDuration(controller.shortVideoContext, 0, null))
        }
        controller.musicSelectionCallback?.onMusicSelected(avMusic)

        // The path stored here is the one `setEnabled` and `selectTab` later apply.
        controller.musicPath = musicPath
        controller.getEffectListPanel()?.refreshEffects(true)
        controller.stickerLazy.value?.refreshSticker()
        if (avMusic.fullSongDetail != null) {
            // Full songs start at their preview offset: on direct shoots when full song is enabled, otherwise when preview cut is
            if (ServiceManager.get().getService(IMusicService::class.java).isFullSongEnabled()
                && controller.shortVideoContext.shootWay == "direct_shoot"
                || ServiceManager.get().getService(IMusicService::class.java).isPreviewCutEnabled()
                && controller.shortVideoContext.shootWay != "direct_shoot"
            ) {
                // `previewStartTime` is scaled by 1000 and truncated; for example, 12 becomes
                // 12000. The same value becomes the start, the start-from-cut and, below, the
                // camera model's `mMusicStart`.
                avMusic.musicStart = (avMusic.previewStartTime * 1000).toInt()
                avMusic.musicStartFromCut = (avMusic.previewStartTime * 1000).toInt()
                avMusic.shootDuration = avMusic.fullSongShootDuration

                controller.shortVideoContext.cameraComponentModel.mMusicStart = (avMusic.previewStartTime * 1000).toInt()
                controller.shortVideoContext.creativeModel.musicBuzModel.musicStart = controller.shortVideoContext.cameraComponentModel.mMusicStart
                controller.shortVideoContext.creativeModel.musicBuzModel.musicStartFromCut =
                    controller.shortVideoContext.creativeModel.musicBuzModel.musicStart
                controller.shortVideoContext.creativeModel.musicBuzModel.fullSongDetail = avMusic.fullSongDetail
                // `shootDuration` was just set to `fullSongShootDuration`, so both arms of this
                // expression yield the same value.
                controller.shortVideoContext.creativeModel.musicBuzModel.clipShootDuration = if (avMusic.clipShootDuration != avMusic.shootDuration
                ) avMusic.shootDuration else avMusic.clipShootDuration
                controller.shortVideoContext.creativeModel.musicBuzModel.isFullSong = avMusic.isFullSong
                // The full-song duration is truncated before scaling, so 45.8 becomes 45000; when
                // it is null, the current `avMusic.duration` is used. The same expression fills
                // four model fields and `updateMusicLength`.
                controller.shortVideoContext.creativeModel.musicBuzModel.musicLength = if (avMusic.fullSongDetail.fullSongDuration != null
                ) avMusic.fullSongDetail.fullSongDuration!!.toInt() * 1000 else avMusic.duration
                controller.shortVideoContext.creativeModel.musicBuzModel.mCurMusicLength = if (avMusic.fullSongDetail.fullSongDuration != null
                ) avMusic.fullSongDetail.fullSongDuration!!.toInt() * 1000 else avMusic.duration
                controller.shortVideoContext.creativeModel.musicBuzModel.music?.apply {
                    this.duration = if (avMusic.fullSongDetail.fullSongDuration != null
                    ) avMusic.fullSongDetail.fullSongDuration!!.toInt() * 1000 else avMusic.duration
                }
                controller.shortVideoContext.updateMusicLength(if (avMusic.fullSongDetail.fullSongDuration != null
                    ) avMusic.fullSongDetail.fullSongDuration!!.toInt() * 1000 else avMusic.duration)
                // This is overwritten last, so every fallback above still read the original
                // `avMusic.duration`.
                avMusic.duration = if (avMusic.fullSongDetail.fullSongDuration != null
                ) avMusic.fullSongDetail.fullSongDuration!!.toInt() * 1000 else avMusic.duration
            }
        }

        if (!isReset) {
            // Loop end point: the cut music's end time if there is one, otherwise -1
            val musicModel = controller.getMusicModel()
            // Positive only when cut music is enabled, a music model exists, it loops, and its end
            // time is positive. For example, `musicEndTime` 15000 gives 15000 and sets
            // `playRepeatFromEndTime` to true; otherwise the value is -1 and the flag is false.
            // Playback starts at `avMusic.musicStart`, which the full-song branch may have
            // changed.
            val loopUntilMs = if (isCutMusicEnabled() && musicModel != null && isLoopMusic(musicModel)
                && musicModel.musicEndTime > 0) musicModel.musicEndTime else -1
            controller.getMusicPlayHelper().play(
                avMusic.toMusicModel().also {
                    it.playRepeatFromEndTime = loopUntilMs > 0
                },
                19,
                true,
                avMusic.musicStart,
                loopUntilMs
            )
            controller.musicPlaybackStarted = true
        } else {
            // A reset call changes the model but never starts the preview.
            controller.getMusicPlayHelper().stopPlayback()
            controller.musicPlaybackStarted = false
        }
    }

    override fun getSelectedMusic(): MusicModel? {
        // Converts the model's current music and returns null when none is set.
        val music = controller.shortVideoContext.creativeModel.musicBuzModel.extractAVMusic()
        return music?.toMusicModel()
    }

    override fun playAweme(
        aweme: Aweme,
        promoId: String?,
        chartRegion: String?,
        position: Int,
        enterFrom: String?,
        needSend: Boolean,
        enterMethod: String?
    ) {
        // Takes the first comma-separated sticker id: "a,b" gives "a", and a null `stickerIDs`
        // gives null.
        val prop = aweme.stickerIDs?.split(",")?.firstOrNull()
        if (needSend) {
            val logger = controller.musicPanelLogger
            val musicId = aweme.addedSoundMusicInfo?.id?.toString() ?: ""
            val propId = prop ?: ""
            val params = EventParamsBuilder()
            // The video is logged as a hot-music-effect video ("1") only when a prop id exists.
            // The rank is 1-based, so position 0 is logged as 1.
            params.appendParam("is_hot_music_effect_video", if (propId.isEmpty()) "0" else "1")
            params.appendParam("shoot_way", logger.shortVideoContext.shootWay)
            params.appendParam("music_id", musicId)
            params.appendParam("prop_id", propId)
            params.appendParam("promo_id", promoId)
            params.appendParam("chart_region", chartRegion)
            params.appendIntParam(position + 1, "music_show_rank")
            MobEventLogger.onEvent("click_hot_music_video_use_button", params.params)
        }
        // When there is a prop, its effect list is fetched with a listener built from the entry
        // values. Otherwise the bottom panel is hidden.
        if (!prop.isNullOrEmpty()) {
            controller.panelLazy.value?.fetchEffectList(
                listOf(prop),
                false,
                null,
                StickerFetchListener2(controller, enterFrom, enterMethod)
            )
        } else {
            controller.bottomPanel?.hide()
        }
    }

    override fun showAweme(index: Int, aweme: Aweme, promoId: String?, chartRegion: String?) {
        // Stops the preview and marks the panel dismissed before the progress bar is set to the
        // video's music begin and end times.
        controller.getMusicPlayHelper().stopPlayback()
        controller.musicPanelDismissed = true
        controller.getMusicViewModel()?.updateProgress(aweme.musicBeginTime, aweme.musicEndTime)

        val anchorExtras = ArrayList<String>()
        val anchors = aweme.anchors
        if (anchors != null) {
            for (anchor in anchors) {
                // Only anchors of these three types contribute. Their `resource_id` is read from
                // the extra JSON and kept only if `IdUtils` accepts it.
                if (listOf(28, 30, -28).contains(anchor.type)) {
                    try {
                        val resourceId =
                            JSONObject(anchor.extra).optString("resource_id")
                        if (IdUtils.isValid(resourceId)) {
                            anchorExtras.add(resourceId)
                        }
                    } catch (jSONException: JSONException) {
                        // Anchors with malformed extra JSON are skipped
                    }
                }
            }
        }

        val musicId = aweme.addedSoundMusicInfo?.idStr ?: ""
        val propList = aweme.stickerIDs ?: ""
        // Valid resource ids are joined with commas; when there are none, the result is an empty
        // string.
        val resourceList = anchorExtras.joinToString(",")
        val groupId = aweme.aid ?: ""
        val authorUid = aweme.authorUid
        val params = EventParamsBuilder()
        params.appendParam("music_id", musicId)
        params.appendParam("prop_list", propList)
        params.appendParam("prop_resource_list", resourceList)
        params.appendParam("enter_from", "video_shoot_page")
        params.appendParam("group_id", groupId)
        params.appendParam("author_id", authorUid)
        params.appendParam("promo_id", promoId)
        params.appendParam("chart_region", chartRegion)
        // The event rank is 1-based, just as in `playAweme`.
        params.appendIntParam(index + 1, "music_show_rank")
        MobEventLogger.onEvent("video_play", params.params)
    }

    override fun selectTab(musicId: String) {
        // With no network, shows a toast and returns before any panel or trim state changes.
        if (!NetworkUtils.isNetworkAvailable(controller.hostActivity)) {
            val activity = controller.hostActivity
            val builder = CreativeToastBuilder()
            builder.messageRes(R.string.llg)
            builder.isTuxToast(true)
            CreativeToastHelper.show(activity, 6001, builder)
            return
        }
        // When the UI change is on, music params are reapplied only if a path is stored. When it
        // is off, the bottom panel is hidden and `hasPendingShow` is set, which makes the next
        // `setEnabled(false)` skip its audio-effect steps.
        if (isUiChangeEnabled()) {
            controller.musicPath?.let { musicPath ->
                with(controller.shortVideoContext) {
                    this.cameraComponentModel.mMusicPath = musicPath
                    controller.musicEditor.applyMusicParams(MusicParamsBuilder.build(false, this.creationId,
                        controller.shortVideoContext.creativeModel.musicBuzModel.extractAVMusic(), controller.musicPath,
                        null, false, null, -1L, "DEFAULT", false))
                }
            }
        } else {
            controller.bottomPanel?.hide()
            controller.hasPendingShow = true
        }
        // Set on both branches once the network check passes.
        controller.shouldReopenPanel = true
        ServiceManager.get().getService(IMusicService::class.java).prepareMusic()
        // Music sync covers two cases: non-local music starts the full-song and default tasks,
        // while local music or no music copies the model's trim lists into the controller. With
        // sync off, `numericIds` keeps whatever value it already had.
        if (ServiceManager.get().getService(IMusicService::class.java).isMusicSyncEnabled()) {
            val music = controller.shortVideoContext.creativeModel.musicBuzModel.extractAVMusic()
            if (music != null && !music.toMusicModel().isLocalMusic()) {
                val musicBuzModel: MusicBuzModel = controller.shortVideoContext.creativeModel.musicBuzModel
                val fullSongDetail = musicBuzModel.fullSongDetail
                val isFullSong = musicBuzModel.isFullSong
                // Uses the model's `fullSongId` only for a full song that has detail, falling back
                // to the context `musicId` when that id is null; every other case uses the context
                // `musicId`.
                val fullSongId = if (fullSongDetail != null && isFullSong
                ) fullSongDetail.fullSongId ?: controller.shortVideoContext.musicId
                else controller.shortVideoContext.musicId
                // Both tasks run together, and `ChainCallbackB` continues only after both finish.
                // `mMaxDuration` is truncated to Int.
                TaskExecutor.whenAll(
                    listOf(ServiceManager.get().getService(IMusicService::class.java).createFullSongTask(
                        controller.shortVideoContext.cameraComponentModel.mMaxDuration.toInt(),
                        controller.shortVideoContext.sessionId, fullSongId),
                        ServiceManager.get().getService(IMusicService::class.java).createDefaultTask()
                    )
                ).continueWith(ChainCallbackB(controller, 11)).start()
            } else {
                val musicBuzModel = controller.shortVideoContext.creativeModel.musicBuzModel
                controller.numericIds = musicBuzModel.trimPointsList
                controller.musicIds = musicBuzModel.trimTypeList
            }
        }
        // These steps run whether or not sync is enabled: the trim points are pushed, the panel
        // entry time is stamped in wall-clock milliseconds, and the view model is marked as
        // playing.
        controller.getMusicViewModel()?.setTrimPoints(controller.numericIds)
        controller.shortVideoContext.creativeModel.musicBuzModel.enterTrimPanelTime =
            System.currentTimeMillis()
        controller.getMusicViewModel()?.setPlaying(true)
    }

    override fun showEmpty() {
        if (isCutMusicEnabled()) {
            val music = controller.shortVideoContext.creativeModel.musicBuzModel.extractAVMusic()
            var clippedMusicId = ""
            val musicId = music?.musicId ?: ""
            val context = controller.shortVideoContext
            val valueList: List<String> = PublishParamUtils.valueList
            val resetMusic = context?.creativeModel?.musicBuzModel?.music?.extractAVMusic()
            val canResetMusic = resetMusic != null &&
                (!isClippedMusic(resetMusic) || resetMusic.musicEndTime <= 0 ||
                    resetMusic.musicEndTime - resetMusic.musicStart <= PublishParamUtils.getMaxDuration(context, 0, null)) &&
                resetMusic.duration < PublishParamUtils.getMaxDuration(context, 0, null)
            Pair(musicId, canResetMusic)
            val musicBuzModel1 = controller.shortVideoContext.creativeModel.musicBuzModel
            // `MusicCutState` is shared, so the values written here stay in place for whatever
            // reads the cut state after this call.
            MusicCutState.originalStart = musicBuzModel1.originalMusicStartFromFollowup
            MusicCutState.originalEnd = musicBuzModel1.originalMusicEndFromFollowup
            // `clippedMusicId` stays empty unless the current music is clipped and has a non-null
            // id.
            if (music != null && isClippedMusic(music)) {
                val clippedId = music.musicId
                if (clippedId != null) {
                    clippedMusicId = clippedId
                }
            }
            MusicCutState.clippedMusicId = clippedMusicId
            if (MusicLoopHelper.isMaxDurationEnabled()) {
                val mCurrentDurationMode = controller.shortVideoContext.cameraComponentModel.mCurrentDurationMode
                // Passes the inverse of the current duration mode to the resolver and truncates
                // the result to Int.
                MusicCutState.maxShootingDuration = AVServiceImpl.get().recordConfigService.getMaxDurationResolver()
                    .getMaxShootingDuration(!mCurrentDurationMode, controller.shortVideoContext).toInt()
                MusicCutState.loopConfig = MusicLoopHelper.getLoopConfig()
            }
        }
        // Always marks a pending show and hides the bottom panel before asking the controller to
        // open the music panel with a close-camera-music-choice event.
        controller.hasPendingShow = true
        controller.bottomPanel?.hide()
        controller.onShowMusicPanel(EventFactory.factory
            .createEvent(AnalyticsEvent.CLOSE_CAMERA_MUSIC_CHOICE_OPEN_PANEL,
                OperationSource.PAGE_INVISIBLE))
    }

    override fun updateItemState(musicId: Int, isFavorite: Boolean) {
        // Each call replaces the whole `FlowDataMusicInfo` with the given favourite flag and id.
        controller.shortVideoContext.creativeFlowData.flowDataMusicInfo = FlowDataMusicInfo(isFavorite, musicId)
    }

    override fun updateMusicState(
        musicModel: MusicModel?, isReset: Boolean, avMusic: String, musicId: Long
    ) {
    }

    override fun setVolume(musicModel: Float) {
    }

    override fun loadMore() {
    }

    /**
     * Fixed answers: similar music is off, and the panel is enabled and never locked.
     */
    override fun isSimilarEnabled(): Boolean = false

    override fun isMusicPanelEnabled(): Boolean = true

    override fun isMusicPanelLocked(): Boolean = false

    override fun onPanelDetached() {
    }

    override fun reset() {
    }

    override fun release() {
        // Clears the progress range and both flags before `startMusicPlayback`, so that call runs
        // with the panel not dismissed and the started flag false.
        controller.getMusicViewModel()?.updateProgress(0, 0)
        controller.musicPanelDismissed = false
        controller.musicPlaybackStarted = false
        controller.startMusicPlayback()
    }

    override fun setSelected(musicModel: MusicModel?, isByUser: Boolean) {
    }

    override fun pausePlayback() {
        // Only hides the bottom panel; the player is not stopped here.
        controller.bottomPanel?.hide()
    }

    /**
     * The Boolean argument is ignored. The body repeats the tail of `setEnabled`, but here the
     * visibility event is posted whenever the refresh observer does not report true.
     */
    override fun setLoading(musicModel: Boolean) {
        controller.musicReady = false
        controller.musicEditor.setPanelVisible(false)
        if (controller.effectPanel?.getObserveRefresh()?.LJI() != true) {
            controller.recordFlow.post(VisibilityEvent(true, false, false))
        }
        controller.getMusicPlayHelper().stopPlayback()
        controller.musicPlaybackStarted = false
    }

    override fun setInitMusic(
        music: AVMusic?,
        multiChoose: MultiChoose?,
        duration: Long?,
        isCountDown: Boolean,
        isByUser: Boolean,
        isRecommend: Boolean,
        isLocal: Boolean,
        channelId: String?,
        mob: String?,
        isHideEffect: Boolean
    ) {
    }

    override fun checkBeforeUse(music: AVMusic?, callback: (Boolean) -> Unit) {
        // Accepts every music, including null, and calls back synchronously with true.
        callback(true)
    }
}
