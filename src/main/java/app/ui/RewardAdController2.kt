/*
 * Runs one reward-ad task. It keeps two lists, reward-ad models and host models, that share one
 * current index. It also keeps a state that registered listeners observe, and it sends most calls
 * on either to the ad listener (delegate) or to the host listener (hostDelegate). start either
 * takes a cached ad from AdCacheManager or falls back to AdLoader; the setters then fill both
 * lists and updateState moves the state forward. The switch methods move currentIndex, so every
 * current, next and previous accessor reads the same slot. The host exit fires only once
 * taskFinished is true and the state is LoadingState, so whichever of taskCompleted or exit(reset)
 * runs second triggers it.
 */
package app.ui

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.google.gson.Gson
import com.google.gson.k
import com.ss.android.ugc.aweme.rich.reward.GmtRewardAdModel
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements both the interstitial interface and the host interface that the ad container calls
 * back into. adConfig supplies the context, the debug flag and the delegateExit choice.
 */
class RewardAdController2(
    private val adConfig: GmtRewardAdConfig,
    config: RewardAdConfig?,
    private val delegate: RewardAdListener2,
    private val hostDelegate: AdEventListener2,
) : InterstitialAd, RewardAdHost {

    /**
     * Caller extras copied in by start and watchNext. They are merged into every
     * getCustomAdExtraDataParams result and cleared when the host exit fires.
     */
    private val customAdExtraParams = hashMapOf<String, Any>()

    /**
     * A single AdExitEvent that lives as long as the controller. taskCompleted and updateState
     * change its fields in place, and its codes persist until they are overwritten.
     */
    private val exitInfo = lazy { AdExitEvent() }

    /**
     * Built only on the first network load, so a controller served from cache may never create it.
     */
    private val adLoader by lazy { AdLoader() }

    /**
     * Kept in step with rewardAdModels by index. Both are read through getOrNull, so an index past
     * the end gives null rather than throwing.
     */
    private val hostModels = arrayListOf<Any>()

    /**
     * Moved only by the two switch methods and set back to 0 by reset. No other setter moves it.
     */
    private var currentIndex: Int = 0

    /**
     * Starts as ReadyState, and start does nothing unless the state is still exactly ReadyState.
     */
    private var state: TerminalStateBase = ReadyState.instance

    /**
     * Stays UNKNOWN until setSceneType runs, which maps any unmatched value to NORMAL.
     */
    private var sceneType: SceneType = SceneType.UNKNOWN

    private val rewardAdModels = arrayListOf<GmtRewardAdModel>()

    private var adContainerDelegate: AdContainerDelegate? = null

    /**
     * 任务是否已经完成，只有当此任务已经已完成且已经call了exit之后，才会调用接口的exit
     */
    private var taskFinished = false

    /**
     * Set true by onRewardAdShow. reset does not clear it.
     */
    private var rewardAdHasShown = false

    private var rewardAdDataStatus = RewardAdDataStatus.NOT_INIT

    /**
     * True after a show or resume, and false after a pause or reset.
     */
    private var currentRewardResume = false

    /**
     * True when start serves the ad from cache. It is reported as is_pre_request 1 or 0.
     */
    private var preRequest = false

    /**
     * Filled lazily from the host by getLandingPageManager and dropped by reset.
     */
    private var landingPageManager: RewardFragmentHost? = null
    /**
     * Count per cid; a cid that has never been counted reads as 0. reset empties the map.
     */
    private val loopTimesByCid: MutableMap<String, Int> = linkedMapOf()
    /**
     * Cids already marked as shown. Set.add reports whether a cid is new.
     */
    private val markedCids: MutableSet<String> = mutableSetOf()

    /**
     * Notified in registration order on every dispatchState.
     */
    private val stateChangeListeners = arrayListOf<StateChangeListener>()

    override fun getAdConfig(): GmtRewardAdConfig {
        return adConfig
    }

    /**
     * Copies the config into shared switch objects, so the last controller built with a non-null
     * config sets them for every user. A null config leaves them unchanged.
     */
    init {
        config?.run {
            RewardAdSwitch.enabled = rewardAdEnabled

            LandingPageSwitch.enabled = landingPageEnabled

            ConfigFlagC2.enabled = configFlagC2

            ConfigFlagD2.enabled = configFlagD2
            ConfigFlagE2.enabled = configFlagE2
            ClickSource5.value = clickSource5

            ConfigFlagG2.enabled = configFlagG2
        }
    }

    /**
     * Starts or stops both the full-screen player and the mini video view. Either one is skipped
     * when the container or the view is null.
     */
    fun updatePlayback(forcePlay: Boolean) {
        adContainerDelegate?.fullScreenCustomPlayerView()?.run {
            if (forcePlay) start() else stop()
        }
        adContainerDelegate?.miniVideoView()?.run {
            if (forcePlay) start() else stop()
        }
    }

    /**
     * Stores the state before notifying listeners, so a listener that calls getState sees the new
     * value.
     */
    fun dispatchState(state: TerminalStateBase) {
        this.state = state

        stateChangeListeners.forEach { it.onStateChanged(state) }

        when (state) {
            is LoadingState -> {
                // Posted to the main looper rather than called directly, so the delegate reads
                // exit info after the current call returns. That includes codes that updateState
                // sets after dispatchState.
                ViewUtils.postRunnable(BPEAHandler(Looper.getMainLooper())) {
                    delegate.didExit(getExitInfo())
                }
            }

            is RewardFailureState -> {
                // exit(false) dispatches LoadingState again, so listeners see the failure and then
                // LoadingState. getState ends as LoadingState.
                exit(false)
                hostDelegate.showToast(adConfig.context)
            }

            else -> {
                // do nothing
            }
        }
    }

    override fun addOverlayViewIfNeed(reportUrl: String, draw: Boolean) {
        adContainerDelegate?.addOverlayViewIfNeed(reportUrl, draw)
    }

    override fun addVideoWaterMarker(context: Any?, parent: ViewGroup?) {
        hostDelegate.addVideoWaterMarker(context, parent)
    }

    override fun didExit(exitEvent: AdExitEvent) {
        delegate.didExit(exitEvent)
    }

    override fun distributeRewards() {
        delegate.distributeRewards()
    }

    override fun exit() {
        hostDelegate.exit()
    }

    /**
     * Dispatches LoadingState first, which posts didExit. It then dismisses the container, passing
     * reset through.
     */
    override fun exit(reset: Boolean) {
        dispatchState(LoadingState.instance)

        adContainerDelegate?.fullCustomContainerDismiss(reset)

        // If the task is not finished yet, the state stays LoadingState, and a later taskCompleted
        // call performs this host exit instead.
        if (taskFinished && state == LoadingState.instance) {
            hostDelegate.exit()
            customAdExtraParams.clear()
        }

    }

    override fun getAdID(): String? {
        return getRewardAdModel()?.getAwemeRawAd()?.getAdId()?.toString()
    }

    override fun getBottomInteractView(): ViewGroup? {
        return adContainerDelegate?.getBottomInteractView()
    }

    override fun getCarouselAdExtraParams(): Map<String, Any> {
        return adContainerDelegate?.getCarouselAdExtraParams() ?: mapOf()
    }

    /**
     * Returns 0 when there is no current host model, or when its cid is null or blank.
     */
    override fun getCurrentAdLoopTimes(): Int {
        val cid = getHostModel()?.let { getHostUtils().getCid(it) } ?: return 0
        if (cid.isBlank()) return 0
        return getLoopTimesForCid(cid)
    }

    override fun getCurrentRewardResume(): Boolean {
        return currentRewardResume
    }

    /**
     * Builds a fresh map on each call, so callers can add to it without touching
     * customAdExtraParams. The two computed keys overwrite caller keys with the same name.
     * Example: preRequest is true and the current cid has looped twice, so the map gets
     * is_pre_request=1 and loop_times=2.
     */
    override fun getCustomAdExtraDataParams(): HashMap<String, Any> {
        val customAdExtraDataParams = HashMap<String, Any>()
        // 把新增的参数放入广告请求的自定义额外参数中
        customAdExtraDataParams.putAll(customAdExtraParams)
        // 添加预请求的参数
        customAdExtraDataParams["is_pre_request"] = if (preRequest) 1 else 0
        val cid = getHostModel()?.let { getHostUtils().getCid(it) }
        customAdExtraDataParams["loop_times"] = if (cid.isNullOrBlank()) 0 else getLoopTimesForCid(cid)
        return customAdExtraDataParams
    }

    override fun getCustomAdVideo(): VideoPlayer? {
        return hostDelegate.getCustomAdVideo()
    }

    fun getDelegate() = delegate

    fun getExitInfo(): AdExitEvent {
        return exitInfo.value
    }

    override fun getGpMiniCardManager(): RewardContainerCallback? {
        return hostDelegate.getGpMiniCardManager()
    }

    override fun getGson(): Gson {
        return hostDelegate.getGson()
    }

    fun getHostDelegate() = hostDelegate

    override fun getHostModel(): Any? {
        return hostModels.getOrNull(currentIndex)
    }

    override fun getHostUtils(): RewardRenderer {
        return hostDelegate.getHostUtils()
    }

    override fun getHybridConfig(aweme: Any?, context: Context?): Any? {
        return hostDelegate.getHybridConfig(aweme, context)
    }

    override fun getInteractContainerView(key: String): View? {
        return adContainerDelegate?.getInteractContainerView(key)
    }

    override fun getInterstitialCloseDuration(): Long? {
        return getRewardAdModel()?.getAwemeRawAd()?.interstitialAdInfo?.interstitialCloseDuration
    }

    // 一个task只允许一个
    override fun getLandingPageManager(): RewardFragmentHost? {
        // Asks the host only while nothing is cached. If the host returns null, the next call asks
        // again.
        val newLandingPageManager = landingPageManager
        if (newLandingPageManager == null) {
            val hostLandingPageManager = hostDelegate.getLandingPageManager()
            landingPageManager = hostLandingPageManager
            return hostLandingPageManager
        }
        return newLandingPageManager
    }

    override fun getLoopTimesForCid(cid: String): Int {
        return loopTimesByCid[cid] ?: 0
    }

    override fun getNextHostModel(): Any? {
        return hostModels.getOrNull(currentIndex + 1)
    }

    override fun getNextRewardAdModel(): GmtRewardAdModel? {
        return rewardAdModels.getOrNull(currentIndex + 1)
    }

    /**
     * Example: with currentIndex 2 this returns host models 0 and 1. subList is a view backed by
     * hostModels, so a later setHostModel changes what it holds.
     */
    override fun getPreviousHostModels(): List<Any> {
        if (currentIndex <= 0) return listOf()
        return hostModels.subList(0, currentIndex)
    }

    override fun getRewardAdDataStatus(): Int {
        return rewardAdDataStatus.value
    }

    override fun getRewardAdHasShow(): Boolean {
        return rewardAdHasShown
    }

    override fun getRewardAdModel(): GmtRewardAdModel? {
        return rewardAdModels.getOrNull(currentIndex)
    }

    override fun getRewardAnoleModule(
        context: Context,
        rewardAdHost: RewardAdHost?,
        parentView: ViewGroup?,
        rewardAdView: RewardAdView?,
        playTask: PlayTaskScheduler?,
    ): RewardCardView? {
        return hostDelegate.getRewardAnoleModule(context, rewardAdHost, parentView, rewardAdView, playTask)
    }

    override fun getSceneType(): SceneType {
        return sceneType
    }

    override fun getState(): TerminalStateBase {
        return state
    }

    override fun getVideoDuration(): Long {
        return adContainerDelegate?.getVideoDuration() ?: 0L
    }

    override fun getVideoPosition(): Long {
        return adContainerDelegate?.getVideoPosition() ?: 0L
    }

    override fun handleTap(context: Context, clickInfo: Map<AdEnterKey, Any?>, extra: Any?) {
        hostDelegate.handleTap(context, clickInfo, extra)
    }

    override fun incentiveAdPreloadData(baseModel: Any?) {
        hostDelegate.incentiveAdPreloadData(baseModel)
    }

    /**
     * Does nothing when there is no current host model or its cid is blank.
     */
    override fun increaseCurrentAdLoopTimes() {
        val cid = getHostModel()?.let { getHostUtils().getCid(it) } ?: return
        if (cid.isNotBlank()) {
            increaseLoopTimesForCid(cid)
        }
    }

    override fun increaseLoopTimesForCid(cid: String) {
        loopTimesByCid[cid] = getLoopTimesForCid(cid) + 1
    }

    override fun isInterstitialAd(): Boolean {
        // Counts as interstitial only when interstitialSceneType equals 1. A missing model or
        // missing info gives false.
        return getRewardAdModel()?.getAwemeRawAd()?.interstitialAdInfo?.interstitialSceneType == 1
    }

    fun isPreload(): Boolean = preRequest

    override fun jumpRoute(context: Context, data: RouteJumper, extra: Any?) {
        hostDelegate.jumpRoute(context, data, extra)
    }

    override fun loadDataSuccess(baseModels: List<Any>) {
        hostDelegate.loadDataSuccess(baseModels)
    }

    /**
     * Returns true the first time a cid is marked and false on repeats. With no usable cid it
     * always returns true. Example: cid "a" returns true, then false on the next call.
     */
    override fun markCurrentAdShowIfNeeded(): Boolean {
        val cid = getHostModel()?.let { getHostUtils().getCid(it) }
        if (cid.isNullOrBlank()) return true
        return markedCids.add(cid)
    }

    /**
     * Runs only for one-to-N scenes. {current} becomes the 1-based index and {total} becomes
     * rewardAdModels.size. Example: index 1 of 3 with "{current}/{total}" gives "2/3". Missing
     * text is still sent, as an empty string.
     */
    override fun notifyBusinessUpdateBubbleTip() {
        if (!sceneType.isOneToN()) return
        val rewardAdModel = getRewardAdModel() ?: return
        val bubbleText = rewardAdModel.getAwemeRawAd()?.adRewardData?.getOneToNInfo()?.bubbleText ?: ""
        val text = bubbleText.replace("{current}", "${currentIndex + 1}").replace("{total}", "${rewardAdModels.size}")
        delegate.updateBubbleTip(text)
    }

    override fun onAdSelected(baseModel: Any?) {
        hostDelegate.onAdSelected(baseModel)
    }

    override fun onHandleTapFinished(enterFrom: String?) {
        adContainerDelegate?.onHandleTapFinished(enterFrom)
    }

    override fun onRewardAdDataReady() {
        delegate.onRewardAdDataReady()
    }

    /**
     * Clears the resume flag before notifying the delegate, then stops both players.
     */
    override fun onRewardAdPause(rewardAdModel: Int?) {
        currentRewardResume = false
        delegate.onRewardAdPause(null)
        updatePlayback(false)
    }

    override fun onRewardAdResume(rewardAdModel: Int?) {
        currentRewardResume = true
        delegate.onRewardAdResume(null)
        updatePlayback(true)
    }

    /**
     * Marks the ad as shown and resumed, then starts playback the same way a resume does.
     */
    override fun onRewardAdShow(rewardAdModel: Int?) {
        currentRewardResume = true
        rewardAdHasShown = true
        delegate.onRewardAdShow(null)
        updatePlayback(true)
    }

    override fun onRewardCountdownFinished() {
        delegate.onRewardCountdownFinished()
    }

    override fun parsingHostModel(jsonObject: k): Any? {
        return hostDelegate.parsingHostModel(jsonObject)
    }

    override fun pause() {
        adContainerDelegate?.pause(null)
    }

    /**
     * Only one container is held; registering another replaces it.
     */
    override fun registerAdContainerDelegate(delegate: AdContainerDelegate) {
        adContainerDelegate = delegate
    }

    override fun registerStateChangeListener(listener: StateChangeListener) {
        stateChangeListeners.add(listener)
    }

    override fun report(context: Context?, baseModel: Any?) {
        hostDelegate.report(context, baseModel)
    }

    /**
     * Reports completion with success=false, so the exit info is not marked as a success and the
     * event is adtask_finish_fail. After 2000 ms on the main looper it calls exit(), which goes
     * straight to hostDelegate.exit.
     */
    override fun reportSuccess() {
        taskCompleted(false, getCustomAdExtraDataParams(), null)
        ViewUtils.postDelayed(2000L, BPEAHandler(Looper.getMainLooper())) { exit() }
    }

    override fun request(
        request: AdRequest, previousModelId: String?,
        extra: Map<String, String>?,
        needParamLists: Map<String, String>?,
        callback: (ResultBase) -> Unit,
    ) {
        hostDelegate.request(request, previousModelId, extra, needParamLists, callback)
    }

    /**
     * Clears per-task view, landing-page and loop data. It leaves the model lists, state,
     * sceneType, taskFinished and rewardAdHasShown as they are.
     */
    override fun reset() {
        currentRewardResume = false
        adContainerDelegate = null
        landingPageManager = null
        markedCids.clear()
        loopTimesByCid.clear()
        currentIndex = 0
    }

    override fun resume() {
        adContainerDelegate?.resume()
    }

    /**
     * Returns the first host model whose cid matches, or null. Each call runs getCid over the
     * list.
     */
    override fun searchHostModelByCid(cid: String): Any? {
        return hostModels.firstOrNull { getHostUtils().getCid(it) == cid }
    }

    override fun setAdID(adID: String?) {

    }

    /**
     * A null model is ignored and the previous list is kept. Otherwise the list becomes this
     * single model.
     */
    fun setHostModel(model: Any?) {
        if (model == null) return
        hostModels.clear()
        hostModels.add(model)
    }

    /**
     * Replaces the whole list; an empty list leaves it empty.
     */
    fun setHostModel(baseModels: List<Any>) {
        hostModels.clear()
        hostModels.addAll(baseModels)
    }

    fun setPreload(preload: Boolean) {
        preRequest = preload
    }

    override fun setRewardAdDataStatus(status: RewardAdDataStatus) {
        rewardAdDataStatus = status
    }

    /**
     * Same rule as the single-model setHostModel: null keeps the old list, anything else replaces
     * it with one entry.
     */
    fun setRewardAdModel(model: GmtRewardAdModel?) {
        if (model == null) {
            return
        }
        rewardAdModels.clear()
        rewardAdModels.add(model)
    }

    fun setRewardAdModel(rewardAdModels: List<GmtRewardAdModel>) {
        this.rewardAdModels.clear()
        this.rewardAdModels.addAll(rewardAdModels)
    }

    /**
     * A value that matches no entry's value falls back to NORMAL, not UNKNOWN.
     */
    fun setSceneType(sceneType: Int?) {
        this.sceneType = SceneType.values().find { it.value == sceneType } ?: SceneType.NORMAL

    }

    override fun setVideoDuration(value: Long) {

    }

    override fun setVideoPosition(value: Long) {

    }

    // 拉起落地页时统一走该接口
    override fun shouldDirectOpenLandingPage(): Boolean {
        // With no model or raw ad, the mode is null and its text is "null". A missing config gives
        // "default". Only text equal to OpenType.DIRECT.value returns true.
        val openLandingPageMode =
            getRewardAdModel()?.run {
                val adModel = getAwemeRawAd() ?: return@run null
                // 调用系统浏览器时不直接拉起落地页
                if (adModel.isOpenSystemBrowser()) return false
                return@run adModel.getAdStyleActionModel()?.openLandingPageConfig?.openType ?: "default"
            }
        return openLandingPageMode.toString() == OpenType.DIRECT.value
    }

    override fun showToast(context: Context?) {
        hostDelegate.showToast(context)
    }

    override fun skipRewardAdWatchDuration(seconds: Int) {
        delegate.skipRewardAdWatchDuration(seconds)
    }

    @Throws(JSONException::class)
    override fun start(
        preload: Boolean,
        extra: HashMap<String, Any>?,
        needParamLists: HashMap<String, String>?,
        customAdExtraParams: HashMap<String, Any>?,
    ) {
        // 如果当前状态非ReadyState，则不加载广告
        if (state != ReadyState.instance) return

        // Cleared so that the host exit waits for the new task's taskCompleted.
        taskFinished = false
        this.customAdExtraParams.clear()
        if (!customAdExtraParams.isNullOrEmpty()) {
            this.customAdExtraParams.putAll(customAdExtraParams)
        }

        AdPageLauncher.bind(adConfig.context, this)

        StringBuilderUtils.release(
            StringBuilderUtils.newBuilder().append("start, state.shouldLoadADData(): ").append(state.isTerminal()),
        )

        // A second gate: even from ReadyState, loading goes ahead only when the state reports
        // isTerminal.
        if (!state.isTerminal()) return

        val taskId = needParamLists?.get("task_id") ?: ""

        // Local helper that records "switchOff" whenever the cache switch is closed, before the
        // network fallback.
        fun isCacheSwitchOpen() = AdCacheManager.cacheSwitch.value.also { isOpen ->
            if (!isOpen) AdReportHelper.reportCacheResult(this, taskId, "switchOff", false)
        }

        if (!isCacheSwitchOpen()) {
            adLoader.loadAd(this, needParamLists)
            return
        }

        // Reads the optional ad_id and cache_key. Preloading is disabled only when disable_preload
        // is exactly Boolean true.
        val adId = extra?.get("ad_id")?.toString()
        val cacheKey = extra?.get("cache_key")?.toString()
        val disablePreload = extra?.get("disable_preload") == true
        if (cacheKey.isNullOrEmpty()) {
            AdReportHelper.reportCacheResult(this, taskId, "noCacheKey", false)
            adLoader.loadAd(this, needParamLists)
            return
        }

        // 命中缓存选项渲染缓存数据
        val cacheKeyChecked = cacheKey.ifEmpty { "____local_prefix_default" }
        val bank = AdCacheManager.cachedAds
        // getOrPut registers an empty list for a new key, so later preloads fill the same slot.
        val list = bank.getOrPut(cacheKeyChecked) { arrayListOf() }

        // Expiry is in seconds and an entry is usable while now - expire < 0. Example: now=1000
        // and expire=1060 gives -60, so the entry is picked; expire=900 gives 100, so it is
        // skipped. A missing expiry counts as now, which gives 0, so it is skipped. Without an
        // adId the first usable entry wins; with one, only entries whose ad id matches are
        // considered.
        val (cachedAd, failReason) = if (list.isNotEmpty()) {
            // 检查数据是否过期
            val now = System.currentTimeMillis() / 1000
            // Iterates over a copy. The picked entry is removed from that copy and the copy is
            // stored back, so each cached ad is served once and the rest are kept.
            val candidates = arrayListOf<CachedAd>().apply { addAll(list) }
            var picked: CachedAd? = null
            var adIdMatched = false
            for (cached in candidates) {
                // An entry that throws UnsupportedOperationException while it is read is skipped,
                // and the loop moves to the next one.
                try {
                    val expire = cached.rewardAdModel?.awemeRawAd?.preloadAdExpireTimestamp ?: now
                    val duration = now - expire
                    if (adId.isNullOrEmpty()) {
                        if (duration < 0) {
                            picked = cached
                            StringBuilderUtils.release(
                                StringBuilderUtils.newBuilder()
                                    .append("show cached ad expired duration = ")
                                    .append(duration),
                            )
                            break
                        }
                    } else {
                        val cachedAdId = cached.rewardAdModel?.awemeRawAd?.adId?.toString()
                        if (adId == cachedAdId) {
                            adIdMatched = true
                            if (duration < 0) {
                                picked = cached
                                StringBuilderUtils.release(
                                    StringBuilderUtils.newBuilder()
                                        .append("show cached ad expired duration = ")
                                        .append(duration)
                                        .append(", adId=")
                                        .append(cachedAdId),
                                )
                                break
                            }
                        }
                    }
                } catch (e: UnsupportedOperationException) {
                }
            }
            if (picked == null) {
                // "noCacheData" means an adId was given but no entry had it. Otherwise every
                // candidate was expired, which gives "dataExpired".
                val fail = if (!adId.isNullOrEmpty() && !adIdMatched) {
                    "noCacheData"
                } else {
                    "dataExpired"
                }
                Pair(null, fail)
            } else {
                candidates.remove(picked)
                bank[cacheKeyChecked] = candidates
                Pair(picked, "")
            }
        } else {
            Pair(null, "noCacheData")
        }

        val debugText =
            StringBuilderUtils.release(
                StringBuilderUtils.newBuilder()
                    .append("cacheKey=").append(cacheKey)
                    .append(",adId=").append(adId)
                    .append(", has cached data = ").append(cachedAd != null)
                    .append(" "),
            )
        // In debug builds, shows the cache lookup result in a long toast.
        if (adConfig.isDebug) {
            ViewUtils.showToast(Toast.makeText(adConfig.context, debugText, Toast.LENGTH_LONG))
        }
        // On a miss: report the reason, refill the cache unless preloading is disabled, then load
        // from the network.
        if (cachedAd == null) {
            AdReportHelper.reportCacheResult(this, taskId, failReason, false)
            if (!disablePreload) {
                AdCacheManager.preloadAd(this, cacheKey, needParamLists)
            }
            adLoader.loadAd(this, needParamLists)
            return
        }

        AdReportHelper.reportCacheResult(this, taskId, "", true)

        // 成功加载预请求缓存广告
        val cachedModel = cachedAd.rewardAdModel
        val cachedHostModel = cachedAd.hostModel
        // Both models are needed. The hit marks the task as preloaded, installs single-entry
        // lists, notifies the host, moves to IdleState and sets status SUCCESS, in that order.
        if (cachedModel != null && cachedHostModel != null) {
            StringBuilderUtils.release(
                StringBuilderUtils.newBuilder()
                    .append("handleLoadADData, rewardADModel.awemeRawAd?.adId:")
                    .append(cachedModel.awemeRawAd?.adId),
            )
            setPreload(true)
            setRewardAdModel(cachedModel)
            setHostModel(cachedHostModel)
            hostDelegate.loadDataSuccess(listOf(cachedHostModel))
            updateState(IdleState.instance)
            setRewardAdDataStatus(RewardAdDataStatus.SUCCESS)
        } else {
            AdCacheManager.handleLoadFailed(this, CacheDataMissing.instance)
        }
        // After a hit, the cache is refilled for the next task unless preloading is disabled.
        if (!disablePreload) {
            AdCacheManager.preloadAd(this, cacheKey, needParamLists)
        }
    }

    /**
     * Removes the entry, so each key can be started once. A missing key or a thrown exception
     * returns before binding. It does not change the state or currentIndex.
     */
    override fun startByCacheKey(context: Context?, cacheKey: String) {
        val entry = runCatching {
            if (CachedAdRegistry.entries.containsKey(cacheKey)) CachedAdRegistry.entries.remove(cacheKey) else null
        }.getOrNull() ?: return
        AdPageLauncher.bind(context, this)
        setRewardAdModel(entry.rewardAdModels)
        setHostModel(entry.hostModels)
    }

    /**
     * The result callback is invoked before the index moves. indexOf finds the first element equal
     * to the found model. PlayingState and then IdleState are both dispatched, so listeners see
     * the switch as a replay.
     */
    override fun switchNextAdByCid(cid: String, result: (Boolean) -> Unit): Boolean {
        val model = searchHostModelByCid(cid)
        val newIndex = model?.let { hostModels.indexOf(it) } ?: -1
        if (newIndex < 0) {
            result.invoke(false)
            return false
        }
        result.invoke(true)
        currentIndex = newIndex
        hostDelegate.onAdSelected(hostModels.getOrNull(currentIndex))
        updateState(PlayingState.instance)
        updateState(IdleState.instance)

        notifyBusinessUpdateBubbleTip()
        return true
    }

    /**
     * Bounded by rewardAdModels.size. Example: with 3 models and index 2 it returns false. The
     * host model read here may be null if hostModels is shorter.
     */
    override fun switchNextAdByOneToN(): Boolean {
        val newIndex = currentIndex + 1
        if (newIndex >= rewardAdModels.size) return false
        currentIndex = newIndex
        hostDelegate.onAdSelected(hostModels.getOrNull(currentIndex))
        updateState(PlayingState.instance)
        updateState(IdleState.instance)

        notifyBusinessUpdateBubbleTip()

        return true
    }

    /**
     * Marks the task finished first. Only a success overwrites the exit info with code 0, an empty
     * reason and taskSuccess=true.
     */
    override fun taskCompleted(success: Boolean, extra: HashMap<String, Any>?, finishInfo: GmtRewardFinishInfo?) {
        taskFinished = true
        if (success) {
            getExitInfo().exitCode = 0
            getExitInfo().exitReason = ""
            getExitInfo().taskSuccess = true
        }

        //insert ad_event: adtask_finish | adtask_finish_fail
        getHostModel()?.let {
            val eventName = if (success) "adtask_finish" else "adtask_finish_fail"
            // Built from getCustomAdExtraDataParams, then caller extras are added and overwrite
            // keys with the same name.
            val newExtra = getCustomAdExtraDataParams().also {
                if (!extra.isNullOrEmpty()) {
                    it.putAll(extra)
                }
            }
            trackEvent(AdEvent(eventName, newExtra), it)

            // On a one-to-N success, every earlier host model also gets related_ad_finish with the
            // same extras.
            if (success && getSceneType().isOneToN()) {
                for (prev in getPreviousHostModels()) {
                    trackEvent(AdEvent("related_ad_finish", newExtra), prev)
                }
            }
        }

        // Reward events need both a finishInfo and ConfigFlagG2. finishInfo.isSuccess true gives
        // reward_finish, and false gives reward_finish_fail.
        if (finishInfo != null) {
            val error = finishInfo.isSuccess
            if (ConfigFlagG2.enabled) {
                getHostModel()?.let {
                    // 激励成功：reward_finish
                    // 激励失败：reward_finish_fail
                    val eventName = if (error) "reward_finish" else "reward_finish_fail"
                    val newExtra = getCustomAdExtraDataParams().also {
                        if (!extra.isNullOrEmpty()) {
                            it.putAll(extra)
                        }
                    }
                    trackEvent(AdEvent(eventName, newExtra), it)
                }
            }
        }

        // Fires only when exit(reset) has already moved the state to LoadingState.
        if (taskFinished && state == LoadingState.instance) {
            hostDelegate.exit()
            customAdExtraParams.clear()
        }

    }

    override fun track3rdPartyURL(url: ThirdPartyUrl, extra: Any?) {
        hostDelegate.track3rdPartyURL(url, extra)
    }

    override fun trackEvent(adEvent: AdEvent, baseModel: Any?) {
        hostDelegate.trackEvent(adEvent, baseModel)
    }

    override fun trackEventFromJSB(adEvent: AdEvent, baseModel: Any?) {
        hostDelegate.trackEventFromJSB(adEvent, baseModel)
    }

    override fun trackOMSDK(panelState: PanelState, baseModel: Any?, context: Context?) {
        hostDelegate.trackOMSDK(panelState, baseModel, context)
    }

    override fun trackUserEvent(label: String, extra: JSONObject?) {
        hostDelegate.trackUserEvent(label, extra)
    }

    override fun unregisterAdContainerDelegate() {
        adContainerDelegate = null
    }

    override fun unregisterStateChangeListener(listener: StateChangeListener) {
        stateChangeListeners.remove(listener)
    }

    override fun updateBubbleTip(bubbleTip: String?) {
        delegate.updateBubbleTip(bubbleTip)
    }

    /**
     * For failures, exit codes are set after dispatchState. When this runs on the main thread, the
     * posted didExit runs afterwards and sees them.
     */
    override fun updateState(state: TerminalStateBase) {
        dispatchState(state)
        if (state !is RewardFailureState) {
            return
        }
        when (val error = state.error) {
            is ExitReasonVideoFailed -> {
                // Video failures use code 5 with the error's reason. Failure errors of other types
                // leave the earlier codes unchanged.
                getExitInfo().exitCode = 5
                getExitInfo().exitReason = state.error.reason()
            }

            is ExitReasonWithInfo -> {
                getExitInfo().exitCode = error.info.code()
                getExitInfo().exitReason = error.info.message()
            }
        }
    }

    /**
     * Goes through updateState, so it ends in exit(false), a toast and exit code 5.
     */
    override fun videoPlayFailed() {
        updateState(RewardFailureState(ExitReasonVideoFailed.instance))
    }

    override fun videoPlayStateDidChange(playState: VideoPlayState, enterMethod: Int) {
        delegate.videoPlayStateDidChange(playState, enterMethod)
    }

    override fun viewDidLoad(parent: ViewGroup?, activityFragment: Fragment?) {
        delegate.viewDidLoad(parent, activityFragment)
    }

    /**
     * Like start, but it skips the ReadyState gate and the cache. It clears taskFinished and
     * replaces the caller extras.
     */
    override fun watchNext(
        extra: HashMap<String, Any>?,
        needParamLists: HashMap<String, String>?,
        customAdExtraParams: HashMap<String, Any>?,
    ) {
        taskFinished = false

        this.customAdExtraParams.clear()
        if (!customAdExtraParams.isNullOrEmpty()) {
            this.customAdExtraParams.putAll(customAdExtraParams)
        }

        // Moves to PausedState first; the load below goes ahead only if that state reports
        // isTerminal.
        updateState(PausedState.instance)

        StringBuilderUtils.release(
            StringBuilderUtils.newBuilder().append("start, state.shouldLoadADData(): ").append(state.isTerminal()),
        )

        if (!state.isTerminal()) {
            return
        }

        adLoader.loadAd(this, needParamLists)
    }

    /**
     * With delegateExit set, the delegate decides how to leave. Otherwise exit(true) dismisses the
     * container with reset.
     */
    override fun willExit(context: Context?) {
        if (adConfig.delegateExit) {
            delegate.willExit(context)
        } else {
            exit(true)
        }
    }

}
