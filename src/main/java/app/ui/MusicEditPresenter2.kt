/*
 * Bridges music panel callbacks to the hosting EditMusicScene2 by reading and changing the host's
 * flags, its edit model and its helper APIs, and by reporting analytics events. Several host
 * fields carry state between callbacks. selectTab sets isReplacingMusic and pendingTab, setLoading
 * arms pendingDismiss and loadMore sets isPlaybackPaused, and the panel-closing path in setEnabled
 * reads each of these and clears it. trackIndexes is cleared by applyMusic and startMusicPlay and
 * filled from the buz model's trim points in selectTab. Music stored on the edit model's
 * musicBuzModel is what the chooser, the toolbar and the reports read afterwards.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.ss.android.ugc.aweme.audiorecord.AudioRecorderParam
import com.ss.android.ugc.aweme.autocut.AutoCutHelper
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.creative.model.music.FlowDataMusicInfo
import com.ss.android.ugc.aweme.creative.model.music.MusicBuzModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.music.service.IMusicService
import com.ss.android.ugc.aweme.shortvideo.model.MultiChoose
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.aweme.shortvideo.monitor.music.MusicMonitorTaskQueueService

/**
 * Forwards music panel events to the hosting [EditMusicScene2].
 */
class MusicEditPresenter2(private val host: EditMusicScene2) : MusicPanelView4 {

    /**
     * Acts as the panel-closing path. It first picks one of three UI restores, then re-applies the
     * current music, resets the dependent panels, reports the change and runs any dismiss action
     * that setLoading armed. For example, after selectTab("hot") with the UI flag off,
     * isReplacingMusic is true, so the else branch runs and the audio state gets "hot" as its
     * title.
     */
    override fun setEnabled(enabled: Boolean) {
        // With the UI flag on, the replacing-music branch below is never taken, even right after
        // selectTab.
        if (FeatureFlagG.isUiChangeEnabled() || !host.isReplacingMusic) {
            // isPlaybackPaused is set by loadMore, so a close that follows loadMore shows the
            // toolbar instead of the preview panel.
            if (host.isPlaybackPaused) {
                host.isPlaybackPaused = false
                host.getToolbar()?.show()
            } else {
                val vePlayer = host.editorProApiProperty
                // The preview panel is shown only when there is no editor-pro player or it is
                // hidden, so the two never open together.
                if (vePlayer == null || !vePlayer.isShowing()) {
                    host.getEditPreview()?.showPanel(true, false, true, true)
                }
            }
        } else {
            // Clearing the flag here means a second close without a new selectTab goes through the
            // first branch.
            host.isReplacingMusic = false
            host.getAudioState()?.active = true
            host.getAudioState()?.paused = false
            // A null pendingTab leaves the existing audio-state title unchanged.
            host.pendingTab?.let { host.getAudioState()?.title = it }
            host.getAudioState()?.show()
        }

        // A missing detect state counts as -1
        if (AudioCopyrightHelper.isSupportedScene(
                host.imageEditCallbacks?.getEditState()?.getDetectController()?.getState() ?: -1
            )
        ) {
            host.getLighteningMusicApi6()?.setMusic(null as? NLEModel)
        }
        // The flag is true exactly when the buz model currently holds music.
        host.getReplaceMusicApi()?.setHasMusic(host.getEditModel().creativeModel.musicBuzModel.music != null)
        extractAVMusic(host.getEditModel().creativeModel.musicBuzModel)?.let { music ->
            if (music.musicId != host.emptyText) {
                host.musicChooser?.applyMusic(
                    AVMusicConverter.toMusicModel(music),
                    host.getEditModel().musicOriginWithCheck,
                )
            }
        }
        // The property is read twice, so onReset is called on whatever instance it holds at that
        // moment.
        if (host.editorProApiProperty?.isShowing() == true) {
            host.editorProApiProperty?.onReset()
        }
        // The full-song refresh runs only for drafts whose buz model holds full-song music.
        if (PublishEditHelper3.isDraft(host.getEditModel())
            && MusicIdUtils2.isFullSongMusic(host.getEditModel().creativeModel.musicBuzModel)
        ) {
            host.switchModeApiProperty?.refresh(null, null)
        }
        host.editPrePublishApiProperty?.dismiss()
        host.getChooseMusicConfig()?.onCloseAction?.invoke()
        host.stripPreviewApiProperty?.onRetryClicked()
        if (MusicMonitorConfig.isMonitorEnabled()) {
            // The task is tagged "edit_music_panel_close". Its nleModel is null when the preview,
            // its live data or that data's current value is missing.
            ServiceManager.get()
                .getService(MusicMonitorTaskQueueService::class.java)
                .submit(
                    EditMusicChangeTask(
                        editModel = host.getEditModel(),
                        type = "edit_music_panel_close",
                        nleModel = host.getEditPreview()
                            ?.getStateLiveData()
                            ?.value
                            ?.let { NleModelProvider.getNleModel(it) },
                    ),
                )
        }
        // The dismiss action runs once per arming, because the flag is cleared right after the
        // call.
        if (host.pendingDismiss) {
            host.onDismissAction?.invoke()
            host.pendingDismiss = false
        }
        if (EditModelUtils.canUseLyricEdit(host.getEditModel())) {
            host.getSceneState().refreshState()
        }
    }

