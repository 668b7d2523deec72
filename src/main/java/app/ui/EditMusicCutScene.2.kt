/*
 * Hosts the music trim panel of the video edit page and keeps the edit model, the preview and the
 * panel in step. The scene resolves its models and preview APIs from the DI container.
 * onCreateView builds a single-track and a multi-track cut panel, and onActivityCreated works out
 * the video, editor and music durations, then requests waveform data sized from them.
 * hasExtendMusicList is checked in almost every method to pick the multi-track path or the
 * single-track path. refreshPanels configures and shows the chosen panel, and a SafeHandler
 * reposts refreshRunnable on resume and drops it on pause.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.choosemusic.cutpanel.CutMultiMusicPanel
import com.ss.android.ugc.aweme.choosemusic.cutpanel.CutMusicPanel
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.creative.model.music.MusicObject
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.music.service.IMusicService
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.shortvideo.SafeHandler
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.aweme.shortvideo.model.MusicWaveBean
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.vesdk.VEEditor
import java.util.Collections
import kotlin.jvm.internal.AwS391S0200000_32
import kotlin.jvm.internal.AwS594S0100000_32
import kotlin.jvm.internal.AwS660S0100000_32
import lambda.ObserverLambda
import lambda.RunnableLambda

/**
 * Implements the TrimPanelHost callbacks through which the presenter and panels read durations,
 * push trim points and ask for refreshes.
 */
