/*
 * Hosts a live-stream card in a search results list. It inflates a layout with a cover image,
 * builds a LiveCoreView player and routes play, stop and replay through a LiveCardPlayStrategy
 * kept in a shared LiveCardDataProvider. Callers bind content through setSessionId, setAwemeIndex
 * or bindAweme, which load the cover and prepare the player. Scroll-driven auto-play is wired on
 * attach and torn down on detach. Player callbacks hide or show the cover and report named events
 * to eventChangeListener, with repeats dropped. E-commerce cards also react to shop-tab visibility
 * and to jump events held in jumpRoomId.
 */
package app.ui

import android.content.Context
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.zenlafen.react.bridge.JavaOnlyMap
import com.ss.android.ugc.aweme.base.ImageUrlModel
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.discover.mixfeed.DynamicPatch
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.feed.model.getNewLiveRoomDataExt
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchServiceCenter
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper
import com.ss.android.ugc.aweme.search.pages.result.livesearch.core.model.SearchLiveStruct
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference
import lynxkit.LynxViewContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import runnable.SessionRunnable

/**
 * Implements the player interfaces directly. Many of the player callbacks are final and empty, so
 * subclasses adjust behaviour through the open setters and getters instead.
 */
open class BaseAnchorView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : FrameLayout(context, attrs, defStyleAttr), PlayableCard, LivePlayerListener, AutoPlayable, DetectableView {

    /**
     * Room id from the latest LiveCardJumpEvent. While it equals this card's room,
     * stopAndShowCover leaves playback running, and playMuted consumes it once.
     */
    @Volatile
    var jumpRoomId: Long? = null

    var outCorner = false

    @JvmField
    var isECommerce = false

    // True while the live stream is playing
    @JvmField
    var ended = false

    /**
     * Receives event names such as attached, play, stop, ended and error from setEvent, only when
     * the name differs from the previous one.
     */
    @JvmField
    var eventChangeListener: ((String, Map<String, Any?>) -> Unit)? = null

    /**
     * Invoked from onFirstFrame after the cover is handled and mute is reapplied.
     */
    @JvmField
    var firstFrameHandler: (() -> Unit)? = null

    /**
     * Last name passed to setEvent. For example, two onPause calls in a row report stop only once.
     */
    @JvmField
    var lastEventName: String? = null

    /**
     * Created in setSessionId from this view and 104, then posted on mainHandler. Each call
     * replaces the previous one.
     */
    @JvmField
    var sessionRunnable: SessionRunnable? = null

    @JvmField
    var ecomTokenType: String? = null

    @JvmField
    var lynxContext: LynxViewContext? = null

    /**
     * Ability context found on attach, kept so that onDetachedFromWindow unregisters
     * autoPlayAbility from the same context.
     */
    @JvmField
    var autoPlayHandle: AbilityContext? = null

    @JvmField
    var awemeIdentifier: Map<String, Any?>? = null

    /**
     * Raw map given to setLogExtra. getOriginLogExtra returns it, while dataProvider.mobParams
     * gets a string-valued copy.
     */
    @JvmField
    var logExtra: Map<String, Any?>? = null

    /**
     * Passed to MuteStateManager.isMuted whenever mute is reapplied: in onFirstFrame, setMuted and
     * setSoundControl.
     */
    @JvmField
    var soundControl = 0

    /**
     * Refreshed at the end of onAttachedToWindow.
     */
    @JvmField
    val attachLifecycle = CardAttachLifecycle()

    /**
     * Starts at -1 until setSessionId runs, and the init block already looks up a session with
     * this value.
     */
    @JvmField
    var sessionId: Int = -1

    /**
     * When false, bindAutoPlay returns at once. It changes only through setAutoPlay.
     */
    @JvmField
    var autoPlayEnabled = true

    /**
     * Main-looper handler that runs the SessionRunnable posted by setSessionId.
     */
    @JvmField
    val mainHandler: BPEAHandler = BPEAHandler(Looper.getMainLooper())

    @JvmField
    val delayMillis = 500L