    /**
     * The lyric toggle is posted to the main handler, so it runs after this method has built and
     * sent the report. isPreviewing is read before the post, so it reflects the state before the
     * toggle.
     */
    override fun setSelected(item: MusicModel?, selected: Boolean) {
        val isPreviewing = host.getSceneState()?.isPreviewing ?: false
        MainHandlerUtils.post { host.toggleLyrics(selected, item, false) }
        if (item != null) {
            val editModel = host.getEditModel()
            val page = EditModelUtils.createShootPageParams(editModel)
            page.putString("creation_id", editModel.creationId)
            val mergedMusicList = item.mergedMusicList
            // The ids of merged music are joined with commas, for example "a" and "b" give "a,b";
            // an empty list gives an empty value.
            page.putString(
                "music_id",
                if (mergedMusicList.isEmpty()) "" else mergedMusicList.joinToString(",") { it.musicId },
            )
            // The reported status is the opposite of the current preview state: previewing reports
            // "off".
            page.putString("to_status", if (!isPreviewing) "on" else "off")
            EventReporter.report("ttcrt_select_music_lyrics", page.map)
        }
    }

    /**
     * Any nonzero volume counts as original sound being on, for example 0.3f gives true and 0f
     * gives false.
     */
    override fun setVolume(volume: Float) {
        host.getToolbar()?.setLayoutFlags(volume != 0f, false, true)
        host.getChooseMusicConfig()?.onEnableOriginSoundChange?.invoke(volume != 0f)
        host.getReplaceMusicApi()?.resetVolume()
    }

    override fun setListener(builder: MusicPanelOptions) {
        // The recorder param is created on demand so the two flags below always have an object to
        // land on.
        if (host.getEditModel().veAudioRecorderParam == null) {
            host.getEditModel().veAudioRecorderParam = AudioRecorderParam()
        }
        val param = host.getEditModel().veAudioRecorderParam
        if (param != null) {
            // showCover becomes hasOriginalSound and showOriginalSound becomes needOriginalSound.
            param.hasOriginalSound = builder.showCover
            param.needOriginalSound = builder.showOriginalSound
        }
    }

    override fun syncStudioSound(music: AVMusic?, callback: (Boolean) -> Unit) {
        // The boolean setting for this key, with a default of true, is passed to the controller
        // together with the caller's callback.
        host.getMusicController11().syncStudioSound(
            music,
            SettingsManager2.getPrimaryProvider()
                .getBooleanSetting(31744, "studio_sound_sync_show_dialog_edit_music", true, false),
            callback,
        )
    }