class EditMusicCutScene(
    override val diContainer: DiContainer,
    val presenter: TrimPanelPresenter,
    val seekCallback: SeekCallback,
    flag: Boolean
) : Scene(), TrimPanelHost, DiContainerOwner {
    /**
     * Set in onActivityCreated to the shortest positive limit among timeline or photo length,
     * shoot duration and trimmed-music length; it is the divisor for wave frame counts and the end
     * offset of preview seek ranges.
     */
    var videoDuration = 0
    /**
     * Read from the timeline session in onCreateView; it stays 0 when there is no session, and
     * requestWaveData then falls back to the loop-capped duration.
     */
    var editorDuration = 0

    /**
     * Snapshot of the model's music start taken when the panel opens; submitTrimPoints passes this
     * value, not newMusicStart, to presenter.applyTrimRange.
     */
    var oldMusicStart = 0
    var newMusicStart = 0

    /**
     * Loop state captured in showCutMusicPanel, where the new value starts equal to the old one.
     */
    var oldSoundLoop = false
    var newSoundLoop = false

    var musicWaveBean: MusicWaveBean? = null
    var musicDuration = 0
    var avMusic: AVMusic? = null
    var musicLength = 0

    /**
     * Set through setPendingRefresh and forwarded to panel.setPlayable on the next refreshPanels.
     */
    var markNeedRefresh = false
    /**
     * Set through setTrimPoints; a non-empty list makes refreshPanels clear the music service
     * selection and report the markers as used.
     */
    var trimPoints: List<Int>? = null
    var speedOverride = false

    var mRootView: FrameLayout? = null
    /**
     * Both panels are created in onCreateView; the multi panel is used only while
     * hasExtendMusicList is true, otherwise the single panel is used.
     */
    var cutPanel: MusicCutPanelView? = null
    var cutMultiPanel: MusicCutPanelView? = null
    var fragmentManager: FragmentManager? = null
    var hasExtend = false
    /**
     * Recorded by requestWaveData; while it is true, refreshPanels configures the panel but does
     * not call showPanel.
     */
    var loopRequested = false

    init {
        SettingsManager3.getValue(SettingKey.VIDEO_CLIP_MIN_DURATION, 100L)
    }

    val minPlayDuration = 60L
    var multiWaveBeans: List<MusicWaveBean> = emptyList()
    var musicPath = ""
    var speed = 1.0f
    /**
     * Built by updateWaveSegments from the primary tracks; each segment path becomes one entry of
     * the multi-wave request.
     */
    var waveSegments: List<CutMultiMusicAudioData> = emptyList()

    val musicService = ServiceManager.get().getService(IMusicService::class.java).createTrimService()
    /**
     * Every refreshRunnable post goes through this handler, so removeCallbacksAndMessages(null)
     * cancels all pending refreshes at once.
     */
    val handler = SafeHandler(this)

    /**
     * resolveComponent is used for APIs the scene cannot work without, and resolveProperty for the
     * nullable ones that the code checks before use.
     */
    val mVideoPublishModel: VideoPublishEditModel by resolveComponent(diContainer, VideoPublishEditModel::class.java, null)
    val editVolumeV2Api: EditVolumeV2Api? by resolveProperty(diContainer, EditVolumeV2Api::class.java, null)
    val editCutMusicApi: EditCutMusicApi by resolveComponent(diContainer, EditCutMusicApi::class.java, null)
    val imageComponent: ImageEditPreviewApi? by resolveProperty(diContainer, ImageEditPreviewApi::class.java, null)
    val imageVideoFusionPreviewComponent: ImageEditPreviewApi? by resolveProperty(diContainer, ImageEditPreviewApi::class.java, null)
    val text2ImageChoosePreviewComponent: Text2ImageChoosePreviewApi? by resolveProperty(diContainer, Text2ImageChoosePreviewApi::class.java, null)
    val editPreviewApi: EditPreviewApi by resolveComponent(diContainer, EditPreviewApi::class.java, null)

    /**
     * Read once at construction from the session's current value, so it reflects whatever session
     * existed then and is null when there was none.
     */
    val timelineEditor: TimelineEditor? = editPreviewApi.sessionLiveData().value
    val nleEditor: NLEEditor? =
        editPreviewApi.sessionLiveData().value?.let { NleModelProvider.resolveSession(it) }?.nleEditor

    var reportParams = CutMusicMobData()
    /**
     * Read once; while it is false, hasExtendMusicList returns false and every method takes the
     * single-track path.
     */
    val isExtendMusicEnabled = FilterFeatureGate.isEnabled()
    /**
     * Posted at the end of each refreshPanels, when the needed panel is still null, and on resume.
     */
    val refreshRunnable = RunnableLambda(this, 109)

    override fun onTrimPanelToggled(enabled: Boolean) {}

    override fun cancelPendingRefresh() = handler.removeCallbacksAndMessages(null)

    /** 计算用于裁剪的音乐时长 */
    override fun getClampedDuration(music: AVMusic?, cutDuration: Int?): Int {
        // When looping is off and a cut duration is given, that value is returned as is, for
        // example 30000 gives 30000. Otherwise the duration comes from getMusicDuration on the
        // given music, falling back to the model's current music.
        val d = if (!isMusicLoopEnabled() && cutDuration != null) {
            cutDuration
        } else {
            getMusicDuration(music
                ?: extractAVMusic(mVideoPublishModel.creativeModel.musicBuzModel), cutDuration)
        }
        return d
    }

    override fun showCutMusicPanel() {
        // Nothing opens without a music path or while stick-point mode is on.
        if (mVideoPublishModel.mMusicPath == null || mVideoPublishModel.isStickPointMode) return

        // Playback is paused and the volume panel deselected so the trim panel owns the preview
        // while it is open.
        editPreviewApi.pausePlay(false, false, false, false)
        editVolumeV2Api?.setSelected(false)
        val music = avMusic
        // Uses the loaded AVMusic duration when cutting applies; otherwise it measures the file at
        // musicPath through the music service. Either value is then clamped.
        musicDuration =
            if (needsMusicCut() && music != null) getClampedDuration(
                null,
                music.duration
            ) else getClampedDuration(
                null,
                MusicServiceHolder2.instance.getMusicService().getMusicDuration(musicPath)
            )
        ServiceManager.get().getService(IMusicService::class.java).prepareTrim()
        oldMusicStart = mVideoPublishModel.mMusicStart
        // Speed is pushed to the presenter only in single-track mode.
        if (!hasExtendMusicList()) {
            presenter.applySpeed(speed)
        }
        // Old and new start and loop values begin equal, so an untouched panel reports no change.
        newMusicStart = oldMusicStart
        oldSoundLoop = mVideoPublishModel.isSoundLoop == true
        newSoundLoop = oldSoundLoop
        // The panel is refreshed before the preview seeks, so it is configured with the state just
        // snapshotted.
        refreshPanels()
        val editor = timelineEditor
        if (editor != null) {
            // A null or non-zero seek result is only logged, and opening the panel continues.
            val errorCode = editor.seek(0, VEEditor.SEEK_MODE.EDITOR_SEEK_FLAG_LastSeek, seekCallback)
            if (errorCode == null || errorCode != 0) {
                ToolsLog.error("cutMusic seek error: $errorCode")
            }
        } else if (imageComponent != null) {
            // 没有视频编辑器时，由图片预览组件定位到音乐起点
            val component = imageComponent
            if (component != null) {
                val start = oldMusicStart
                // The seek range runs from the music start for one video length; for example a
                // start of 5000 and videoDuration 15000 gives 5000 to 20000.
                val op = MusicStartChangeOp(start, videoDuration + start, false)
                op.hasExtendMusic = PublishEditUtils2.hasExtendMusic(mVideoPublishModel)
                op.loopDuration = PublishEditUtils2.getMusicLoopCappedDuration(mVideoPublishModel)
                component.seekTo(op)
            }
        } else {
            // Final fallback when there is neither a timeline editor nor an image preview
            // component; if this component is also null, no seek happens.
            val component = imageVideoFusionPreviewComponent
            if (component != null) {
                val start = oldMusicStart
                val op = MusicStartChangeOp(start, videoDuration + start, false)
                op.hasExtendMusic = PublishEditUtils2.hasExtendMusic(mVideoPublishModel)
                op.loopDuration = PublishEditUtils2.getMusicLoopCappedDuration(mVideoPublishModel)
                component.seekTo(op)
            }
        }
        val extraArgs = ParamsBuilder()
        extraArgs.putSanitized("creation_id", mVideoPublishModel.creationId)
        extraArgs.putSanitized("enter_from", "video_edit_page")
        // Reports "1" only when isMusicLoopEnabled holds at the moment the panel opens.
        extraArgs.putSanitized(
            "has_music_loop_switch",
            if (isMusicLoopEnabled()) "1" else "0"
        )
        EventTracker43.trackEventAll("music_trim_panel_show", extraArgs.params)
    }

    fun setupPanel(
        panel: MusicCutPanelView,
        inflater: LayoutInflater,
        group: ViewGroup?
    ) {
        // The theme depends on whether the music feature is usable in this context; the host
        // activity must be a HostActivity or the cast fails.
        val theme = if (MusicFeatureGate3.canUseMusicFeature(requireSceneContext())) {
            ThemeColor2.WHITE
        } else {
            ThemeColor2.DARK
        }
        panel.createPanelView(requireActivity() as HostActivity, inflater, group, theme)
        panel.setPanelListener(MusicTrimCallback(this))
        panel.setPlayheadCallback(AwS660S0100000_32(this, 7))
        panel.setSheetState(DialogDismissListener18(this, 1))

        // Loop-related callbacks and controls are wired only when looping applies to this model.
        if (needsMusicCut()) {
            panel.onTimeChanged(PublishEditUtils2.getMusicLoopCappedDuration(mVideoPublishModel))
            val bool = if (extractAVMusic(mVideoPublishModel.creativeModel.musicBuzModel) != null)
                // True when there is no music; otherwise true only when the clamped music duration
                // is shorter than the loop-capped duration.
                getClampedDuration(null, null) < PublishEditUtils2.getMusicLoopCappedDuration(mVideoPublishModel)
            else
                true
            panel.onScrollStateChanged(
                MusicLoopHelper.shouldLoopMusic(mVideoPublishModel.creativeModel.musicBuzModel),
                bool
            )
            val panelCallback = AwS594S0100000_32(this, 232)
            panel.setSeekCallback(AwS391S0200000_32(this, panelCallback, 22))
            panel.setPlayingCallback(AwS594S0100000_32(this, 230))
            panel.setDismissCallback(AwS594S0100000_32(panelCallback, 231))
        }
    }

    /**
     * Returns true only when the extend feature is enabled and the extend list is non-null and
     * non-empty.
     */
    fun hasExtendMusicList(): Boolean {
        var result = false
        if (isExtendMusicEnabled) {
            val extendMusicList = mVideoPublishModel.creativeModel.musicBuzModel.extendMusicList
            if (extendMusicList != null && !extendMusicList.isEmpty()) {
                result = true
            }
        }
        return result
    }

    fun submitTrimPoints(list: List<Int>, flag: Boolean) {
        val bundle = CutResultBundle(5)

        // In multi-track mode an empty list is dropped without calling the presenter, and the
        // method returns either way; single-track mode ignores the list and submits the original
        // start with the current speed.
        if (hasExtendMusicList()) {
            if (list.isNotEmpty()) {
                presenter.applyTrimPoints(flag, list, bundle)
            }
            return
        }
        presenter.applyTrimRange(flag, oldMusicStart, bundle, speed)
    }

    fun updateWaveSegments() {
        val editor = timelineEditor
        if (editor != null) {
            // Throws if a timeline editor exists but no session resolves for it; a null track list
            // leaves waveSegments unchanged.
            val session = requireNotNull(NleModelProvider.resolveSession(editor))

            val slots = session.filterRepository.getPrimaryTracks()
            if (slots != null) {
                val segments = slots.map { slot ->
                    val position = slot.startTime
                    var trimEnd = slot.trimEnd
                    val trimStart = slot.trimStart
                    val trimLength = trimEnd - trimStart
                    val name = slot.name
                    val path = slot.path
                    if (trimEnd <= 0L) {
                        trimEnd = trimStart + trimLength
                    }
                    val clipStart = slot.clipStart
                    val clipEnd = slot.clipEnd
                    // A missing clip end is rebuilt from the trim length; for example clipStart
                    // 1000, trimStart 2000 and trimEnd 7000 give 6000.
                    val resolvedClipEnd = if (clipEnd <= 0L) trimLength + clipStart else clipEnd
                    CutMultiMusicAudioData(trimStart, trimEnd, clipStart, resolvedClipEnd, position, name, path)
                }
                this.waveSegments = segments
                // Frames are bound against the whole editor duration so each segment sits at its
                // start time on the timeline.
                this.cutMultiPanel?.bindFrames(editor.duration, segments)
            }
        }
    }

    /**
     * Without a fragment manager only the visibility and extend flag update, and a refresh is
     * still posted at the end.
     */
    fun refreshPanels() {
        hasExtend = PublishEditUtils2.hasExtendMusic(mVideoPublishModel)
        val view = mView
        if (view != null) {
            ViewUtils5.setVisibility(0, view)
        }
        val manager = fragmentManager
        if (manager != null) {
            val panel = if (hasExtendMusicList()) cutMultiPanel else cutPanel
            // When the mode's panel does not exist yet, a refresh is posted and the method
            // returns, so it tries again later.
            if (panel == null) {
                handler.post(refreshRunnable)
                return
            }

            // The panel is dismissed before it is reconfigured and shown again.
            panel.onDismiss()

            if (!hasExtendMusicList()) {
                val editor = timelineEditor
                if (editor != null) {
                    val nleWrapper = requireNotNull(NleModelProvider.resolveSession(editor))

                    val g = nleWrapper.filterRepository
                    val rf = g.getPrimaryClip()
                    // Speed and loop flag come from the primary clip, defaulting to 1.0 and false
                    // when there is none.
                    this.speed = if (rf != null) rf.speed else 1.0f

                    val il = g.getPrimaryClip()
                    speedOverride = if (il != null) il.loopEnabled else false
                    // When the clip is not looping, the false flag is written back and the clip is
                    // stored again as the primary track.
                    if (!speedOverride) {
                        val om = g.getPrimaryClip()
                        if (om != null) {
                            om.loopEnabled = speedOverride
                        }
                        g.setPrimaryTrack(om)
                    }
                }
            }

            panel.onVolumeChanged(speed)
            panel.onShow()

            if (needsMusicCut()) {
                panel.onScrollStateChanged(
                    MusicLoopHelper.shouldLoopMusic(mVideoPublishModel.creativeModel.musicBuzModel),
                    this.isMusicLoopEnabled()
                )
                panel.onTimeChanged(PublishEditUtils2.getMusicLoopCappedDuration(mVideoPublishModel))
            }

            panel.setTrimPoints(mVideoPublishModel.creativeModel.musicBuzModel.trimPointsList)

            val model = diContainer.resolve(VideoPublishEditModel::class.java, null)
            val reportLocal = reportParams
            val enterMethod = editCutMusicApi.enterMethod
            val musicBuzModel = model.creativeModel.musicBuzModel
            // The report data is copied with the current enter method and selection tab so each
            // showing reports fresh values.
            val params = reportLocal.copy(
                enterMethod = enterMethod,
                musicSelectTab = musicBuzModel.musicSelectTab,
                musicRecTypeRecent = musicBuzModel.musicRecTypeRecent
            )

            panel.setMusicInfo(params)

            panel.setPlayable(markNeedRefresh)
            ServiceLocator30.get().accountService.currentUser?.refresh()
            panel.onPanelShown()

            val music = avMusic
            if (music != null) {
                val s = music.id.toString()
                val str = music.lyricContent
                val ordinal = music.lyricContentType
                // Preview start and duration are multiplied by 1000 before conversion to Long for
                // the lyric data; for example 12.5 becomes 12500.
                val l1 = (music.previewStartTime * 1000).toLong()
                val l2 = (music.duration * 1000).toLong()

                val cutLyricData = CutLyricData(
                    s, str,
                    ordinal,
                    l1,
                    l2
                )
                panel.bindStateListener(cutLyricData)
            }

            panel.onReset()

            // The initial requestWaveData(true) from onActivityCreated sets this flag, so that
            // pass does not show the panel.
            if (!loopRequested) {
                panel.showPanel(manager, mVideoPublishModel.creativeModel.musicBuzModel.trimPointsList)
            }

            val points = trimPoints
            if (points != null && !points.isEmpty()) {
                ServiceManager.get().getService(IMusicService::class.java).clearSelection()
                val copyWith = reportParams.copy(
                    enterMethod = editCutMusicApi.enterMethod,
                    musicSelectTab = editCutMusicApi.currentSelectTab()
                )

                CutMarkerManager.markUsed(copyWith)
            }
        }

        // Posted on every call, so while the scene is resumed the refresh keeps rescheduling
        // itself through the runnable.
        handler.post(refreshRunnable)
    }

    fun isMusicLoopEnabled(): Boolean {
        if (!needsMusicCut()) return false

        // Sync mode, or an NLE model using a non-empty template id, always disables looping.
        if (!mVideoPublishModel.editMusicSyncMode) {
            val nleModel = mVideoPublishModel.nleModel
            if (nleModel != null) {
                val id = getUsingTemplateId(nleModel)
                if (id != null && StringUtils13.isNotEmpty(id)) {
                    return false
                }
            }
            val music = extractAVMusic(mVideoPublishModel.creativeModel.musicBuzModel)
            if (music != null) {
                val musicDuration = getMusicDuration(music, null)
                var currentDuration = 0
                val m = editPreviewApi.getAudioEffectController()
                if (m != null) {
                    currentDuration = m.audioState.duration
                }
                val d = PublishEditUtils2.getMusicLoopCappedDuration(mVideoPublishModel, currentDuration)
                // Looping applies only when the music is shorter than the capped duration by more
                // than 200. With a cap of 15000, music of 10000 gives true, 14900 gives false and
                // 20000 gives false.
                return Math.abs(musicDuration - d) > 200 && musicDuration <= d
            }
            // With no current music, looping counts as enabled.
            return true
        }
        return false
    }

    /** 判断当前音乐是否需要裁剪（循环） */
    fun needsMusicCut(): Boolean {
        // Cutting applies only in loop mode and when music shooting is not banned for this model.
        if (!MusicLoopHelper.isLoopMode2()) {
            return false
        }

        if (PublishEditUtils2.isBanMusicShoot(mVideoPublishModel)) {
            return false
        }

        return true
    }

    fun requestWaveData(
        listener: Boolean
    ) {
        val callback = WaveLoadCallback(this, listener)
        this.loopRequested = listener

        // Multi-track requests are sent only when segments exist; without a multi panel the max
        // counts list is empty.
        if (hasExtendMusicList()) {
            if (waveSegments.isNotEmpty()) {
                val service = ServiceManager.get().getService(IMusicService::class.java)
                val list2 = waveSegments.map { seg -> seg.path }
                val list2x = cutMultiPanel?.maxCounts ?: emptyList()
                service.fetchMultiWave(list2, list2x, callback)
            }
            return
        }

        val service = ServiceManager.get().getService(IMusicService::class.java)
        val path = musicPath
        // Frame counts scale the panel's maximum by music length, using integer division, and need
        // cutPanel from onCreateView. With a max of 100, music 10000, cap 30000 and editor 20000,
        // the count is 100*10000/20000 = 50.
        val frameCount = if (needsMusicCut() && musicDuration < PublishEditUtils2.getMusicLoopCappedDuration(mVideoPublishModel)) {
            cutPanel!!.maxFrameCount * musicDuration /
                (if (editorDuration > 0) Math.min(editorDuration, PublishEditUtils2.getMusicLoopCappedDuration(mVideoPublishModel))
                else PublishEditUtils2.getMusicLoopCappedDuration(mVideoPublishModel))
        } else if (videoDuration in 1 until musicDuration) {
            cutPanel!!.maxFrameCount * musicDuration / videoDuration
        } else {
            cutPanel!!.maxFrameCount
        }

        service.fetchWave(path, frameCount, callback)
    }

    /** 更新波形数据 */
    fun updateMusicWaveData(
        bean: MusicWaveBean?, bean2: List<MusicWaveBean>,
        dur: Int, length: Int
    ) {
        ToolsLog.debug(
            "SoundLoop, EditMusicCutScene.updateMusicWaveData musicLength = $dur videoLength = $videoDuration bean = $bean"
        )

        // In multi-track mode the single bean is ignored and only a non-empty list reaches the
        // multi panel.
        if (hasExtendMusicList()) {
            if (bean2.isNotEmpty()) {
                cutMultiPanel?.setWaveData(bean2)
            }
            return
        }

        if (bean != null) {
            musicLength = dur
            val panel = cutPanel
            val videoLength = videoDuration
            WaveRenderConfig.get()
            // Stores the music length and passes the video and editor durations so the panel can
            // size the selectable wave window; requires cutPanel to exist.
            panel!!.canSelectWave(bean, dur, length, videoLength, editorDuration)
        }
    }

    override fun setPendingRefresh(enabled: Boolean) { markNeedRefresh = enabled }

    override fun setTrimPoints(points: List<Int>) { trimPoints = points }

    // ===== Init =====
    override fun onActivityCreated(b: Bundle?) {
        super.onActivityCreated(b)
        val music = extractAVMusic(mVideoPublishModel.creativeModel.musicBuzModel)

        // Photo creation with the toggle on takes the smaller of music duration and video length;
        // otherwise it uses the timeline duration, or 0 without a timeline editor.
        var duration = if (PublishEditHelper3.isPhotoCreationMode(mVideoPublishModel) && FeatureToggle15.isEnabled()) {
            Math.min(
                getMusicDuration(music, mVideoPublishModel.videoLength),
                mVideoPublishModel.videoLength
            )
        } else {
            timelineEditor?.duration ?: 0
        }

        val shootDuration = music?.shootDuration ?: 0
        // Reads the max_video_duration JVM system property, defaulting to 0.
        val maxVideoDuration = java.lang.Long.getLong("max_video_duration", 0L)?.toInt() ?: 0
        // A positive duration is capped by a positive shoot duration. Otherwise the smallest
        // positive of shoot duration and max video duration is used, so 0 with 15000 and 60000
        // gives 15000, and all zeros give 0.
        if (duration > 0) {
            if (shootDuration > 0) {
                duration = Math.min(shootDuration, duration)
            }
        } else {
            val list = listOf(shootDuration, maxVideoDuration).filter { it > 0 }
            duration = if (list.isEmpty()) 0 else Collections.min(list)
        }

        this.videoDuration = duration

        if (music != null) {
            val musicModel: MusicModel = AVMusicConverter.toMusicModel(music)
            val infoService = ServiceManager.get().getService(IExternalService::class.java).abilityService().infoService()
            // For music that supports trimming, videoDuration is further capped by the trimmed
            // music length.
            if (infoService.supportTrimmedMuisc(musicModel)) {
                videoDuration = Math.min(
                    videoDuration,
                    getTrimmedMusicDuration(
                        mVideoPublishModel.creativeModel.musicBuzModel,
                        AVMusicConverter.toMusicModel(music),
                        AVMusicConverter.toMusicModel(music).trimmedMusicDuration
                    )
                )
            }
        }

        if (hasExtendMusicList()) {
            updateWaveSegments()
        }
        val currentMusic = extractAVMusic(mVideoPublishModel.creativeModel.musicBuzModel)
        ToolsLog.debug("OLD_DRAFT avMusicIsNull:" + (currentMusic == null))
        if (currentMusic != null) {
            // A missing duration is measured from the file and written back into the model's music
            // object, so later readers see it.
            if (currentMusic.duration <= 0) {
                currentMusic.duration = MusicServiceHolder2.instance.getMusicService().getMusicDuration(currentMusic.path)
                val musicBuzModel = mVideoPublishModel.creativeModel.musicBuzModel
                val musicObject = musicBuzModel.music
                if (musicObject != null) {
                    musicBuzModel.music = MusicObject.withDuration(musicObject, currentMusic.duration)
                }
            }

            val path = currentMusic.path
            // Falls back to the model's music path when the music's own path fails the validity
            // check.
            val filePath = if (FileChecker2.isValidPath(applicationContext, path)) {
                currentMusic.path
            } else {
                mVideoPublishModel.mMusicPath
            }

            currentMusic.trimPointRecommended
            this.avMusic = currentMusic
            this.musicDuration = getClampedDuration(null, currentMusic.duration)
            this.musicPath = filePath ?: ""
            this.oldMusicStart = mVideoPublishModel.mMusicStart
            // Runs after musicPath and musicDuration are set, because the frame count and request
            // are derived from them.
            requestWaveData(true)
        }

        // Observers are tied to this scene's lifecycle and react to video length, playback, music
        // and wave changes from the cut-music API.
        editCutMusicApi.videoLength.observe(
            this, ObserverLambda(this, 40)
        )
        editCutMusicApi.playbackState().observe(
            this, ObserverLambda(this, 41)
        )
        editCutMusicApi.musicChanged().observe(
            this, ObserverLambda(this, 42)
        )
        editCutMusicApi.waveLive().observe(
            this, ObserverLambda(this, 43)
        )
    }

    // ===== View =====
    override fun onCreateView(inflater: LayoutInflater, c: ViewGroup?, b: Bundle?): View? {
        // Both panels are always created and set up, so switching modes in refreshPanels needs no
        // new inflation.
        val panel: CutMusicPanel = ServiceManager.get().getService(IMusicService::class.java).createCutPanel()
        this.setupPanel(panel, inflater, c)
        this.cutPanel = panel

        val multiPanel: CutMultiMusicPanel = ServiceManager.get().getService(IMusicService::class.java).createCutMultiPanel()
        this.setupPanel(multiPanel, inflater, c)
        this.cutMultiPanel = multiPanel

        val pair = PublishEventUtils.getMediaCounts(this.mVideoPublishModel)
        val videoCount = pair.first
        val photoCount = pair.second

        val model = diContainer.resolve(VideoPublishEditModel::class.java, null)
        val shootWay = model.mShootWay
        val creationId = model.creationId
        val contentSource = PublishEditHelper3.getContentSourceType(model)
        val contentType = PublishEditHelper3.getContentTypeStr(model)
        val musicId = model.musicId
        val musicScene = if (MusicRecommendGate.isEnabled()) "recommend_music" else "edit_normal"
        val enterMethod = this.editCutMusicApi.enterMethod
        val musicBuzModel = model.creativeModel.musicBuzModel
        val musicSelectTab = musicBuzModel.musicSelectTab
        val musicRecTypeRecent = musicBuzModel.musicRecTypeRecent
        // Content counts as multi when videos and photos together exceed one; hasTrimPoints is 1
        // only for a non-empty list.
        val isMultiContent = if (videoCount + photoCount > 1) "1" else "0"
        val trimPointsList = musicBuzModel.trimPointsList
        val hasTrimPoints = if (trimPointsList != null && !trimPointsList.isEmpty()) 1 else 0
        val musicBuzModel1 = model.creativeModel.musicBuzModel
        val trimTypeList = musicBuzModel1.trimTypeList
        val musicObject = musicBuzModel1.music
        val isPgcMusic = musicObject != null && musicObject.isPgc
        val matchedSongInfo = musicBuzModel1.matchedSongInfo
        val matchedMusicId = matchedSongInfo?.id

        this.reportParams = CutMusicMobData(
            enterFrom = "video_edit_page",
            shootWay = shootWay,
            creationId = creationId,
            contentSource = contentSource,
            contentType = contentType,
            musicId = musicId,
            musicScene = musicScene,
            enterMethod = enterMethod,
            musicSelectTab = musicSelectTab,
            musicRecTypeRecent = musicRecTypeRecent,
            isMultiContent = isMultiContent,
            hasTrimPoints = hasTrimPoints,
            isPgcMusic = isPgcMusic,
            matchedMusicId = matchedMusicId,
            trimTypeList = trimTypeList
        )

        this.mRootView = ViewUtils5.inflate(inflater, R.layout.et7, c, false) as FrameLayout
        // The fragment manager is null when the host is not a HostActivity, and refreshPanels then
        // skips showing any panel.
        val activity = this.mActivity as HostActivity?
        this.fragmentManager = activity?.supportFragmentManager

        extractAVMusic(this.mVideoPublishModel.creativeModel.musicBuzModel)

        val editor = editPreviewApi.sessionLiveData().value
        // Reads the live session again instead of timelineEditor, and gives 0 when there is none.
        this.editorDuration = editor?.duration ?: 0

        return this.mRootView
    }

    override fun onPause() {
        super.onPause()
        // Cancels all queued refreshes so none run while the scene is paused.
        this.handler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        // Restarts the refresh cycle that onPause cancelled.
        this.handler.post(this.refreshRunnable)
    }
}