    /**
     * Resolved on first access, so it reflects the lifecycle owner at that moment. It is null when
     * that owner is not a Fragment.
     */
    val rootFragment: Fragment? by lazy {
        SAFHelper.findLifecycleOwner(this, ActivityFinder.find(getContext())) as? Fragment
    }

    /**
     * Cover URL set through setPoster. loadCover prefers it for e-commerce cards when the cover
     * setting is on.
     */
    @JvmField
    var poster: String? = ""

    /**
     * Player view built on first access with this view's constructor arguments and this card as
     * listener. The init block touches it first, so it exists before any callback arrives.
     */
    val liveCore: LiveCoreView by lazy { LiveCoreView(context, attrs, defStyleAttr, this) }

    /**
     * Runtime class name, so subclasses tag their image requests with their own name.
     */
    private val cardName: String by lazy { javaClass.simpleName }

    /**
     * Installed as dataProvider.containerStatus on every attach.
     */
    private val containerStatusProvider: ContainerStatusProvider by lazy {
        ContainerStatusProvider(context, this)
    }

    /**
     * Shared state for the card: aweme, play strategy, controller, scroll observer and manager,
     * mob params and container status. The properties below read and write through it.
     */
    val dataProvider: LiveCardDataProvider by lazy { LiveCardDataProvider() }

    // Cleared once the first frame hides the cover, set again when the cover is shown
    @JvmField
    var needsPlayStart = true

    /**
     * Registered with the lifecycle owner only while attached, and only when that owner is a
     * KeyDownListenerHost.
     */
    @JvmField
    val backKeyListener = BackKeyListener(this)

    /**
     * Registered in PlaybackObserverRegistry from attach until detach.
     */
    @JvmField
    val playbackObserver = PlaybackObserver(this)

    /**
     * Exposed through AbilityRegistry on attach so other components can switch auto-play. Calls
     * land in setAutoPlay, which binds or unbinds scroll-driven playback.
     */
    @JvmField
    val autoPlayAbility: SearchServiceCenter.AutoPlayAbility = object : SearchServiceCenter.AutoPlayAbility {
        override fun autoPlay(play: Boolean) {
            setAutoPlay(play)
        }
    }

    /**
     * Found by id in init. When it is null, loadCover loads nothing.
     */
    @JvmField
    var coverView: SmartImageView? = null

    @JvmField
    var sessionIdStr: String? = null

    /**
     * Backed by dataProvider, so the observer created in init is the one that bindAutoPlay adds to
     * the scroll manager and unbindAutoPlay removes.
     */
    private var mScrollStateObserver: ScrollStateObserver?
        get() = dataProvider.scrollStateObserver
        set(value) {
            dataProvider.scrollStateObserver = value
        }

    /**
     * Only bindAweme changes this, after the player is bound. Its equality check therefore skips
     * re-binding the same aweme.
     */
    var mAweme: Aweme?
        get() = dataProvider.aweme
        private set(value) {
            dataProvider.aweme = value
        }

    /**
     * When null, bindAutoPlay registers no scroll observer.
     */
    var mScrollStateManager: ScrollStateManager?
        get() = dataProvider.scrollStateManager
        set(value) {
            dataProvider.scrollStateManager = value
        }

    /**
     * Steps run in order. The layout is inflated before findViewById, the cover is handed to
     * liveCore, and the play strategy is created before the scroll observer and the session link
     * use it.
     */
    init {
        dataProvider.mobParams = LiveMobParams()
        // A non-zero LayoutPreloadSetting uses the preloading inflater. Both paths attach the
        // layout to this view.
        if (LayoutPreloadSetting.getValue() != 0) {
            PreloadInflater.inflate(getContext(), R.layout.f9r, this, true)
        } else {
            ViewHelpers.inflate(ViewHelpers.getLayoutInflater(getContext()), R.layout.f9r, this, true)
        }
        coverView = findViewById(R.id.kmj)
        // With CoverImageSetting on, animation on the cover image is turned off.
        if (CoverImageSetting.isEnabled()) {
            coverView?.let { smartImageView ->
                CoverImageHelper.setAnimationEnabled(smartImageView, false)
            }
        }
        liveCore.setMCoverView(coverView)
        val playStrategy = LiveCardPlayStrategy().also {
            it.liveCore = liveCore
        }
        dataProvider.playStrategy = playStrategy
        // sessionId is still -1 here, so only a session registered under -1 is linked.
        // setSessionId repeats the link for the real id.
        dataProvider.playStrategy?.let { strategy ->
            SearchSessionManager.getSession(sessionId)?.let { session ->
                session.playStrategyRef = WeakReference(strategy)
            }
        }
        dataProvider.playController = LiveCorePlayController(liveCore)
        mScrollStateObserver = LiveCardScrollStateObserver().also {
            it.playStrategy = playStrategy
        }
        // Lets dataProvider follow player status changes through DataProviderStatusListener.
        liveCore.getStatusDelegate().getStatusListeners().add(DataProviderStatusListener(dataProvider))

        sessionIdStr = ""
    }