    override fun applyMusic(
        music: AVMusic?,
        choose: MultiChoose?,
        musicStart: Long?,
        isDraft: Boolean,
        isFromInspiration: Boolean,
        isHotSong: Boolean,
        updateVolume: Boolean,
        musicTab: String,
        recommendTab: String,
        showCover: Boolean
    ) {
        // -1 marks "no auto-cut duration". It stays -1 outside auto-cut mode and replaces any
        // non-positive helper result, for example 0 becomes -1.
        var autoCutDuration = -1L
        if (host.getEditModel().isCurrentAutoCutMode()) {
            autoCutDuration = AutoCutHelper.getAutoCutDuration(host.getEditPreview())
            autoCutDuration = if (autoCutDuration <= 0) -1L else autoCutDuration
        }
        // Trim state and the host's trackIndexes are cleared and the tab names recorded before the
        // controller applies the new music.
        host.getEditModel().creativeModel.musicBuzModel.apply {
            host.trackIndexes = null
            trimTypeList = null
            musicSelectTab = musicTab
            musicRecTypeRecent = recommendTab
        }
        // The last flag is true only when musicTab is exactly "recent".
        host.getMusicController11().applyMusic(
            music, choose, isDraft, false, isFromInspiration, false,
            autoCutDuration, musicTab == "recent",
        )
        if (showCover) {
            // Shows the music sticker through setVisible, which also records that state in the
            // sticker model.
            setVisible(true)
        }
        val settings = SettingsManager2.getPrimaryProvider()
        // The toolbar is hidden only when this setting equals 2, updateVolume is true and the
        // content source is "upload".
        if (settings.getIntSetting(31744, 0, "av_mute_sound_with_music", true) == 2) {
            if (updateVolume && PublishEditHelper3.getContentSourceType(host.getEditModel()) == "upload") {
                host.getToolbar()?.setAlpha(0f)
            }
        }
    }

    override fun pausePlayback() {}

    override fun getSelectedMusic(): MusicModel? {
        return host.getMusicController11().getSelectedMusic()
    }

    override fun releaseEditorSession() {
        // Runs only when the preview's state live data holds a value. requireNotNull throws
        // IllegalArgumentException if no editor session is found for it.
        host.getEditPreview()?.getStateLiveData()?.value?.let { stateData ->
            val session = requireNotNull(NleModelProvider.getEditorSession(stateData))
            EditorSessionReleaser.release(session.handle)
        }
    }

    override fun setLoading(loading: Boolean) {
        // Whatever value is passed, this only arms pendingDismiss, which the next setEnabled call
        // consumes by invoking onDismissAction.
        host.pendingDismiss = true
    }

    override fun isEditable(): Boolean {
        return DraftMusicUtils.canEditMusic(host.getEditModel())
    }

    override fun isDraftMode(): Boolean {
        // True only for drafts while MusicPanelConfig is disabled.
        return PublishEditHelper3.isDraft(host.getEditModel()) && !MusicPanelConfig.isEnabled()
    }

    override fun clearMusic() {}

    override fun release() {}

    override fun setVisible(visible: Boolean) {
        // Uses editStickerApiProperty first and falls back to the sticker API of
        // getEditStickerApi11(). If neither exists it returns before recording the state, so
        // musicStickerLastState is left unchanged.
        val titleApi = host.editStickerApiProperty
            ?: (host.getEditStickerApi11() ?: return).getStickerApi() ?: return
        host.getEditModel().creativeModel.stickerModel.musicStickerLastState = visible
        // Visible moves the sticker to order 1 and turns selection off; hidden clears its text.
        if (visible) {
            titleApi.setStickerOrder(1, false)
            titleApi.setSelectionEnabled(false)
        } else {
            titleApi.setStickerText(null)
        }
    }

