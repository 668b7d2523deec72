package app.ui

import Y.AObserverS220S0100000_34
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.ss.android.ugc.aweme.choosemusic.cutmusic.ChooseMusicCutViewModel
import com.ss.android.ugc.aweme.choosemusic.cutmusic.CutMusicRepeartPlayer
import com.ss.android.ugc.aweme.choosemusic.cutpanel.CutMusicPanel
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.music.service.IMusicService
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.aweme.shortvideo.model.MusicWaveBean
import kotlin.jvm.internal.AFwS274S0000000_34
import kotlin.jvm.internal.AwS596S0100000_34
import kotlin.jvm.internal.AwS662S0100000_34
import kotlin.math.min

class CutMusicState(
    val host: Fragment,
    val inflater: LayoutInflater,
    val container: ViewGroup,
) {
    val activity: HostActivity = host.requireActivity()
    val playerState: PlayerCounter = PlayerCounter()

    var cutViewModel: ChooseMusicCutViewModel? = null
    var cutMusicPlayer: CutMusicRepeartPlayer? = null
    var musicCallback: CutMusicCallback? = null
    var cutPanel: Fragment = CutMusicPanel()

    var maxCutDuration = 0
    var cutDuration = 0
    var lastCutDuration = 0
    var lastUpdateTime: Long = 0
    var musicDurationLimit = 0
    var shootDurationLimit = 0

    var isPanelLoaded = false
    var isPreviewing = false
    var isPanelShown = false

    var currentMusic: MusicModel? = null
    var durationOptions: ArrayList<Int> = arrayListOf()
    var musicItems: ArrayList<AudioClipData> = arrayListOf()
    var localMusicPaths: ArrayList<String>? = null
    var selectedIndexes: List<Int>? = null
    var previewSwitchState = 0

    var currentPath: String? = ""
    var fallbackDuration = 0
    var loadingDialog: CutMusicLoader? = null
    val hasExtendList = ExtendMusicListConfig.isEnabled()
    var editParams: EditPageParams = EditPageParams("video_edit_page")
    val logTag = "CutMusic:"


     fun computeCutLimit(): Int {
        return if (ChangeFlags.musicPanelOffset > 0) {
            if (currentMusic?.isUnlimitedMusic == true) {
                ChangeFlags.musicPanelOffset
            } else {
                min(ChangeFlags.musicPanelOffset, ChangeFlags.musicPanelFlags)
            }
        } else {
            ChangeFlags.panelDefault
        }
    }

    fun clearLiveData() {
        cutViewModel?.musicLiveData?.value = null
        cutViewModel?.waveResultLiveData?.value?.value = null
        cutViewModel?.cutInfoLiveData?.value = null
    }

    fun bindViewModel() {
        cutViewModel = ViewModelProviderHelper.of(host)[ChooseMusicCutViewModel::class.java]
        clearLiveData()
        cutViewModel?.musicLiveData?.observe(host, AObserverS220S0100000_34(this, 17))
        cutViewModel?.waveResultLiveData?.value?.observe(host, AObserverS220S0100000_34(this, 18))
        cutViewModel?.cutInfoLiveData?.observe(host, AObserverS220S0100000_34(this, 19))
    }

    fun hasExtendMusic(): Boolean = hasExtendList && currentMusic?.hasExtendMusicList() == true

    fun unbindObservers() {
        cutViewModel?.musicLiveData?.removeObservers(host)
        cutViewModel?.waveResultLiveData?.value?.removeObservers(host)
        cutViewModel?.cutInfoLiveData?.removeObservers(host)
        currentMusic?.let { musicCallback?.onMusicDetached(it) }
    }

    fun isShortMusic(): Boolean {
        if (!isTrimEnabled()) return false
        val music = currentMusic ?: return false
        return if (ChangeFlags.musicPanelOffset > 0) {
            if (music.isUnlimitedMusic) {
                music.duration < ChangeFlags.musicPanelOffset
            } else {
                music.duration < min(ChangeFlags.musicPanelOffset, ChangeFlags.musicPanelFlags)
            }
        } else {
            music.duration < ChangeFlags.panelDefault
        }
    }

    fun setupPanel(panel: CutPanelView) {
        panel.reset()
        val theme = if (ThemeUtils.isDarkTheme(activity)) PanelTheme.DARK else PanelTheme.WHITE
        panel.bind(activity, inflater, container, theme)
        panel.setListener(CutPanelListener(this))
        val titleTap = AwS662S0100000_34(this, 5)
        panel.setOnClick(titleTap)
        if (isTrimEnabled()) {
            panel.setCutDuration(computeCutLimit())
            panel.setLoopOption(ChangeFlags.panelEnabled, isShortMusic())
            isPreviewing = ChangeFlags.panelEnabled
            panel.setPreviewListener(AwS596S0100000_34(this, 315))
            (cutPanel as CutPanelView).setHint(AFwS274S0000000_34.`get$arr$`(254))
            (cutPanel as CutPanelView).setOnPreviewSwitch(AwS596S0100000_34(this, 316))
        }
    }

     fun loadWaveForPaths(paths: List<String>) {
        val view = cutPanel as CutPanelView
        WaveformLoader.loadMultiWaveBeans(paths, view.getCutIndexes(), WaveLoadCallback(this, paths))
    }

    fun showPanel(manager: FragmentManager): Boolean {
        if (isPanelLoaded) return false
        (cutPanel as CutPanelView).show(manager, selectedIndexes)
        val indexes = selectedIndexes
        if (!indexes.isNullOrEmpty()) {
            ServiceManager.get().getService(IMusicService::class.java).preload()
            val params = editParams
            params.trimType = localMusicPaths
            EditStateManager.saveEditParams(params)
        }
        isPanelLoaded = true
        return true
    }

     fun resolveDuration(music: MusicModel?, duration: Int?): Int {
        return if (!CutMusicFlags.isEnabled() || isShortMusic()) {
            MusicDurationHelper.getDurationOrDefault(music, duration)
        } else if (music != null) {
            music.duration
        } else if (duration != null) {
            duration
        } else {
            0
        }
    }

    fun postWaveResult(waveBeans: List<MusicWaveBean>, paths: List<String>) {
        showLoading(activity, false)
        val avInfoService = ServiceManager.get().getService(IExternalService::class.java)
            .abilityService().infoService()
        val pathStr = ListUtils.joinedPaths(paths) ?: ""
        val duration = avInfoService.getMusicDuration(pathStr)
        if (waveBeans.isNotEmpty()) {
            val liveData = cutViewModel?.waveResultLiveData?.value
            liveData?.postValue(
                WaveResult(
                    null, waveBeans, currentMusic, 0, cutDuration, null,
                    paths, duration, 0, 0
                )
            )
        }
    }

     fun loadWaveFromFile(music: MusicModel, filePath: String) {
        val totalDuration = resolveDuration(music, music.duration)
        val targetLength = if (cutDuration != 0) cutDuration else music.videoDuration
        val view = cutPanel as CutPanelView
        val previewLength = view.getPreviewLength()
        var waveDuration = previewLength
        if (isTrimEnabled() && totalDuration < computeCutLimit()) {
            waveDuration = previewLength * totalDuration / computeCutLimit()
        } else if (targetLength in 1 until totalDuration) {
            waveDuration = previewLength * totalDuration / targetLength
        }
        val callback = WaveFileCallback(this, music, filePath)
        WaveformLoader.loadWave(filePath, waveDuration, callback)
    }

     fun onMusicSelected(music: MusicModel, event: MusicSelectEvent?) {
        val cb = musicCallback
        cb?.onMusicChanged(music)
        if (event?.changeSource != "change_music_bar") {
            val position = event?.positionStr?.let { CastIntegerProtector.parseInt(it) } ?: -1
            CutMusicStatics.reportMusicSelect(event, music, position, music.logPb)
        }
    }

    fun showLoading(context: Context, show: Boolean) {
        if (show) {
            loadingDialog = DialogFactory.createDialog(context, DialogStyle.VISIBLE, LoadingDialogFactory())
        } else {
            loadingDialog?.let { dialog ->
                dialog.dismiss()
                DialogHelper.dismissDialog(dialog)
            }
        }
    }

     fun postCutResult(waveBean: MusicWaveBean?, music: MusicModel, filePath: String) {
        showLoading(activity, false)
        val avInfoService = ServiceManager.get().getService(IExternalService::class.java)
            .abilityService().infoService()
        val musicDuration = avInfoService.getMusicDuration(filePath)
        val trimmed = if (avInfoService.supportTrimmedMuisc(music)) {
            music.trimmedMusicDuration
        } else {
            0
        }
        if (waveBean != null) {
            val liveData = cutViewModel?.waveResultLiveData?.value
            val result = WaveResult(
                waveBean, null, music, music.musicStartFromCut, cutDuration,
                filePath, null,
                resolveDuration(music, musicDuration), trimmed, computeCutLimit()
            )
            liveData?.postValue(result)
        }
    }

    fun prepareMusic(ctx: HostActivity, music: MusicModel, musicList: List<MusicModel>) {
        showLoading(ctx, true)
        run {
            if (hasExtendMusic()) {
                val pairs = ListUtils.zipPairs(musicItems, musicList) as ArrayList<Pair<AudioClipData, MusicModel>>
                if (pairs.isNotEmpty()) {
                    val missing = pairs.any { pair ->
                        !(EmptyStringChecker.isNonEmpty(pair.first.musicPath) && (!isFullSongAllowed() || !pair.second.isFullSong))
                    }
                    if (missing) {
                        if (pairs.any { !it.second.isLocalMusic }) {
                            // At least one clip is not local, so download the whole list first
                            MusicDownloader(ctx, false, false, true, "cut_music")
                                .downloadMusicList(musicList, MusicListDownloadCallback(this, musicList), false, false)
                        } else {
                            MusicLogger.debug("${logTag}localMusic files don't exist")
                            loadWaveForPaths(emptyList())
                        }
                        return@run
                    }
                }
                val pathList = ArrayList<String>()
                pairs.forEach { pair ->
                    pair.first.musicPath?.let { pathList.add(it) }
                }
                val view = cutPanel as CutPanelView
                val cutIndexes = view.getCutIndexes()
                val waveList = WaveformLoader.findWaveBeans(pathList, cutIndexes)
                if (waveList != null) {
                    postWaveResult(waveList, pathList)
                } else {
                    loadWaveForPaths(pathList)
                }
                return@run
            }
            cutDuration = when {
                ChangeFlags.musicPanelOffset > 0 -> min(ChangeFlags.musicPanelOffset, currentMusic?.duration ?: 0)
                lastCutDuration > 0 -> lastCutDuration
                computeCutLimit() > 0 -> computeCutLimit()
                else -> DefaultDurationCalculator.minPositiveOf(music.shootDuration, maxCutDuration, shootDurationLimit)
            }
            val avInfoService = ServiceManager.get().getService(IExternalService::class.java)
                .abilityService().infoService()
            if (avInfoService.supportTrimmedMuisc(music)) {
                cutDuration = min(cutDuration, music.trimmedMusicDuration)
            }
            if (CutMusicStatics.enterFromValue == "single_song" && music.musicEndTime != 0) {
                if (!isTrimEnabled() || music.isLoopMusic) {
                    if (MusicSelectionConfig.isMusicCutEnabled() && LoopMusicChecker.isLoopCandidate(music) &&
                        music.musicId == ChangeFlags.musicPanelKey && ChangeFlags.musicPanelCount > ChangeFlags.musicPanelState
                    ) {
                        val remaining = ChangeFlags.musicPanelCount - ChangeFlags.musicPanelState
                        cutDuration = min(cutDuration, remaining)
                    } else if (MusicSelectionConfig.isMusicCutEnabled() && music.musicEndFromCut > music.musicStartFromCut) {
                        val range = music.musicEndTime - music.musicStart
                        val fromCut = music.musicEndFromCut - music.musicStartFromCut
                        cutDuration = min(cutDuration, min(range, fromCut))
                    } else {
                        cutDuration = min(cutDuration, music.musicEndTime - music.musicStart)
                    }
                }
            }
            val cached = WaveformLoader.getCachedWaveBean(cutDuration, music.localPath)
            if (cached != null) {
                postCutResult(cached, music, music.localPath)
                return@run
            }
            val resolvedPath = if (music.isLocalMusic && music.localPath != null) {
                music.localPath
            } else {
                val musicService = ServiceManager.get().getService(IMusicService::class.java)
                musicService.resolveLocalPath(music)
            }
            currentPath = resolvedPath
            if (EmptyStringChecker.isNonEmpty(resolvedPath) && (!isFullSongAllowed() || !music.isFullSong)) {
                val musicService = ServiceManager.get().getService(IMusicService::class.java)
                val fileDuration = musicService.getMusicDuration(currentPath).toInt()
                val shoot = music.shootDuration
                if (!(shoot != null && shoot == 0)) {
                    val shootVal = music.shootDuration
                    val cur = cutDuration
                    if (shootVal != null && shootVal <= cur && cur <= fileDuration) {
                        cutDuration = shootVal
                    }
                }
                val fileCached = WaveformLoader.getCachedWaveBean(cutDuration, currentPath)
                if (fileCached != null) {
                    postCutResult(fileCached, music, currentPath ?: "")
                } else {
                    loadWaveFromFile(music, currentPath ?: "")
                }
            } else if (music.isLocalMusic) {
                val logMsg = buildString { append(logTag).append("localMusic file doesn't exist") }
                MusicLogger.debug(logMsg)
                loadWaveFromFile(music, "")
            } else {
                val musicDownloader = MusicDownloader(ctx, false, false, true, "cut_music")
                musicDownloader.downloadMusic(music, MusicDownloadCallback(this, music), true, false, isFullSongAllowed())
                if (isFullSongAllowed() && previewSwitchState == 0) {
                    music.musicStart = (music.previewStartTime * 1000f).toInt()
                    music.musicStartFromCut = (music.previewStartTime * 1000f).toInt()
                }
            }
        }
        val panelShowParams = EventParams().also {
            it.putSanitized("creation_id", CutMusicStatics.creationId)
            it.putSanitized("enter_from", "change_music_page_detail")
            it.putSanitized("has_music_loop_switch", if (isShortMusic()) "1" else "0")
        }
        EventLogger.trackEventAll("music_trim_panel_show", panelShowParams.params)
    }

     fun startPlayer(startOffset: Int, maxDurationMs: Int, requestId: Int, filePath: String) {
        if (TextUtils.isEmpty(filePath)) return
        cutMusicPlayer?.release()
        val ctx = ActivityResolver.resolveActivity(activity) ?: throw IllegalArgumentException("Required value was null.")
        cutMusicPlayer = CutMusicRepeartPlayer(
            ctx,
            filePath,
            maxDurationMs,
            host
        )
        cutMusicPlayer?.playerCounter?.count = 0
        cutMusicPlayer?.setStartOffset(startOffset)
        cutMusicPlayer?.stateListener = PlayerStateListener(this, requestId)
        if (isTrimEnabled()) {
            cutMusicPlayer?.let { player ->
                playerState.durationMs = computeCutLimit()
                playerState.maxDurationMs = resolveDuration(currentMusic, null)
                player.playerCounter = playerState
            }
        }
    }

    init {
        setupPanel(cutPanel as CutPanelView)
    }

    companion object {
        @JvmStatic fun isFullSongAllowed(): Boolean {
            if (CutMusicStatics.fullSongDisabled) {
                return false
            }
            return SettingsProvider.primaryProvider.getBooleanValue(31744, "direct_to_camera_allow_full_song", true, false) &&
                CutMusicStatics.enterFromValue == "direct_shoot"
                || SettingsProvider.primaryProvider.getBooleanValue(31744, "single_song_allow_full_song", true, false) &&
                CutMusicStatics.enterFromValue != "direct_shoot"
        }

        @JvmStatic fun isTrimEnabled(): Boolean {
            return MusicSelectionConfig.isLoopModeEnabled() && !ChangeFlags.panelTrimDisabled
        }
    }
}
