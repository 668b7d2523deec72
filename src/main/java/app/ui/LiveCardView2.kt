/*
 * A live-stream card view that puts a poster image over the player and starts or pauses live
 * playback when the host calls playMedia or pauseMedia. Setters fill mediaSrc, roomId, poster and
 * the tracking fields. playMedia sets allowPlay and goes through playWithParams to tryPlay, which
 * launches play only when mediaSrc is non-blank and roomId is set. pauseMedia clears allowPlay and
 * playRequested, records break stats through cardDelegate, and ends in pauseInternal. A tab
 * lifecycle found in the constructor drives onDestroy, and the trigger, status, msg and ratio
 * debug strings change only in local-test builds.
 */
package app.ui

import android.content.Context
import android.os.SystemClock
import android.text.TextUtils
import android.util.Size
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bytedance.keva.Keva
import com.zenlafen.react.bridge.ReadableMap
import com.ss.android.ugc.aweme.base.ui.RemoteImageView
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.image.EcomImgPreloadKeepOptData
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.account.IAccountDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import com.ss.android.ugc.aweme.getSafSceneHost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LiveCardView2 : LivePlayerView, VideoPlayerItem, DefaultLifecycleObserver, GenericLifecycleObserver {
    @JvmField
    val container: ViewGroup

    /**
     * Starts at -1, and pauseInternal and onDestroy report a duration only when this is above zero
     * and played is true, so that starting value keeps those reports from being sent.
     */
    @Volatile
    @JvmField
    var attachTime: Long

    /**
     * Resolved only on the first read of userService, which happens only in getPlayService when
     * config.loginRequired is 1.
     */
    @JvmField
    val userServiceLazy: Lazy<IAccountDependencyService?>

    private val userService: IAccountDependencyService?
        get() = userServiceLazy.value

    @JvmField
    var title: String

    /**
     * Null when there is no scene host, no root page monitor or no matching tab. In that case no
     * observer is added, and onDestroy is not driven by a tab lifecycle.
     */
    @JvmField
    val lifecycleOwner: LifecycleOwner?

    @JvmField
    val attachCallback: PlayStartListener

    @JvmField
    val playCallback: LivePlayCallback?

    @JvmField
    val posterView: RemoteImageView?

    @JvmField
    val createDuration: Long?

    @JvmField
    var mediaSrc: String? = null

    /**
     * Also stored as posterView's tag after a load, so loadPoster can skip a reload when the URL
     * has not changed.
     */
    @JvmField
    var poster: String? = null

    /**
     * Must be non-null, along with a non-blank mediaSrc, before tryPlay will start playback.
     */
    @JvmField
    var roomId: String? = null

    @JvmField
    var uuid: String? = null

    @JvmField
    var qualities: String? = null

    @JvmField
    var autoPlay: Boolean = false

    @JvmField
    var muted: Boolean = false

    /**
     * Read by isReady and by updatePosterVisibility. pauseInternal and pauseMedia set it back to
     * false.
     */
    @Volatile
    @JvmField
    var playing: Boolean = false

    @Volatile
    @JvmField
    var played: Boolean = false

    @Volatile
    @JvmField
    var autoPlayChanged: Boolean = false

    /**
     * Gates activerReportEvent so that at most one play report is sent until playWithParams or a
     * real autoPlay change resets it.
     */
    @Volatile
    @JvmField
    var eventSent: Boolean = false

    /**
     * Set by playMedia and cleared by pauseMedia and onDestroy. tryPlay does nothing but reset
     * playRequested while this is false.
     */
    @Volatile
    @JvmField
    var allowPlay: Boolean = false

    /**
     * Returned by isLoaded. While it is true, pauseMedia skips the play_break tracking.
     */
    @Volatile
    @JvmField
    var playEnd: Boolean = false

    /**
     * isPlaying returns this exposure flag, not the playing flag.
     */
    @Volatile
    @JvmField
    var exposed: Boolean = false

    /**
     * Wall-clock time of the last playMedia call. setStreamURL clears it when the source URL
     * changes.
     */
    @JvmField
    var playStartTime: Long? = null

    // 是否已经发起播放请求
    @Volatile
    @JvmField
    var playRequested: Boolean = false

    /**
     * Replaced with a fresh session on each tryPlay that passes its checks. Both pause and destroy
     * report their status against the current session.
     */
    @Volatile
    @JvmField
    var playSession: LivePlaySession? = null

    @JvmField
    var enterFromMerge: String? = null

    @JvmField
    var enterMethod: String? = null

    @JvmField
    var actionType: String? = null

    /**
     * Elapsed milliseconds from the start of tryPlay until play(src) returns inside the launched
     * coroutine.
     */
    @JvmField
    var playDuration: Long? = null

    @JvmField
    var pauseDuration: Long? = null

    @JvmField
    var cardDelegate: TrackDelegateWithoutView? = null

    /**
     * These four debug strings start as "__unknow__" and change only through the local-test paths.
     */
    @JvmField
    var msg: String

    @JvmField
    var status: String

    @JvmField
    var trigger: String

    @JvmField
    var ratio: String

    /**
     * Wires the view in this order: lifecycle owner lookup, callbacks, poster view, then the
     * attach callback before the poster is added as a child.
     */
    constructor(context: Context, group: ViewGroup) : super(context, null, 6) {
        container = group
        attachTime = -1L
        userServiceLazy = lazy {
            ServiceManager.instance.ensureInitialized()
            ServiceManager.registry.getService(IAccountDependencyService::class.java) as IAccountDependencyService?
        }
        title = ""

        var owner: LifecycleOwner? = null
        val host = getSafSceneHost(context)
        if (host != null) {
            // The scene host is cast directly to Fragment, so a host of any other type throws a
            // ClassCastException here.
            val fragment = host as Fragment
            val rootPageMonitor = applicationService().getRootPageMonitor()
            if (rootPageMonitor != null) {
                val tab = rootPageMonitor.findTabByFragment(fragment)
                if (tab != null) {
                    owner = tab.lifecycleOwner
                }
            }
        }
        lifecycleOwner = owner
        lifecycleOwner?.lifecycle?.addObserver(this)
        // createDuration is measured from here to the end of the setup steps: the callbacks, the
        // poster view and the survey action.
        val elapsedRealtime = SystemClock.elapsedRealtime()
        attachCallback = PlayStartListener(this)
        playCallback = LivePlayCallback(this)
        val view = RemoteImageView(context)
        ViewUtils5.setLayoutParams(view, ViewGroup.LayoutParams(-1, -1))
        // The poster starts GONE (8) when the live poster config is off and VISIBLE (0) when it is
        // on.
        ViewUtils5.setViewVisibility(view, if (!MixMallLoadConfigs.isLivePosterEnabled()) 8 else 0)
        posterView = view
        setAttachCallback(attachCallback)
        addView(posterView)
        SurveyActionRunner.runSurveyAction { applicationService() }
        createDuration = SystemClock.elapsedRealtime() - elapsedRealtime
        msg = "__unknow__"
        status = "__unknow__"
        trigger = "__unknow__"
        ratio = "__unknow__"
    }

    /**
     * Picks the first non-null id in the order uuid, roomId, mediaSrc. For example, uuid null and
     * roomId "42" gives "42"; if all three are null the result is "".
     */
    override fun getVideoId(): String = uuid ?: roomId ?: mediaSrc ?: ""

    override fun isPlaying(): Boolean = exposed

    // 仅在本地测试包且打开调试开关时拼接调试信息
    fun logDebugInfo() {
        // Does nothing outside local-test builds, and nothing when debugViewEnabled was false at
        // class load.
        if (applicationService().isLocalTest()) {
            if (!debugViewEnabled) {
                return
            }
            StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("trigger:").append(trigger))
            StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("status:").append(status))
            StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("msg:").append(msg))
            StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("ratio:").append(ratio))
        }
    }

    /**
     * Reloads only when the view's tag differs from poster. For example, a tag of "a.jpg" with
     * poster "a.jpg" skips the reload, while a new URL resets the image and loads it.
     */
    fun loadPoster() {
        val view = posterView
        if (view != null && view.tag != poster) {
            view.resetImage()
            val url = poster ?: ""
            val scene = ImageScene.SHOP_MALL_LIVE_CARD
            ImageSceneUtils.applyScene(url, scene, null, null, false, false, null, null)
            val sceneName = scene.value
            val data: EcomImgPreloadKeepOptData = LynxConfig.config
            // A forced size is looked up by the scene name only when enableLynxForceResize is on.
            // Otherwise the request keeps its default dimensions.
            val size = if (data.enableLynxForceResize) {
                PreloadRegistry3.getPreloadMap()[sceneName] as Size?
            } else {
                null
            }
            PerfLogger.logPerf("devusersize", "size=$size,enableLynxForceResize=${data.enableLynxForceResize}")
            val request = ImageLoader11.load(url)
            if (size != null) {
                request.width = size.width
                request.height = size.height
            }
            request.targetView = view
            ViewUtils5.loadImage(request)
            // The tag is set after the load request, so the next call with the same poster does
            // nothing.
            view.tag = poster
        }
    }

    /**
     * Pauses the player and clears playing before the poster update, so updatePosterVisibility
     * sees the paused state. pauseDuration holds the time the whole method took.
     */
    fun pauseInternal() {
        val elapsedRealtime = SystemClock.elapsedRealtime()
        updateTrigger("try pauseInternal ${SystemClock.elapsedRealtime()}")
        pause()
        playing = false
        updatePosterVisibility(this)
        // Sends a pause report only after a real attach and play, and activerReportEvent also
        // limits it to once per eventSent cycle.
        if (attachTime > 0L && played) {
            val duration = (SystemClock.elapsedRealtime() - attachTime).toString()
            val eventCode = LiveEventCode.LIVE_CARD_PAUSE
            activerReportEvent("0", duration, mapOf("code" to eventCode.code, "msg" to eventCode.msg))
        }
        SurveyActionRunner.runSurveyAction { updateStatus("pause") }
        playSession?.let { it.reportStatus(it.status, "pause", null, null) }
        pauseDuration = SystemClock.elapsedRealtime() - elapsedRealtime
    }

    /**
     * Needs allowPlay, a non-blank mediaSrc and a non-null roomId. If any of these is missing,
     * playRequested is reset so a later playMedia can request play again.
     */
    fun tryPlay() {
        if (!allowPlay) {
            updateTrigger("not allowPlay")
            playRequested = false
            return
        }
        val src = mediaSrc
        if (src != null && !src.isBlank() && roomId != null) {
            val startTimeCost = SystemClock.elapsedRealtime()
            val cardCallback = playCallback
            if (cardCallback != null) {
                // playCallback becomes both this player's listener and the pool's current listener
                // before the session starts.
                playerListener = cardCallback
                LivePlayerPool.current = cardCallback
            }
            val itemId = roomId
            // A new session is created on each call, marked TRIGGERED and stamped with the time.
            // If roomId is null it uses "unknown".
            playSession = null
            playSession = LivePlaySession(itemId ?: "unknown", "mix")
            playSession?.let {
                it.status = LivePlayStatus.TRIGGERED
                it.triggerTime = SystemClock.elapsedRealtime()
            }
            playerListener?.let { LivePlayerPool.current = it }
            setAttachCallback(attachCallback)
            val activity = TuxDialogHelper.findActivity(context)
            // Uses the scene's lifecycle owner first, then the activity if it is a LifecycleOwner.
            // With neither, it falls back to EmptyCoroutineScope.
            val owner = SafExpLifecycleProvider.getSafExpLifecycleOwner(this)
                ?: activity as? LifecycleOwner
            val scope: CoroutineScope = owner?.lifecycleScope ?: EmptyCoroutineScope.INSTANCE
            // Main.immediate runs the block at once when already on the main thread, so play can
            // start without waiting for another dispatch.
            scope.launch(Dispatchers.Main.immediate) {
                play(src)
                playDuration = SystemClock.elapsedRealtime() - startTimeCost
            }
            return
        }
        playRequested = false
    }

    override fun isLoaded(): Boolean = playEnd

    override fun isReady(): Boolean = playing

    /**
     * When isVariantOne is false, playWithParams runs on every call. When it is true, it runs only
     * when playRequested was false. For example, two calls in a row under variant one start play
     * once.
     */
    override fun playMedia() {
        updateTrigger("try playMedia")
        allowPlay = true
        playStartTime = System.currentTimeMillis()
        if (!SettingGroup5568.isVariantOne()) {
            playWithParams(null)
            PerfLogger.logPerf("MMKLive", "play!!! currItem=${hashCode()}")
        }
        // Play stats, the play track and the card_emit_play event happen once per request cycle.
        // pauseMedia and a failed tryPlay reset playRequested and open a new cycle.
        if (!playRequested) {
            playRequested = true
            if (SettingGroup5568.isVariantOne()) {
                playWithParams(null)
                PerfLogger.logPerf("MMKLive", "new play!!! currItem=${hashCode()}")
            }
            val delegate = cardDelegate?.delegate
            if (delegate != null) {
                val stats = delegate.getPlayStats()
                if (stats != null) {
                    delegate.startMillis = System.currentTimeMillis()
                    stats.playCount++
                    stats.durationMs = 0L
                    stats.lastDuration = 0
                    stats.lastInfo = delegate.getTrackInfo().key
                }
            }
            cardDelegate?.track("play")
            cardDelegate?.emit(null, "card_emit_play", null)
        }
    }

    override fun getConfig(): EcPlayConfig? = cardDelegate?.getConfig()

    override fun getContainerCallback(): Loadable<*>? = cardDelegate?.delegate?.bindableContainer

    fun getContainerView(): ViewGroup = container

    override fun getItemView(): LiveCardView2 = this

    override fun getMediaSrc(): String = mediaSrc ?: ""

    /**
     * Checks run in order: autoPlay must be 1, then login if required, then device, then network,
     * then account. Any failure returns null. A null config skips every check and returns the mall
     * container.
     */
    fun getPlayService(): MallPlayService? {
        val config = getConfig()
        if (config != null && config.autoPlay != 1) {
            PerfLogger.checkLocalTest(PerfLogger)
            return null
        }
        if (config != null) {
            if (config.loginRequired == 1) {
                val accountService = userService
                if (accountService != null && !accountService.isLogin()) {
                    return null
                }
            }
            if (!config.isDeviceAllowed()) {
                PerfLogger.checkLocalTest(PerfLogger)
                return null
            }
            if (!config.checkNetwork(context)) {
                PerfLogger.checkLocalTest(PerfLogger)
                return null
            }
            if (!config.isAccountAllowed()) {
                PerfLogger.checkLocalTest(PerfLogger)
                return null
            }
        }
        return cardDelegate?.delegate?.mallContainer
    }

    /**
     * Here the volume only updates the ratio debug string, and only in local-test builds.
     */
    override fun setVolume(volume: Float) {
        if (applicationService().isLocalTest()) {
            val str = StringBuilderUtils.newBuilder()
                .append(volume)
                .append(" at ")
                .append(SystemClock.elapsedRealtime())
            ratio = StringBuilderUtils.toText(str)
        }
    }

    fun updateStatus(newStatus: String) {
        if (applicationService().isLocalTest()) {
            status = newStatus
            logDebugInfo()
        }
    }

    /**
     * Clears playRequested first, so the next playMedia starts a fresh request cycle. Break stats
     * are recorded only if playback was allowed and has not ended.
     */
    override fun pauseMedia(force: Boolean) {
        updateTrigger("try pauseMedia")
        playRequested = false
        if (allowPlay) {
            allowPlay = false
            if (!playEnd) {
                val delegate = cardDelegate?.delegate
                if (delegate != null) {
                    val stats = delegate.getPlayStats()
                    if (stats != null) {
                        stats.pauseCount++
                        stats.durationMs = System.currentTimeMillis() - delegate.startMillis
                        stats.lastDuration = 0
                        stats.lastInfo = delegate.getTrackInfo().key
                    }
                }
                cardDelegate?.track("play_break")
                cardDelegate?.emit(null, "card_emit_stop", null)
            }
        }
        playing = false
        updatePosterVisibility(this)
        cardDelegate?.setPlayingState(false)
        PerfLogger.logPerf("MMKLive", "pauseLive: pauseInternal force")
        // pauseInternal pauses the player again and sends the pause reports, after playing has
        // already been cleared here.
        pauseInternal()
    }

    /**
     * Resetting eventSent after the play attempt lets the next pause or destroy send one new
     * report.
     */
    fun playWithParams(params: ReadableMap?) {
        updateTrigger("try play with params")
        tryPlay()
        updatePosterVisibility(this)
        eventSent = false
        SurveyActionRunner.runSurveyAction { updateStatus("play") }
    }

    fun updateTrigger(newTrigger: String) {
        if (applicationService().isLocalTest()) {
            trigger = newTrigger
            logDebugInfo()
        }
    }

    /**
     * Counts only false-to-true changes as exposures and returns whether the flag changed. For
     * example, false then true counts one exposure and returns true; true then true returns false.
     */
    override fun updateExposure(isExposed: Boolean): Boolean {
        if (!exposed && isExposed) {
            val delegate = cardDelegate?.delegate
            if (delegate != null) {
                val stats = delegate.getPlayStats()
                if (stats != null) {
                    stats.exposureCount++
                }
            }
            cardDelegate?.emit(null, "card_exposure", null)
        }
        val changed = exposed != isExposed
        exposed = isExposed
        return changed
    }

    override fun isSameSource(mediaSrc: String): Boolean = isCurrentPlayer()

    /**
     * The observer is removed first, so no more lifecycle callbacks arrive. The listener is
     * detached before stopPlayback, and allowPlay is cleared last.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        lifecycleOwner?.lifecycle?.removeObserver(this)
        updateTrigger("destroy ${SystemClock.elapsedRealtime()}")
        val cardCallback = playCallback
        if (cardCallback != null) {
            removePlayerListener(cardCallback)
        }
        stopPlayback()
        SurveyActionRunner.runSurveyAction { updateStatus("destroy") }
        if (attachTime > 0L && played) {
            val rootPageMonitor = applicationService().getRootPageMonitor()
            // Reports a destroy code when the root page monitor exists and the tab is enabled.
            // Otherwise it reports a detach code.
            val eventCode = if (rootPageMonitor != null && rootPageMonitor.isTabEnabled()) {
                LiveEventCode.LIVE_CARD_DESTROY
            } else {
                LiveEventCode.LIVE_CARD_DETACH
            }
            val duration = (SystemClock.elapsedRealtime() - attachTime).toString()
            activerReportEvent("0", duration, mapOf("code" to eventCode.code, "msg" to eventCode.msg))
        }
        playSession?.let { it.reportStatus(it.status, "destroy", null, null) }
        super<DefaultLifecycleObserver>.onDestroy(owner)
        allowPlay = false
    }

    fun setActionType(actionType: String?) {
        this.actionType = actionType
    }

    /**
     * Null counts as false. Only a real change sets autoPlayChanged and re-arms eventSent.
     */
    fun setAutoPlay(bool: Boolean?) {
        val value = bool ?: false
        if (value != autoPlay) {
            autoPlay = value
            autoPlayChanged = true
            eventSent = false
        }
    }

    fun setEnterFromMerge(enterFromMerge: String?) {
        this.enterFromMerge = enterFromMerge
    }

    fun setEnterMethod(enterMethod: String?) {
        this.enterMethod = enterMethod
    }

    /**
     * Null and false both unmute. muted stores the same resolved value.
     */
    fun setMute(entityMute: Boolean?) {
        if (entityMute == true) {
            setMute(true)
        } else {
            setMute(false)
        }
        muted = entityMute ?: false
    }

    /**
     * Only "cover" and "contain" are handled, each setting the texture scale type and the poster
     * scale type together. Any other value is ignored.
     */
    fun setObjectfit(objectfit: String?) {
        if (objectfit != null && !objectfit.isBlank()) {
            if (objectfit == "cover") {
                getTextureView()?.setScaleType(2)
                posterView?.scaleType = ImageView.ScaleType.CENTER_CROP
                updatePosterVisibility(this)
            } else if (objectfit == "contain") {
                getTextureView()?.setScaleType(1)
                posterView?.scaleType = ImageView.ScaleType.FIT_CENTER
                updatePosterVisibility(this)
            }
        }
    }

    override fun setPlayEnd(isPlayEnd: Boolean) {
        playEnd = isPlayEnd
    }

    /**
     * Blank or null values are ignored, so poster cannot be cleared through this setter.
     */
    fun setPoster(posterUrl: String?) {
        if (posterUrl != null && !posterUrl.isBlank()) {
            poster = posterUrl
        }
    }

    fun setQualities(qualities: String?) {
        if (qualities != null && !qualities.isBlank()) {
            this.qualities = qualities
        }
    }

    fun setRoomId(roomId: String?) {
        this.roomId = roomId
    }

    /**
     * The state resets only when a non-empty source is replaced by a different one. For example,
     * "u1" to "u2" clears playEnd, exposure, start time and the request flag and pauses if
     * playing. The first set, or a repeat of "u1", resets nothing.
     */
    fun setStreamURL(streamURL: String?) {
        if (streamURL != null && !streamURL.isBlank()) {
            if (NonEmptyStrings.isNonEmpty(mediaSrc) && !TextUtils.equals(mediaSrc, streamURL)) {
                // 视频地址变更时重置状态
                playEnd = false
                exposed = false
                playStartTime = null
                playRequested = false
                if (playing) {
                    pauseInternal()
                }
            }
            mediaSrc = streamURL
        }
    }

    fun setUuId(uuid: String?) {
        this.uuid = uuid
    }

    // 每次会话只上报一次
    fun activerReportEvent(status: String, duration: String, extra: Map<String, Any?>) {
        // eventSent is set before the survey action runs, so repeat calls in the same cycle send
        // nothing.
        if (!eventSent) {
            eventSent = true
            SurveyActionRunner.runSurveyAction { LiveCardMonitor.reportPlay(this, status, duration, extra) }
        }
    }

    override fun getPlayToken(): String = "live"

    override fun onCreate(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onCreate(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStart(owner)
    }

    /**
     * This override is empty, so lifecycle events arrive only through the DefaultLifecycleObserver
     * callbacks such as onDestroy.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    }

    override fun onStop(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStop(owner)
    }

    fun setOptimizeType(optimizeType: String?) {
    }

    companion object {
        @JvmField
        var liveEnabled = true

        /**
         * Read once when the class loads. A stored debug flag changed later has no effect until
         * the next process start.
         */
        @JvmField
        val debugViewEnabled: Boolean

        init {
            debugViewEnabled = if (applicationService().isLocalTest()) {
                Keva.getRepo("ecom_keva_store").getBoolean("_debug_mix_mall_live_video_debug_view", false)
            } else {
                false
            }
        }

        // 通过 Monster 插件或服务注册表获取应用依赖服务
        private fun applicationService(): IApplicationDependencyService {
            // MonsterPluginSwitch picks between the plugin factory and the service registry. Only
            // the plugin path reports the creation time and whether a service was made.
            val service: IECommerceHostService?
            if (MonsterPluginSwitch.isEnabled()) {
                ServiceManager.instance.ensureInitialized()
                val elapsedRealtime = SystemClock.elapsedRealtime()
                service = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
                ServiceCreateMonitor.reportCreate(
                    elapsedRealtime,
                    1,
                    IApplicationDependencyService::class.java.name,
                    service?.javaClass?.name,
                    service != null
                )
            } else {
                ServiceManager.instance.ensureInitialized()
                service = ServiceManager.registry.getService(IApplicationDependencyService::class.java)
            }
            // The cast throws if the resolved service is null or of another type, so every caller
            // needs a service to be present.
            return service as IApplicationDependencyService
        }

        /**
         * Both branches load the poster. Visibility changes only when the live poster config is
         * off: the poster shows when the URL is non-empty and playing is false, and hides
         * otherwise. For example, a URL with playing true hides it.
         */
        @JvmStatic
        fun updatePosterVisibility(view: LiveCardView2) {
            if (MixMallLoadConfigs.isLivePosterEnabled()) {
                view.loadPoster()
            } else {
                val poster = view.posterView
                if (poster != null) {
                    view.loadPoster()
                    val url = view.poster
                    if (!url.isNullOrEmpty() && !view.playing) {
                        ViewUtils5.setViewVisibility(poster, 0)
                        return
                    }
                    ViewUtils5.setViewVisibility(poster, 8)
                }
            }
        }
    }
}