    final override fun isAutoPlayOverride(): Boolean? {
        return null
    }

    final override fun onPrepared() {
    }

    final override fun onBufferingStart() {
    }

    final override fun onBufferingEnd() {
    }

    /**
     * showCover acts only if the cover was hidden. ended is cleared after the event, so the card
     * no longer counts as playing.
     */
    final override fun onCompleted() {
        showCover(true)
        setEvent("ended", HashMap())
        ended = false
    }

    final override fun onSeekCompleted() {
    }

    final override fun onStopped() {
    }

    final override fun onVideoSizeChanged(width: Int, height: Int, view: View?) {
    }

    /**
     * Returns false when no aweme is bound or its aid is null, even if awemeId is also null.
     */
    final override fun isSameAweme(awemeId: String?): Boolean {
        val aid = dataProvider.aweme?.aid
        return aid != null && aid == awemeId
    }

    /**
     * Re-arms the cover hiding for the next first frame. It also unregisters from EventBus, as
     * onDetachedFromWindow does.
     */
    final override fun onUnbind() {
        needsPlayStart = true
        EventBus.getDefault().unregister(this)
    }

    final override fun preload() {
        liveCore.prepare()
    }

    /**
     * Hides the cover only on the first frame after it was last shown, and never for audio-only
     * rooms, where the cover stays as the picture. It then reapplies mute, runs the handler,
     * refreshes mute state and reports play with the muted flag.
     */
    final override fun onFirstFrame() {
        val liveRoom: LiveRoomStruct? = dataProvider.aweme?.getNewLiveRoomDataExt()
        // Example: for a video room with needsPlayStart true, the cover hides and the flag clears.
        // A later first frame leaves the cover as it is until showCover re-arms the flag.
        if ((liveRoom == null || !liveRoom.liveTypeAudio) && needsPlayStart) {
            needsPlayStart = false
            liveCore.hideCover()
        }
        liveCore.setMute(MuteStateManager.isMuted(soundControl, 0, null))
        firstFrameHandler?.invoke()
        MuteStateManager.refresh()
        setEvent("play", mapOf("muted" to MuteStateManager.mutedState))
    }

    /**
     * Releases the current player before tracking liveCore and binding scroll state, then
     * registers the observer with the manager. It is called on attach and when auto-play is turned
     * back on.
     */
    fun bindAutoPlay() {
        if (!autoPlayEnabled) {
            return
        }
        releaseCurrentPlayer()
        LiveCoreTracker.attach(liveCore)
        ScrollStateBinder.bind(this)
        val scrollStateManager = mScrollStateManager
        if (scrollStateManager != null) {
            val observer = mScrollStateObserver
            if (observer != null) {
                // The observer is reset to an idle, non-scrolling state before it is added, so it
                // does not start from a state left by an earlier binding.
                observer.scrollState = 0
                observer.isScrolling = false
                observer.reset()
                scrollStateManager.observers.add(observer)
            }
        }
    }

