package app.ui

import Y.ACallableS400S0100000_7
import Y.AObjectS226S0100000_7
import Y.AObjectS230S0100000_21
import Y.AObserverS207S0100000_21
import Y.AfS174S0100000_21
import Y.AkS458S0100000_7

import android.text.TextUtils
import android.util.LruCache

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.bytedance.creativex.recorder.camera.api.CommonCameraApiComponent
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.commerce.tools.music.ICommerceToolsMusicService
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.music.model.toJSONObject
import com.ss.android.ugc.aweme.music.service.IMusicStreamDownloadService
import com.ss.android.ugc.aweme.services.IMusicPublishBridgeService
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.aweme.shortvideo.monitor.music.MusicMonitorTaskQueueService
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.recorder.choosemusic.recommend.model.RecommendMusic
import com.ss.android.ugc.tiktok.tools.performance.api.settings.MusicStreamConfig

import app.effect.panel.EffectPanelView

import kotlin.jvm.internal.AFwS199S0000000_21
import kotlin.jvm.internal.AFwS301S0000000_21
import kotlin.jvm.internal.AwS548S0100000_21
import kotlin.jvm.internal.AwS603S0100000_7
import kotlin.jvm.internal.AwS617S0100000_21
import kotlin.jvm.internal.AwS650S0100000_21
import kotlin.jvm.internal.AwS96S1200000_21

import org.json.JSONObject

import account.AccountService