    /**
     * Starts a music replacement. It sets the flags that setEnabled reads on close and stamps
     * enterTrimPanelTime in epoch milliseconds. When monitoring is on, it copies the buz model's
     * trim points into trackIndexes.
     */
    override fun selectTab(item: String?) {
        host.isReplacingMusic = true
        host.pendingTab = item
        host.getEditModel().creativeModel.musicBuzModel.enterTrimPanelTime = System.currentTimeMillis()

        ServiceManager.get().getService(IMusicService::class.java).ensureMusicReady()

        if (ServiceManager.get().getService(IMusicService::class.java).shouldMonitor()) {
            val music = extractAVMusic(host.getEditModel().creativeModel.musicBuzModel)
            // Local music skips the tasks and copies the trim points right away.
            if (music != null && !AVMusicConverter.toMusicModel(music).isLocalMusic) {
                // The full-song id is used only when a full-song detail exists and isFullSong is
                // set. A null fullSongId falls back to the edit model's musicId.
                val fullSongId = if (host.getEditModel().creativeModel.musicBuzModel.fullSongDetail != null &&
                    host.getEditModel().creativeModel.musicBuzModel.isFullSong
                ) {
                    host.getEditModel().creativeModel.musicBuzModel.fullSongDetail?.fullSongId
                        ?: host.getEditModel().musicId
                } else {
                    host.getEditModel().musicId
                }
                // The trim-point copy runs in the completion callback, after both the full-song
                // task and the music task.
                TaskExecutor9.runAll(
                    ListUtils16.asList(
                        ServiceManager.get().getService(IMusicService::class.java).createFullSongTask(
                            host.getEditModel().videoLength,
                            host.getEditModel().mCurMusicLength,
                            fullSongId,
                        ),
                        ServiceManager.get().getService(IMusicService::class.java).createMusicTask(),
                    ),
                ).addCallback { _ ->
                    host.trackIndexes = host.getEditModel().creativeModel.musicBuzModel.trimPointsList
                    host.getEditModel().creativeModel.musicBuzModel.trimPointsList = host.trackIndexes
                }.start()
            } else {
                host.trackIndexes = host.getEditModel().creativeModel.musicBuzModel.trimPointsList
                host.getEditModel().creativeModel.musicBuzModel.trimPointsList = host.trackIndexes
            }
        }

        // setTrimPoints receives whatever trackIndexes holds at this point, which may be null
        // after applyMusic or startMusicPlay cleared it.
        host.getAudioState()?.setTrimPoints(host.trackIndexes)
        host.getLighteningMusicApi6()?.setShown(true)

        // With the flag on, the audio state is reactivated here; with it off, that happens later
        // in setEnabled's replacing branch using pendingTab.
        if (FeatureFlagG.isUiChangeEnabled()) {
            host.getAudioState()?.active = true
            host.getAudioState()?.paused = false
            item?.let { host.getAudioState()?.title = it }
            host.getAudioState()?.show()
        } else {
            host.getLoadingPanel()?.hide()
        }

        // If the sticker API is not an EditAdapterApi, the enabled live data is left untouched.
        val adapter = host.getEditStickerApi11() as? EditAdapterApi
        adapter?.getEnabledLiveData()?.value = false
    }

    override fun setMuted(muted: Boolean) {
        // Uses the same API lookup and early return as setVisible; muted turns selection on,
        // otherwise the selection is cleared.
        val titleApi = host.editStickerApiProperty
            ?: (host.getEditStickerApi11() ?: return).getStickerApi() ?: return
        if (muted) {
            titleApi.setSelectionEnabled(true)
        } else {
            titleApi.clearSelection()
        }
    }

    override fun isSimilarEnabled(): Boolean {
        // A missing scene state counts as not previewing.
        return host.getSceneState()?.isPreviewing == true
    }

