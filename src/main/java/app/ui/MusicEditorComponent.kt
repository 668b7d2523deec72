/*
 * Presents the music part of an editor panel. Showing it posts a restore of a draft's music, which
 * runs in a background coroutine only for drafts that meet several conditions. Hiding it switches
 * on the multi-music entrance and shows the music track once the model's duration passes a
 * threshold. onCreate wires the bottom-bar session and progress observers, and onDestroy cancels
 * any restore job still running.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MusicEditorComponent(
    private val container: DiContainer
) : BasePanelPresenter(container), PreviewStateListener, ApiComponentOwner {

    /**
     * Only this dependency is required; the others are used through safe calls, so a missing one
     * just skips its step.
     */
    val bottomBarApi by inject(getDiContainer(), BottomBarApiComponent::class.java, null)
    private val epLoaderApi by injectOrNull(getDiContainer(), EditorProLoaderApi::class.java, null)
    val epInitLegacyApi by injectOrNull(getDiContainer(), EPSceneLegacyApi::class.java, null)
    private val epStateApi by injectOrNull(getDiContainer(), EditorProStateApi::class.java, null)
    private val trackApi by injectOrNull(getDiContainer(), TrackPanelApi::class.java, null)

    /**
     * Each restore overwrites this, so onDestroy can cancel only the latest launch.
     */
    var job: Job? = null

    override fun onShow() {
        postDelayedRefresh()
    }

    override fun onHide() {
        val state = state ?: return

        val nle = TrackTypeResolver.getNleModel(state)
        val model = editModel
        val epModel = model.editorProModel
        val isShowMultiMusic = epModel.showMultiMusicEntrance
        // The flag lives on the edit model, so later hides on the same model return here.
        if (isShowMultiMusic) {
            return
        }

        if (nle.duration > 60000000) {
            epModel.showMultiMusicEntrance = true
            this.state?.also {
                val musicApi = epInitLegacyApi?.musicController
                val isPlayingMusic = musicApi != null && musicApi.isPlaying
                TrackTypeResolver.setMusicAddedFlag(it, "event_music_added", isPlayingMusic)
            }
            trackApi?.updateState { it.showMusicTrack(this, nle) }
        }
    }

     fun restoreDraftMusic() {
        // Restore goes ahead only for a draft with a found track, non-empty music text, no
        // extended music list, and music that is absent or cannot be stitched.
        if (!editModel.mIsFromDraft) return
        val withVideo = TrackFinder.find(editModel, null, false)
        if (!withVideo) return

        val model = editModel.creativeModel
        val buzModel = model.musicBuzModel
        if (MusicBuzUtil.getMusicBuzText(buzModel).isEmpty()) return

        val extendList = buzModel.extendMusicList
        if (!extendList.isNullOrEmpty()) return

        val music = buzModel.music
        if (music != null && music.canBeStitched) return

        // The scope is created here and tied to no lifecycle, so this job is the only handle for
        // cancelling it.
        job = CoroutineScope(Dispatchers.IO).launch {
            RestoreMusicInfoCoroutine(buzModel, this@MusicEditorComponent).run()
        }
    }

    fun postDelayedRefresh() {
        MainThreadScheduler.postDelayed(0L) {
            restoreDraftMusic()
        }
    }

    override val apiComponent: ApiComponent
        get() {
            provideApiComponent()
            return this
        }

    override fun getDiContainer() = container

    override fun onCreate() {
        super.onCreate()
        bottomBarApi.sessionLiveData.observe(this, ::handleStateChange)
        epStateApi?.progressState?.let {
            bindResult(it, this) { progress -> handleProgressChange(progress) }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (job?.isActive == true) {
            job?.cancel()
        }
    }

    val editModel: VideoPublishEditModel
        get() = if (FeatureFlags41.isEnabledPan) {
            BgmModelHolder.editModelProvider.editModel ?: VideoPublishEditModel()
        } else {
            VideoPublishEditModel()
        }

    fun provideApiComponent(): PreviewStateListener = this

    fun bindMusicBanListeners() {
        bottomBarApi.registerListener(MusicBottomBarListener(this))
        if (epLoaderApi?.sessionLiveData()?.value?.editSessionInfo?.changeBanMusicMode != null) {
            bottomBarApi.itemListSource?.setChangeListener(DownSamplingChangeListener(this))
        }
        if (epLoaderApi?.sessionLiveData()?.value?.editSessionInfo?.changeBanMusicMode != null) {
            epStateApi?.retryEvent?.LJII(this, Lifecycle.State.RESUMED) {
                updateBadge()
            }
        }
    }

}