    /**
     * Skips an equal aweme. Otherwise it releases the previous player, re-arms cover hiding, loads
     * the cover, binds and prepares the player, and caches mob params before storing the aweme.
     */
    fun bindAweme(aweme: Aweme) {
        if (mAweme == aweme) {
            return
        }
        releaseCurrentPlayer()
        needsPlayStart = true
        loadCover(aweme)
        liveCore.bindAweme(aweme)
        liveCore.prepare()
        // Keyed by aid, or by an empty string when aid is null. The params are held weakly.
        MobParamsCache.mobParamsByAid[aweme.aid ?: ""] = WeakReference(dataProvider.mobParams)
        mAweme = aweme
    }

    /**
     * Chooses one cover source in order: the poster for e-commerce cards with the cover setting
     * on, then the room cover's URL list when an ecom token type is set and the config asks for
     * image URLs, then the room cover model. It does nothing without a cover view.
     */
    fun loadCover(aweme: Aweme) {
        val cover = coverView
        val author: User? = aweme.author
        val roomCover: UrlModel? = author?.roomCover
        if (cover != null) {
            // Example: with a poster set, isECommerce true and the setting on, this branch wins
            // even when ecomTokenType is also set.
            if (StringChecks.isNotEmpty(poster) && isECommerce && EcomCoverSettings.coverEnabled.value) {
                val url = poster
                ImageMonitor.record(url, ImageScene.SEARCH_PRODUCT, null, null, false, false, null, null)
                ImageLoader.load(url).let { builder ->
                    builder.targetView = cover
                    builder.requestTag(cardName)
                    builder.listener = CoverLoadListener(this, aweme)
                    ViewHelpers.display(builder)
                }
            } else if (ecomTokenType != null && SearchEcomConfig.get().useImageUrlCover()) {
                if (roomCover != null) {
                    val urls = ArrayList<String>()
                    // Each URL is recorded for monitoring before it is added to the model's list.
                    roomCover.urlList?.forEach { url ->
                        ImageMonitor.record(url, ImageScene.GENERAL_SEARCH_LYNX_LIVE_COVER, null, null, false, false, null, null)
                        urls.add(url)
                    }
                    val imageUrlModel = ImageUrlModel(roomCover.uri, urls)
                    ImageLoader.load(imageUrlModel).let { builder ->
                        builder.targetView = cover
                        builder.requestTag(cardName)
                        builder.listener = CoverLoadListener(this, aweme)
                        ViewHelpers.display(builder)
                    }
                }
            } else if (roomCover != null) {
                ImageRequests.fromUrlModel(UrlModelConverter.convert(roomCover)).let { builder ->
                    builder.targetView = cover
                    builder.requestTag(cardName)
                    builder.listener = CoverLoadListener(this, aweme)
                    // With the search cache setting on, the request gets high priority and the
                    // custom disk cache named search_cache.
                    if (SearchImageCacheSetting.isEnabled()) {
                        builder.priority = ImagePriority.HIGH
                        builder.cacheChoice = CacheChoice.CUSTOM
                        builder.diskCacheName = "search_cache"
                    }
                    ViewHelpers.display(builder)
                }
            }
        }
    }

    /**
     * Reverses bindAutoPlay: stops tracking liveCore, destroys playback through the strategy and
     * removes the scroll observer, so scrolling no longer drives play.
     */
    fun unbindAutoPlay() {
        LiveCoreTracker.detach(liveCore)
        dataProvider.playStrategy?.onDestroy()
        mScrollStateManager?.removeObserver(mScrollStateObserver)
    }

    /**
     * TextUtils.equals treats null as equal only to null. Because name is never null, the first
     * event always fires.
     */
    fun setEvent(name: String, params: Map<String, Any?>) {
        if (!TextUtils.equals(lastEventName, name)) {
            lastEventName = name
            eventChangeListener?.invoke(name, params)
        }
    }

    /**
     * For an e-commerce card whose room is the pending jump target, it consumes the jump and
     * clears needsPlayStart. stopAndShowCover then really stops, since jumpRoomId is now null, and
     * shows the cover. Every e-commerce card is muted. Playback is then requested with 150, where
     * play() passes 0.
     */
    fun playMuted() {
        if (isECommerce) {
            val roomId = getRoomId()
            val id = if (roomId != null) CastLongProtector.parseLong(roomId) else 1L
            val jumpId = jumpRoomId
            if (jumpId != null && id == jumpId) {
                needsPlayStart = false
                jumpRoomId = null
                stopAndShowCover()
            }
            liveCore.setMute(true)
        }
        dataProvider.playStrategy?.play(150L)
    }