    /**
     * duration is used as a start timestamp in epoch milliseconds. For example, a start of 1000
     * and a current time of 4500 report 3500. A null music reports nothing.
     */
    override fun updateMusicState(music: MusicModel?, isAutoMode: Boolean, tabAutoParam: String?, duration: Long) {
        if (music == null) return
        val editModel = host.getEditModel()
        val playDuration = System.currentTimeMillis() - duration
        val page = EventParamsBuilder()
        page.putString("content_source", PublishEditHelper3.getContentSourceType(editModel))
        page.putString("content_type", PublishEditHelper3.getContentTypeStr(editModel))
        page.putString("shoot_way", editModel.mShootWay)
        page.putString("creation_id", editModel.creationId)
        page.putString("music_id", editModel.musicId)
        page.putString("music_selected_method", if (isAutoMode) "auto" else "manual")
        page.putString("tab_name", tabAutoParam)
        // putInt and putLong take the value first and the key second, unlike putString.
        page.putInt(0, "status")
        page.putLong(playDuration, "duration")
        EventReporter.report("ai_recommend_panel_music_play_duration", page.map)
    }

    override fun updateItemState(position: Int, selected: Boolean) {
        // Replaces the flow data with a new entry holding the selected flag and the item's
        // position.
        host.getEditModel().creativeFlowData.flowDataMusicInfo = FlowDataMusicInfo(selected, position)
    }