open class MusicRecommendPresenter(
    private val diContainer: DiContainer,
    private val recommendEnabled: Boolean
) : BaseComponent(), MusicEffectPanel, JediSubscriber, DiContainerOwner {

    private val recommendCacheLazy = AVLazy.create(AFwS199S0000000_21.`get$arr$`(352))
    private val musicCacheLazy = AVLazy.create(AFwS199S0000000_21.`get$arr$`(354))
    private val self: MusicRecommendPresenter = this
    private val musicViewModelLazy = ViewModelLazy.lazyViewModel(this, ChooseMusicApi::class.java)

    private var pendingRecommend: Boolean = false

    override fun getLifecycleOwnerHolder(): LifecycleOwnerHolder = this

    private val effectPanelLazy = ViewModelLazy.lazyViewModel(this, EffectPanelView::class.java)
    private val effectPanel: EffectPanelView get() = effectPanelLazy.value

    override fun getLifecycleOwner(): LifecycleOwner = this

    override fun getUniqueOnlyGlobal(): Boolean = true

    private var currentEffect: Effect? = null

    val shortVideoContext: ShortVideoContext by DiProvider.inject(getDiContainer(), ShortVideoContext::class.java, null)

    private var isStopped: Boolean = false

    private var downloadCallbacks: MusicDownloadCallbacks? = null

    private val effectMusicEnabled = AVLazy.create(AFwS199S0000000_21.`get$arr$`(351))

    private var musicPending: Boolean = false

    private val recordControlApiLazy = ViewModelLazy.lazyViewModel(this, RecordPanelApi::class.java)

    private val cameraApiComponent: CommonCameraApiComponent by DiProvider.inject(getDiContainer(), CommonCameraApiComponent::class.java, null)

    private var recommendCancelled: Boolean = false

    private var hasMusicSelected: Boolean = false

    private val musicLiveData = AVLazy.create(AFwS199S0000000_21.`get$arr$`(353))

    private fun isEffectMusicEnabled(): Boolean {
        return effectMusicEnabled.value as Boolean
    }

    @Suppress("UNCHECKED_CAST")
    override fun getMusicLiveData(): MutableLiveData<MusicPanelState> = musicLiveData.value as MutableLiveData<MusicPanelState>

    private fun checkPresetMusic() {
        if (shortVideoContext.recordPresetResource?.run { !TextUtils.isEmpty(musicId) || musicModel != null } == true) {
            setHasMusicSelected(true)
        }
        if (shortVideoContext.musicPath != null && shortVideoContext.creativeModel.musicBuzModel.extractAVMusic() != null) {
            setHasMusicSelected(true)
        }
    }

    override fun setPendingRecommend(z: Boolean) {
        pendingRecommend = z
    }

    override fun isPendingRecommend(): Boolean = pendingRecommend

    fun getMusicViewModel(): ChooseMusicApi = musicViewModelLazy.value

    override fun setHasMusicSelected(z: Boolean) {
        hasMusicSelected = z
        if (z) {
            musicPending = false
        }
    }

    override fun isMusicSelected(): Boolean = hasMusicSelected

    override fun setMusicPending(z: Boolean) {
        musicPending = z
    }

    fun isLongShootMode(): Boolean = shortVideoContext.shootMode == 18

    fun isTemplateShootMode(): Boolean {
        return shortVideoContext.shootMode == 14
    }

    fun showMusicPopup(state: Pair<MusicModel?, Long>?) {
        if (state == null || state.first == null) return
        if (shortVideoContext.getRecordedSegments().size > 0) return
        val cameraLayoutModel = shortVideoContext.creativeModel.cameraLayoutModel
        if (cameraLayoutModel != null && cameraLayoutModel.splitScreenCount() > 0) return
        if (hasMusicSelected) return
        state.first?.musicId?.let { trackMusicPopup(it) }
        refreshRecommendMusic()
    }

    private fun trackMusicPopup(musicId: String) {
        val creationId = shortVideoContext.currentCreationId()
        val params = EventParams()
        params.addParam("enter_from", "video_shoot_page")
        params.addParam("music_id", musicId)
        params.addParam("creation_id", creationId)
        MusicClickTracker.trackEvent("show_music_popup", params.params)
    }

    private fun refreshRecommendMusic() {
        val state = getMusicLiveData().value
        val modelPair = (if (isTemplateShootMode() || isLongShootMode())
            state?.specialModeMusicPair else state?.defaultMusicPair)
        val musicModel = modelPair?.first

        recommendCancelled = false
        downloadCallbacks?.let { callbacks ->
            val controller = callbacks.lazyState.value as MusicDownloadController
            controller.bindMusic(musicModel, false)
        }
        getMusicViewModel().setRecommendMusicVisible(true)
    }

    @Suppress("UNCHECKED_CAST")
    fun getRecommendCache(): LruCache<String, MusicPanelState> {
        return recommendCacheLazy.value as LruCache<String, MusicPanelState>
    }

    override fun onCreate() {
        super.onCreate()

        if (ServiceManager.get().getService(ICommerceToolsMusicService::class.java).isBusinessAccount()) {
            if (!ServiceManager.get().getService(IMusicPublishBridgeService::class.java).enableBAUserMusicExperienceOpt()) {
                return
            }
        }
        if (!shortVideoContext.isDuetMode() && !shortVideoContext.isStitchMode() && !shortVideoContext.isGreenScreenMode()) {
            effectPanel.removeFilter(EffectTaskInterceptor(AwS617S0100000_21(this, 62)))
        }

        val activity = HostActivity.get(this) as ComponentHost
        downloadCallbacks = MusicDownloadCallbacks(activity, AFwS301S0000000_21.`get$arr$`(14), AwS650S0100000_21(this, 9), AwS603S0100000_7(this, 21), AwS548S0100000_21(this, 459))
        getMusicLiveData().observe(this, AObjectS230S0100000_21(this, 348))
        effectPanel.getAnimator().getStickerSource().getSelectedLiveData().observe(this, AObserverS207S0100000_21(this, 64))
        val event = getRecordControlApi().getSuccessEvent()
        val state = Lifecycle.State.CREATED
        event.observeWithState(this, state, AObjectS230S0100000_21(this, 349))
        getRecordControlApi().getRecordConfigEvent().observeWithState(this, state, AObjectS230S0100000_21(this, 350))
        getRecordControlApi().getCountdownEvent().observeEvent(this, AObjectS226S0100000_7(this, 64))
        cameraApiComponent.getCameraEvent().observeEvent(this, AuthKeyChangeObserver)
        checkPresetMusic()
    }

    fun isRecommendEnabled(): Boolean {
        return recommendEnabled
    }

    override fun onDestroy() {
        super.onDestroy()
        downloadCallbacks?.let { (it.lazyState.value as MusicDownloadController).stop() }
        downloadCallbacks?.let { (it.lazyState.value as MusicDownloadController).onDestroy() }
    }

    override fun onPause() {
        super.onPause()
        downloadCallbacks?.let { (it.lazyState.value as MusicDownloadController).pause() }
    }

    override fun onResume() {
        super.onResume()
        isStopped = false
    }

    override fun onStop() {
        super.onStop()
        isStopped = true
        downloadCallbacks?.let { (it.lazyState.value as MusicDownloadController).pause() }
    }

    fun getRecordControlApi(): RecordPanelApi = recordControlApiLazy.value

    fun cancelMusicRecommend() {
        downloadCallbacks?.let { callbacks ->
            val controller = callbacks.lazyState.value as MusicDownloadController
            controller.bindMusic(null, true)
        }
        recommendCancelled = true
        getMusicViewModel().setRecommendMusicVisible(false)
    }

    @Suppress("UNCHECKED_CAST")
    fun getMusicCache(): LruCache<String, AVMusic> {
        return musicCacheLazy.value as LruCache<String, AVMusic>
    }

    fun onEffectSelected(effect: Effect) {
        currentEffect = effect
        if (hasMusicSelected) return
        if (MicMusicRemovalChecker.isMusicRemovable(shortVideoContext) && EffectLabelFilter.hasAllowedLabel(effect) && EffectUtils.isMicMusicEffect(effect)) return

        // A recommendation already fetched for this effect is reused
        if (getRecommendCache().get(effect.effectId) != null) {
            getMusicLiveData().value = getRecommendCache().get(effect.effectId)
            getMusicLiveData().value!!.markReused()
            return
        }
        val effectId = if (!effect.isBusiness) effect.effectId else null
        if (effectId == null && effect.music.isNullOrEmpty()) return

        var needLoadMusic: android.util.Pair<String, out Double?>? = null
        if (isEffectMusicEnabled() && EffectMusicHelper.hasMusicAndTime(effect)) {
            val model = EffectMusicHelper.getMusicAndTime(effect)
            needLoadMusic = android.util.Pair(model?.musicID ?: "", 0.0)
        } else if ((EffectMusicExperiment.isEnabled() || recommendEnabled) && effect.music.isNullOrEmpty()) {
            needLoadMusic = EffectUtils.parseMusicAndStart(EffectUtils.getExtra(effect))
        } else if (!SettingsManager.getInstance().getBooleanValue("recommend_music_tool_extra_killswitch", false)) {
            val musicInfo = EffectUtils.getExtra(effect)
            if (!TextUtils.isEmpty(musicInfo)) {
                val notRecommend = try {
                    JSONObject(musicInfo).optBoolean("not_recommend_music", false)
                } catch (e: Exception) {
                    ExceptionReporter.report(e)
                    false
                }
                if (notRecommend) {
                    needLoadMusic = android.util.Pair<String, Double?>("", null)
                }
            }
        }

        if (needLoadMusic != null) {
            val cachedMusic = if (effectId != null) getMusicCache().get(effectId) else null
            if (!TextUtils.isEmpty(needLoadMusic.first) && needLoadMusic.second != null) {
                val loadMusicTask = if (cachedMusic != null && cachedMusic.musicId == needLoadMusic.first) {
                    EffectMusicLoadCallable(this, effectId)
                } else {
                    ACallableS400S0100000_7(needLoadMusic, 15)
                }

                TaskExecutor.call(loadMusicTask).continueWith(
                    MusicFetchCallback(this, needLoadMusic, effectId),
                    TaskExecutor.UI_EXECUTOR, null
                )
                return
            }
            val musicInfo = EffectUtils.getExtra(effect)
            if (!TextUtils.isEmpty(musicInfo)) {
                val notRecommend = try {
                    JSONObject(musicInfo).optBoolean("not_recommend_music", false)
                } catch (e: Exception) {
                    ExceptionReporter.report(e)
                    false
                }
                if (notRecommend) {
                    getMusicLiveData().value = MusicPanelState.EMPTY
                    return
                }
            }
        } else if (!SettingsManager.getInstance().getBooleanValue("recommend_music_tool_extra_killswitch", false)) {
            val musicInfo = EffectUtils.getExtra(effect)
            if (!TextUtils.isEmpty(musicInfo)) {
                val notRecommend = try {
                    JSONObject(musicInfo).optBoolean("not_recommend_music", false)
                } catch (e: Exception) {
                    ExceptionReporter.report(e)
                    false
                }
                if (notRecommend) {
                    getMusicLiveData().value = MusicPanelState.EMPTY
                    return
                }
            }
        }

        // Fetch the effect's own music and the recommended music, then combine both results
        val resourceId = effect.resourceId
        val musicIds = effect.music ?: emptyList()
        val context = shortVideoContext
        val onResult = AwS96S1200000_21(effectId, this, effect, 1)

        val musicSingle = if (musicIds.isEmpty()) {
            DataSingle.just(EmptyResult)
        } else {
            val api = ServiceLocator.get().getNetworkService().createRetrofit(ServiceLocator.get().getNetworkService().getApiHost(), true, MusicApi::class.java)
            val idStream = DataStream.fromList(musicIds).concatMap(AkS458S0100000_7(api, 12))
            ObservableWrapper(idStream).subscribeOn(SchedulerHolder.ioScheduler)
        }
        val musicStream = musicSingle.toStream()

        val recommendStream = if (RecommendMusicSwitch.isDisabled()) {
            DataStream.just(RecommendMusic.EMPTY)
        } else {
            val api = ServiceLocator.get().getNetworkService().createRetrofit(ServiceLocator.get().getNetworkService().getApiHost(), true, MusicApi::class.java)
            if (effectId == null) {
                DataStream.just(RecommendMusic.EMPTY)
            } else {
                val requestExtra: HashMap<String, String?> = LinkedHashMap()
                requestExtra["resource_id"] = resourceId
                requestExtra["effect_id"] = effectId
                requestExtra["record_mode"] = RecordModeResolver.resolve(context)
                val pv = PublishParamUtils.buildRequestParam(context, 0L, null, null, null, requestExtra, false, 380)
                val shootWay = pv.shootWay
                val contentType = pv.contentType
                val contentSource = pv.contentSource
                val infoStickerList = pv.infoStickerList
                val mvId = pv.mvId
                val challengeId = pv.challengeId
                val textContent = pv.textContent
                val creationId = pv.creationId
                val videoDuration = pv.videoDuration
                val recommendExtra = pv.recommendExtra

                api.getRecommendMusic(
                    effectId,
                    resourceId,
                    shootWay,
                    contentType,
                    contentSource,
                    infoStickerList,
                    mvId,
                    challengeId,
                    textContent,
                    creationId,
                    videoDuration,
                    recommendExtra?.toJSONObject(null)
                )
            }
        }

        musicStream
            .zipWith(recommendStream, IoHolder)
            .subscribeOn(WorkerScheduler.get())
            .observeOn(MainScheduler.get())
            .subscribe(AfS174S0100000_21(onResult, 231), AfS174S0100000_21(onResult, 232))
    }

    fun applyRecommendedMusic(musicModel: MusicModel, eventType: String) {
        val effect = effectPanel.getCurrentSticker()
        val musicIds = effect?.musicIds
        val softBind = if (effect != null && musicIds != null && musicIds.contains(musicModel.musicId)) "prop_music_soft_bind" else "prop_music_recommended"
        val music = AccountService.transformMusicModel(musicModel)
        if (music != null) {
            music.musicPriority = -1
        }
        getMusicViewModel().setRecommendMusicUsed(true)
        getMusicViewModel().setRecommendMusicVisible(false)
        getMusicViewModel().selectMusic(false, softBind, music, eventType)
        getMusicViewModel().applyMusicParams(MusicParamsBuilder.build(false, softBind, music, eventType, null, true, null, -1L, "DEFAULT", false))
        MusicApplier.apply(music, false, shortVideoContext.creativeModel.musicBuzModel)

        shortVideoContext.setMusicOrigin(softBind)
        if (MusicMonitorConfig.isEnabled()) {
            val service = ServiceManager.get().getService(MusicMonitorTaskQueueService::class.java)
            service.enqueue(RecordMusicChangeTask(shortVideoContext))
        }
    }

    override fun getApiComponent(): MusicRecommendPresenter = self

    final override fun getDiContainer(): DiContainer = diContainer

    fun applyToolMusic(
        avMusic: AVMusic,
        eventType: String,
        startTime: Double,
        effectId: String
    ) {
        if (AbSettings.getInstance().getBoolean(31744, "fix_add_music_for_effect", true, true)) {
            getMusicViewModel()?.let { viewModel ->
                val selectingState = viewModel.getMusicSelectingState()
                if (selectingState != null && selectingState.current() == true) {
                    return
                }
            }
        }

        val startMs = (startTime * 1000).toInt()

        avMusic.let { music ->
            music.musicStart = startMs
            music.previewStartTime = startTime.toFloat() * 1000f
            music.musicStartFromCut = startMs
            music.musicPriority = -1
            music.trimPointRecommended = true

            getMusicViewModel().selectMusic(false, "prop_music_tool_music", avMusic, eventType)
            getMusicViewModel().applyMusicParams(MusicParamsBuilder.build(false, "prop_music_tool_music", avMusic, eventType, null, true, null, -1L, "DEFAULT", false))
            MusicApplier.apply(avMusic, shortVideoContext.isPhotoMvMode, shortVideoContext.creativeModel.musicBuzModel)
            shortVideoContext.cameraComponentModel.mMusicStart = avMusic.musicStart
            getMusicCache().put(effectId, avMusic)
        }
    }

    fun downloadMusicAndPlay(music: AVMusic, recommendSeconds: Double, eventType: String) {
        val service = pluggableSpi(IMusicStreamDownloadService::class.java)
        if (service != null) {
            val listener = MusicDownloadListener
            val callback = MusicDownloadCallback(this, music, recommendSeconds, eventType)
            val streamConfigLazy = MusicStreamSettings.config
            service.startStreamDownload(music, false, true, listener, callback,
                (streamConfigLazy.value as MusicStreamConfig).startPlayProgress,
                (streamConfigLazy.value as MusicStreamConfig).netLevelThreshold)
            return
        }
        recommendMusicFallback(music, recommendSeconds, eventType)
    }

    open fun isEffectAllowed(effect: Effect): Boolean = true

    fun recommendMusicFallback(music: AVMusic, recommendSeconds: Double, eventType: String) {
        AccountService.fetchMusic("effect_recommend", ServiceLocator.APPLICATION, music, 6, false, RecommendFallbackCallback(this, music, recommendSeconds, eventType), false)
    }

    open fun isRecommendSource(effectContext: EffectContext): Boolean {
        return when (effectContext) {
            is ComponentRequest -> true
            is OtherEffectRequest -> false
        }
    }

    override fun getSelectedMusicModel(): MusicModel? {
        val state = getMusicLiveData().value
        val modelPair = if (isTemplateShootMode() || isLongShootMode()) {
            state?.specialModeMusicPair
        } else {
            state?.defaultMusicPair
        }
        return modelPair?.first
    }

    override fun getRecommendMusicId(effectId: String?): Long? {
        getRecommendCache().get(effectId)?.simpleMusicList?.firstOrNull()?.musicModel?.let { return it.id }

        getRecommendCache().get(effectId)?.recommendMusic?.musicList?.firstOrNull()?.let { return it.musicId }

        return getMusicCache().get(effectId)?.id
    }

    override fun getReceiverHolder(): ReceiverHolder<SubscriberScope> = this

    override fun getReceiver(): SubscriberScope = this
}