    /**
     * Keeps the logExtra of the current params when new params replace them, so an earlier
     * setLogExtra survives the swap. Null mobParams keeps the existing params. The author's room
     * id is then copied into whichever params are current.
     */
    fun bindContainer(containerStatus: ContainerStatus?, mobParams: LiveMobParams?) {
        dataProvider.containerStatus = containerStatus
        val oldLogExtra = dataProvider.mobParams?.logExtra
        if (mobParams != null) {
            if (oldLogExtra != null) {
                mobParams.logExtra = oldLogExtra
            }
            dataProvider.mobParams = mobParams
        }
        val currentParams = dataProvider.mobParams
        if (currentParams != null) {
            val roomIdStr = mAweme?.author?.roomIdStr
            if (roomIdStr != null) {
                currentParams.roomId = roomIdStr
            }
        }
    }

    /**
     * Acts only while the cover is hidden. It re-arms needsPlayStart, sets isIgnoreParse on the
     * player and makes the player's cover visible (0 is View.VISIBLE).
     */
    fun showCover(playbackEnded: Boolean) {
        if (!needsPlayStart) {
            needsPlayStart = true
            val core = liveCore
            core.isIgnoreParse = true
            core.coverImageView?.let { ViewHelpers.setVisibility(0, it) }
        }
    }

    /**
     * For e-commerce cards, the stop is skipped while jumpRoomId equals this room's id. Example:
     * with jumpRoomId 42, room "42" keeps streaming and room "7" stops. The cover is shown in both
     * cases.
     */
    fun stopAndShowCover() {
        if (isECommerce) {
            val roomId = getRoomId()
            val id = if (roomId != null) CastLongProtector.parseLong(roomId) else -1L
            val jumpId = jumpRoomId
            if (jumpId == null || jumpId != id) {
                dataProvider.playStrategy?.stopPlay()
            }
        } else {
            dataProvider.playStrategy?.stopPlay()
        }
        showCover(false)
    }

    final override fun onResumed() {
    }

    final override fun getPlayerView(): View {
        return liveCore
    }

    final override fun onSelected() {
        PlayableDefaults.onSelected(this)
    }

    final override fun onPlaying() {
        ended = true
    }

    final override fun stop() {
        dataProvider.playStrategy?.stopPlay()
    }

    /**
     * Builds the entrance parameters once, only while the player has none. Enter-from comes from
     * logExtra for e-commerce cards and from mobParams otherwise. The method is the ecom token
     * type or enterMethod, with live_cell for empty values. A further field is ecom for e-commerce
     * or token cards.
     */
    final override fun play() {
        if (liveCore.getLivePlayerEntranceParam() == null) {
            val mobParams = dataProvider.mobParams
            val core = liveCore
            core.setLivePlayerEntranceParam(LivePlayerEntranceParam(
                if (isECommerce) {
                    mobParams?.logExtra?.get("enter_from")
                } else {
                    // Example: a non-e-commerce card without mob params gets an empty enter-from
                    // and the method live_cell.
                    mobParams?.enterFrom ?: ""
                },
                if (StringChecks.isNotEmpty(ecomTokenType)) {
                    val et = ecomTokenType
                    if (et == null || et.isEmpty()) "live_cell" else et
                } else {
                    val v = mobParams?.enterMethod
                    if (v == null || v.isEmpty()) "live_cell" else v
                },
                null,
                if (StringChecks.isNotEmpty(ecomTokenType) || isECommerce) "ecom" else "",
                false, true))
        }
        dataProvider.playStrategy?.play(0L)
    }

    final override fun replay() {
        dataProvider.playStrategy?.replay()
    }

    final override fun onStalled() {
    }

    final override fun canPlay(): Boolean {
        return true
    }

    final override fun seekTo(position: Long, callback: SeekCallback?) {
        PlayableDefaults.seekTo(this, position)
    }

    final override fun addPlayListener(listener: PlayListener?) {
    }