    override fun startMusicPlay(
        musicId: String,
        music: AVMusic?,
        updateVolume: Boolean,
        isAutoCut: Boolean,
        isDraft: Boolean,
        isFromOnline: Boolean,
        musicTab: String,
        recommendTab: String,
        showCover: Boolean,
        musicItem: MusicModel?,
        applyResult: Boolean
    ) {
        // Uses the same -1 auto-cut rule as applyMusic.
        var autoCutDuration = -1L
        if (host.getEditModel().isCurrentAutoCutMode()) {
            autoCutDuration = AutoCutHelper.getAutoCutDuration(host.getEditPreview())
            autoCutDuration = if (autoCutDuration <= 0) -1L else autoCutDuration
        }
        val buz = host.getEditModel().creativeModel.musicBuzModel
        host.trackIndexes = null
        buz.trimTypeList = null
        buz.musicSelectTab = musicTab
        buz.musicRecTypeRecent = recommendTab
        // Full-song music is set up to start at its preview point, with previewStartTime scaled by
        // 1000, for example 12.5 becomes 12500, both on the music and on the buz model.
        if (music != null && music.fullSongDetail != null && music.isFullSong) {
            music.musicStart = (music.previewStartTime * 1000).toInt()
            music.musicStartFromCut = (music.previewStartTime * 1000).toInt()
            buz.fullSongDetail = music.fullSongDetail
            buz.musicStart = (music.previewStartTime * 1000).toInt()
            buz.musicStartFromCut = (music.previewStartTime * 1000).toInt()
            host.getEditModel().mMusicStart = buz.musicStart
            // The length comes from fullSongDuration times 1000 when present, otherwise from
            // music.duration, which is still the unmodified value at this point.
            host.getEditModel().creativeModel.musicBuzModel.musicLength =
                if (music.fullSongDetail.fullSongDuration != null)
                    music.fullSongDetail.fullSongDuration!!.toInt() * 1000
                else music.duration
            host.getEditModel().creativeModel.musicBuzModel.musicStart = music.musicStart
            host.getEditModel().creativeModel.musicBuzModel.musicStartFromCut = music.musicStart
            host.getEditModel().creativeModel.musicBuzModel.fullSongDetail = music.fullSongDetail
            // Both this line and the next end up equal to music.shootDuration. They must run
            // before shootDuration is overwritten with the full-song value below.
            music.clipShootDuration = if (music.clipShootDuration != music.shootDuration) music.shootDuration else music.clipShootDuration
            host.getEditModel().creativeModel.musicBuzModel.clipShootDuration =
                if (music.clipShootDuration != music.shootDuration) music.shootDuration else music.clipShootDuration
            music.shootDuration = music.fullSongShootDuration
            // With a precision set, the duration becomes precision times host.maxDurationMs, for
            // example 0.5 times 60000 gives 30000.
            music.duration =
                if (music.fullSongDetail.fullSongDurationPrecision != null)
                    (music.fullSongDetail.fullSongDurationPrecision!! * host.maxDurationMs).toInt()
                else music.duration
        }
        // When looping is on, loopable music gets a capped loop duration. Otherwise the no-loop
        // case is logged, and the smart-extend list of a loop musicItem is emptied. When looping
        // is off, neither happens.
        if (MusicLoopHelper.isLoopEnabled()) {
            if (music != null && MusicLoopHelper.shouldLoopMusic(host.getEditModel().creativeModel.musicBuzModel)) {
                val cappedDuration = PublishEditUtils2.getMusicLoopCappedDuration(
                    host.getEditModel(), 0, music, 1,
                )
                MusicApplier.applyLoopMusic(music, true, cappedDuration)
            } else {
                ToolsLog.info(
                    LogTags.DEFAULT,
                    StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder()
                            .append("MusicDataCenter.makeUnLoop1-->name:")
                            .append(musicItem?.name)
                            .append(" music_id:")
                            .append(musicItem?.musicId)
                            .append(" isLoop:false")
                    ),
                )
                if (musicItem != null && musicItem.isLoopMusic) {
                    musicItem.smartExtendMusicList?.clear()
                }
            }
        }
        // Playback starts only after the buz model and music fields above have been updated. The
        // "recent" flag follows the same exact-match rule as in applyMusic.
        host.getMusicController11().play(
            musicId, music, updateVolume, false, isAutoCut,
            false, autoCutDuration, musicTab == "recent",
            true, musicTab, false,
        )
        if (showCover) {
            setVisible(true)
        }
        val settings = SettingsManager2.getPrimaryProvider()
        if (settings.getIntSetting(31744, 0, "av_mute_sound_with_music", true) == 2) {
            // Same toolbar rule as applyMusic, but gated on isFromOnline instead of updateVolume.
            if (isFromOnline && PublishEditHelper3.getContentSourceType(host.getEditModel()) == "upload") {
                host.getToolbar()?.setAlpha(0f)
            }
        }
    }

    override fun onAwemeClick(
        aweme: Aweme?,
        musicId: String?,
        enterFrom: String?,
        position: Int,
        tabName: String?,
        selected: Boolean,
        extra: String?
    ) {}

    override fun showAweme(
        mediaType: Int,
        aweme: Aweme?,
        contentType: String?,
        contentSourceType: String?
    ) {}

    override fun loadMore() {
        // Arms isPlaybackPaused so the next setEnabled shows the toolbar, and reports a panel
        // close from "edit_volume".
        host.isPlaybackPaused = true
        host.getLoadingPanel()?.hide()
        MusicPanelReporter.reportMusicPanelClose(
            "video_edit_page",
            host.getEditModel().creationId,
            host.getEditModel().musicId,
            "edit_volume",
        )
    }

    override fun reset() {
        // Logs a zero duration marked as successful.
        RestoreMusicReporter.logDuration(0L, host.getEditModel(), true)
    }

    override fun showEmpty() {
        if (AbTestHelper3.isEnabled()) {
            val music = extractAVMusic(host.getEditModel().creativeModel.musicBuzModel)
            val musicData: Pair<String, Boolean> = if (MusicLoopHelper.isSingleLoopMode()) {
                Pair(music?.musicId ?: "", false)
            } else {
                val id = music?.musicId ?: ""
                val isValid = PublishEditUtils2.isMusicDurationMismatch(host.getEditModel()) ||
                    (music != null && music.isLoopMusic)
                Pair(id, isValid)
            }
            // In loop mode 2, writes the follow-up panel state: the open flag comes from the ban
            // check, the offset is reset to 0 and the flags take the repeat mode.
            if (MusicLoopHelper.isLoopMode2()) {
                MusicFollowupState.isMusicPanelOpen = PublishEditUtils2.isBanMusicShoot(host.getEditModel())
                MusicFollowupState.musicPanelOffset = 0
                MusicFollowupState.musicPanelFlags = MusicLoopHelper.getRepeatMode()
            }
        }
        host.getLighteningMusicApi6()?.setShown(true)
        host.getLoadingPanel()?.hide()
        // Resets the collage state to a fresh default before the controller refresh.
        host.getEditPreview()?.getCollageStateLiveData()?.value = CollageStateFactory.createDefault()
        host.getMusicController11().refresh()

        val editModel = host.getEditModel()
        val page = EditModelUtils.createShootPageParams(editModel)
        page.putString("creation_id", editModel.creationId)
        page.putString("content_source", PublishEditHelper3.getContentSourceType(editModel))
        page.putString("is_editor_pro", "0")
        page.putString("content_type", PublishEditHelper3.getContentTypeStr(editModel))
        page.putString("shoot_way", editModel.mShootWay)
        page.putString("from_group_id", PublishSessionState.resolveCurrentAwemeId())
        // enter_from is "promote" only inside the promote replace-music scene.
        page.putString(
            "enter_from",
            if (editModel.creativeModel.commerceModel.musicContext.inPromoteReplaceMusicScene) "promote"
            else "video_edit_page",
        )
        page.putAll(ExtraParams7().named("is_promote_pa"))
        page.putInt(editModel.previewInfo.previewVideoLength, "creation_duration")
        page.putAll(ExtraParams7().named("is_commercial"))
        AiPanelReporter.fillParams(editModel, page)
        page.putString("music_id", editModel.musicId)
        // With extended music, the event marks is_smart_extend as 1 and lists the stitched clip
        // ids separated by commas.
        if (editModel.hasExtendMusic()) {
            page.putInt(1, "is_smart_extend")
            page.putString(
                "stitched_clip_id",
                MusicIdUtils2.collectIds(editModel.creativeModel.musicBuzModel).joinToString(","),
            )
        }
        EventReporter.report("change_music", page.map)
    }

    /**
     * Reports the restore click. In strip modes of 1 or less it returns the saved check result,
     * false when the property is absent, and logs no duration. Otherwise it times the request in
     * elapsed milliseconds and logs whether it succeeded.
     */
    override suspend fun fetchMusic(musicId: String, enterFrom: String?): Boolean {
        val editModel = host.getEditModel()
        val clickParams = RestoreMusicReporter.createParams(editModel)
        clickParams.appendParam("type", musicId)
        EventReporter.report("restore_button_click", clickParams.map)
        val startTime = SystemClock.elapsedRealtime()
        if (StripSettings.getMode() <= 1) {
            return host.musicPanelParamProperty?.checkSaved() ?: false
        }
        val fetchResult = host.getReplaceMusicApi()?.requestMusic(enterFrom)
        // A missing replace API also gives a null result, so it is logged as a failure and the
        // method returns false.
        val successful = fetchResult != null
        val duration = SystemClock.elapsedRealtime() - startTime
        RestoreMusicReporter.logDuration(duration, editModel, successful)
        if (fetchResult == null) return false

        host.getReplaceMusicApi()?.applyResult(fetchResult)
        // The result's second element is cast to MusicBuzModel; a different type throws
        // ClassCastException before true is returned.
        host.getReplaceMusicApi()?.applyMusicBuz(fetchResult.second as MusicBuzModel, true)
        return true
    }

    override fun onTabChanged(tab: String) {
        // Reports the restore button as shown, with the tab name as its type.
        val showParams = RestoreMusicReporter.createParams(host.getEditModel())
        showParams.appendParam("type", tab)
        EventReporter.report("restore_button_show", showParams.map)
    }
}