    /**
     * Returns an empty string when no aweme is bound.
     */
    override fun getAuthorId(): String {
        return mAweme?.getAuthorUid() ?: ""
    }

    open fun getAwemeStruct(): Aweme? {
        return mAweme
    }

    override fun getDebugId(): String {
        return PlayableDefaults.getDebugId(this)
    }

    override fun getDetectView(): View? {
        return null
    }

    override fun getGroupId(): String {
        return mAweme?.aid ?: ""
    }

    /**
     * Returns the raw map from setLogExtra, not the stringified copy kept in mobParams.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getOriginLogExtra(): Map<String, Any>? {
        return logExtra as Map<String, Any>?
    }

    override fun getPreload(): PreloadStrategy? {
        return null
    }

    override fun getPriority(): PlayPriority? {
        return null
    }

    fun getRoomId(): String? {
        return mAweme?.author?.roomIdStr
    }

    override fun getSessionIdStr(): String? {
        return sessionIdStr
    }

    override fun getView(): BaseAnchorView {
        return this
    }

    final override fun isLiveCard(): Boolean {
        return true
    }

    final override fun isPlaying(): Boolean {
        return liveCore.isPlaying()
    }

    @PlayAnchor
    final override fun getAnchorView(): View? {
        return PlayableDefaults.getAnchorView(this)
    }

    /**
     * Each registration here has a matching release in onDetachedFromWindow, except
     * attachLifecycle.
     */
    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setEvent("attached", HashMap())
        // Registration needs an ability context found from this view. Without one, autoPlayHandle
        // stays null and detach skips unregistering.
        val handle = AbilityContexts.find(this)
        autoPlayHandle = handle
        if (handle != null) {
            AbilityRegistry.register(
                handle,
                autoPlayAbility,
                SearchServiceCenter.AutoPlayAbility::class.java,
                null,
                null
            )
        }
        EventBus.getDefault().register(this)
        // Overwrites any container status set before attaching, including one from bindContainer
        // or setAwemeIndex.
        dataProvider.containerStatus = containerStatusProvider
        bindAutoPlay()
        // Re-caches the params under the current aid, or under an empty string when no aweme is
        // bound yet.
        MobParamsCache.mobParamsByAid[mAweme?.aid ?: ""] = WeakReference(dataProvider.mobParams)
        val owner: LifecycleOwner? = SAFHelper.findLifecycleOwner(this, ActivityFinder.find(getContext()))
        if (owner is KeyDownListenerHost) {
            owner.registerActivityOnKeyDownListener(backKeyListener)
        }
        PlaybackObserverRegistry.register(playbackObserver)
        attachLifecycle.refreshAbility(this)
    }

    final override fun onBind() {
    }

    final override fun onDestroy() {
    }

    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        setEvent("detached", HashMap())
        autoPlayHandle?.let {
            AbilityRegistry.unregister(it, SearchServiceCenter.AutoPlayAbility::class.java, null)
        }
        unbindAutoPlay()
        // Checked first because onUnbind may already have unregistered this view.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        val owner: LifecycleOwner? = SAFHelper.findLifecycleOwner(this, ActivityFinder.find(getContext()))
        if (owner is KeyDownListenerHost) {
            owner.unRegisterActivityOnKeyDownListener(backKeyListener)
        }
        PlaybackObserverRegistry.unregister(playbackObserver)
    }

    /**
     * Reports the error before restoring the cover, then clears ended.
     */
    final override fun onError(error: String?) {
        setEvent("error", mapOf("error" to error))
        showCover(true)
        ended = false
    }

    final override fun onInit() {
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun onLiveCardJump(event: LiveCardJumpEvent) {
        // Delivered on the main thread. Only the latest jump is kept.
        jumpRoomId = event.roomId
    }

    final override fun onLoading() {
        setEvent("loading", HashMap())
    }

    /**
     * Shows the cover before reporting stop, then clears ended.
     */
    final override fun onPause() {
        showCover(false)
        setEvent("stop", HashMap())
        ended = false
    }

    final override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Only e-commerce cards broadcast visibility, together with the room id and the ended
        // flag.
        if (!isECommerce) {
            return
        }
        EventPoster.post(LiveCardVisibilityEvent(getRoomId(), visibility, ended))
    }

    final override fun removePlayListener(listener: PlayListener?) {
    }

    final override fun release() {
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun searchShopTabVisible(event: ShopTabVisibleEvent) {
        if (!isECommerce) return
        // Resumes muted only when the tab becomes visible while ended is true. Every other
        // combination stops playback and shows the cover.
        if (ended && event.visible) {
            playMuted()
            return
        }
        stopAndShowCover()
    }

    /**
     * Stores the flag first, because bindAutoPlay returns early while it is false.
     */
    open fun setAutoPlay(autoPlay: Boolean) {
        autoPlayEnabled = autoPlay
        if (!autoPlay) unbindAutoPlay() else bindAutoPlay()
    }

    open fun setAwemeIdentifier(map: Map<String, Any?>?) {
        awemeIdentifier = map
    }

    /**
     * An instId of -1 selects the session's dynamic patch list, and any other value selects the
     * list for that instId. The position is computed even when there is no session. For
     * live-search sessions, the live struct at the same index then replaces the aweme bound just
     * before.
     */
    open fun setAwemeIndex(index: AwemeIndex) {
        dataProvider.awemePosition = getPositionInAwemeList(index.instId, index.index)

        val session = SearchSessionManager.getSession(sessionId)
        val aweme: Aweme?
        if (index.instId != -1) {
            if (session == null) return
            aweme = session.getAwemeList(index.instId)?.let { ListProtector.get(it, index.index) }
        } else {
            if (session == null) return
            aweme = session.dynamicPatch?.awemeList?.let { ListProtector.get(it, index.index) }
        }
        aweme?.let { bindAweme(it) }

        if (session.isLiveSearch) {
            val liveStructs: List<SearchLiveStruct>? = session.liveStructs
            if (liveStructs != null) {
                // Returns when the index has no live struct or that struct has no aweme, so the
                // first binding stays.
                val liveAweme = ListProtector.get(liveStructs, index.index)?.liveAweme ?: return
                bindAweme(liveAweme)
                dataProvider.containerStatus = session.containerStatusProvider
                dataProvider.awemeProvider = { liveAweme }
            }
        }
    }

    // Counts the awemes with an id up to and including the given index
    private fun getPositionInAwemeList(instId: Int, index: Int): Int {
        // Example: with aids at indexes 0 and 2 but not 1, index 2 gives position 1. With no list
        // or a negative index, the result is -1.
        var position = -1
        val list = if (instId != -1) {
            SearchSessionManager.getSession(sessionId)?.getAwemeList(instId)
        } else {
            SearchSessionManager.getSession(sessionId)?.dynamicPatch?.awemeList
        }
        var i = 0
        while (i <= index) {
            if (list != null) {
                val item = ListProtector.get(list, i)
                if (item != null && item.aid != null) {
                    position++
                }
            }
            i++
        }
        return position
    }

    open fun setEcomTokenType(type: String?) {
        ecomTokenType = type
    }

    open fun setEventChangeListener(listener: ((String, Map<String, Any?>) -> Unit)?) {
        eventChangeListener = listener
    }

    open fun setFirstFrameHandler(handler: (() -> Unit)?) {
        firstFrameHandler = handler
    }

    fun setIsECommerce(eCommerce: Boolean) {
        isECommerce = eCommerce
    }

    /**
     * JavaOnlyMap values are serialized with the shared Gson, other values use toString, and null
     * values are left out. Example: {a=1, b=null} gives {a="1"}. The copy is dropped when
     * mobParams is null.
     */
    open fun setLogExtra(extra: HashMap<String, Any?>) {
        logExtra = extra
        val params = HashMap<String, String>()
        for (entry in extra) {
            entry.value?.let {
                val strValue = if (it is JavaOnlyMap) {
                    GsonProtectorUtils.toJson(GsonProvider.get().gson, it)
                } else {
                    it.toString()
                }
                params[entry.key] = strValue
            }
        }
        dataProvider.mobParams?.logExtra = params
    }

    fun setLynxContext(context: LynxViewContext?) {
        lynxContext = context
    }

    open fun setMuted(mute: Int) {
        // -1 leaves the mute state untouched. A value of 0 may show the unmute guide, turning
        // further guides off first. The mute actually applied comes from isMuted with
        // soundControl, not from mute directly.
        if (mute == -1) return
        MuteStateManager.setMutedState(mute)
        if (mute == 0) {
            val guideManager = UnmuteGuideManager.instance
            if (guideManager.shouldShowGuide()) {
                MuteStateManager.guideEnabled = false
                guideManager.showGuide("general_search", GuideTrigger.CLICK_UNMUTE_BUTTON, GuideStyle.STYLE_NO_BUTTON)
            }
        }
        liveCore.setMute(MuteStateManager.isMuted(soundControl, 0, null))
    }

    open fun setObjectFit(fit: String?) {
        // "fill" maps to 0, and any other value, including null, maps to 1.
        liveCore.setFitType(if (fit == "fill") 0 else 1)
    }

    override fun setPlayMetrics(metrics: PlayMetrics?) {
    }

    override fun setPlayableLifecycleListener(listener: PlayableLifecycleListener?) {
    }

    /**
     * Loads only for e-commerce cards with a non-empty poster and the poster setting on.
     * EcomAnchorView uses the monitored loader, and other cards use ImageRequests with the search
     * cache option. The listener is null when no aweme is bound yet.
     */
    fun setPoster(p: String?) {
        poster = p
        if (StringChecks.isNotEmpty(p) && isECommerce && EcomPosterSettings.posterEnabled.value) {
            if (this !is EcomAnchorView) {
                ImageRequests.fromUrl(p).let { builder ->
                    builder.targetView = coverView
                    builder.requestTag(cardName)
                    builder.listener = mAweme?.let { CoverLoadListener(this, it) }
                    if (SearchImageCacheSetting.isEnabled()) {
                        builder.priority = ImagePriority.HIGH
                        builder.cacheChoice = CacheChoice.CUSTOM
                        builder.diskCacheName = "search_cache"
                    }
                    ViewHelpers.display(builder)
                }
                return
            }
            ImageMonitor.record(p, ImageScene.SEARCH_PRODUCT, null, null, false, false, null, null)
            ImageLoader.load(p).let { builder ->
                builder.targetView = coverView
                builder.requestTag(cardName)
                builder.listener = mAweme?.let { CoverLoadListener(this, it) }
                ViewHelpers.display(builder)
            }
        }
    }

    /**
     * Links the session to the play strategy weakly and copies the dynamic patch schema into the
     * player's data provider. The schema is null when there is no session or patch. It then posts
     * a new SessionRunnable on the main handler.
     */
    open fun setSessionId(id: Int) {
        sessionId = id
        val session = SearchSessionManager.getSession(id)
        if (session != null) {
            WeakReference(this)
        }
        val strategy = dataProvider.playStrategy
        if (strategy != null && session != null) {
            session.playStrategyRef = WeakReference(strategy)
        }
        val liveDataProvider = liveCore.dataProvider
        val patch: DynamicPatch? = SearchSessionManager.getSession(sessionId)?.dynamicPatch
        liveDataProvider.schema = patch?.schema
        if (session != null) {
            WeakReference(liveCore)
        }
        dataProvider
        val runnable = SessionRunnable(this, 104)
        sessionRunnable = runnable
        ViewHelpers.post(mainHandler, runnable)
    }

    open fun setSessionIdStr(id: String?) {
        sessionIdStr = id
    }

    open fun setSoundControl(control: Int) {
        soundControl = control
        // Reapplies mute at once, so a change takes effect without waiting for the next first
        // frame.
        liveCore.setMute(MuteStateManager.isMuted(control, 0, null))
    }

    final override fun needsAutoPlay(): Boolean {
        return true
    }

    final override fun resetProgress(callback: SeekCallback?) {
    }

    /**
     * Destroys playback through the strategy. bindAweme and bindAutoPlay call it before setting up
     * new playback.
     */
    final override fun releaseCurrentPlayer() {
        dataProvider.playStrategy?.onDestroy()
    }
}
