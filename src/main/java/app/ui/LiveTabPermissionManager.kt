/*
 * Decides whether the current user may go live, and feeds the resulting permission objects to the
 * broadcast service and to a caller's callback. reportLiveEvent starts requestPodcastFromNetwork,
 * which may first deliver a response from memory or disk and then issues a network request in
 * every case. Each response flows into handlePodcastResponse, which updates the companion's shared
 * flags, builds the permission objects and calls the callback. Under the cache-opt experiment,
 * cachedPermissionTriple remembers the first result of a request round so that a later result that
 * changes nothing returns early. resetLive clears the shared flags, toolbar state and network
 * observer.
 */
package app.ui

import Y.ActionConsumer4
import app.lambda.CachedPodcastDeliverRunnable
import Y.ContinuationHandler
import Y.LiveCallbackConsumer2
import app.lambda.PodcastRequestRetryRunnable
import Y.SwitchingConsumer
import android.content.Context
import android.os.SystemClock
import com.bytedance.android.live.broadcast.api.IBroadcastService
import com.bytedance.android.live.toolbar.IToolbarService
import com.bytedance.android.livesdk.comp.api.network.INetworkService
import com.bytedance.android.livesdk.livesetting.LiveLogSampleConfigSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveHostFixAbnormalExitEvent
import com.bytedance.android.livesdk.livesetting.broadcast.LiveHostLocateLiveCenterSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveNoPermissionDisplaySwitch
import com.bytedance.android.livesdk.livesetting.broadcast.LiveTabCacheOptSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveTabLoadOptSetting
import com.bytedance.android.livesdk.livesetting.broadcast.SupportLopLogSetting
import com.bytedance.android.livesdk.livesetting.performance.GoLiveMemoryLeakOptSetting
import com.bytedance.android.livesdkapi.host.IHostNetwork
import com.bytedance.android.livesdkapi.host.IHostUser
import com.bytedance.android.livesdkapi.user.ApplyLivePermission
import com.bytedance.android.livesdkapi.user.DetailLivePermission
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.live.api.ILivePermissionApi
import webcast.api.room.LivePodcastResponse

class LiveTabPermissionManager : ILiveTabService {

    /**
     * Holds (wasAllowed, canBeLivePodcast, showMockLiveTab) from the first response handled after
     * requestPodcastFromNetwork resets it. It is only read and written while the cache-opt
     * experiment is on.
     */
    @JvmField
    var cachedPermissionTriple: ValueTriple<Boolean, Boolean, Boolean>? = null
    /**
     * Holds (final livePodcastAllowed, detail permission, apply permission). reportLiveEvent nulls
     * it, and it is filled at most once per report, by the first response that carries both
     * permission sections.
     */
    @JvmField
    var cachedPermissionPair: ValueTriple<Boolean, DetailLivePermission?, ApplyLivePermission?>? = null
    /**
     * Starts true, so finishLive requests the ban capability only on its first call for each
     * instance.
     */
    @JvmField
    var banCapabilityPending: Boolean = true

    /**
     * Each construction installs the computation-scheduler handler only when none exists yet, and
     * also registers a fresh account-change listener.
     */
    init {
        // Install a default handler only if none is registered yet
        if (RxPlugins.computationSchedulerHandler == null) {
            RxPlugins.computationSchedulerHandler = SwitchingConsumer(4)
        }
        ServiceManager.get().getService(IAccountService::class.java)?.addAccountChangeListener(AccountResetListener())
    }

    /**
     * Returns the shared showMockLiveTab flag. handlePodcastResponse sets it only while the
     * no-permission display switch is on, and resetLive clears it.
     */
    override fun isLiveEnabled(): Boolean = showMockLiveTab

    override fun initialize() {}

    override fun setDarkDetect(enabled: Boolean) {
        LiveSettings3.darkDetectFlag.setValue(enabled)
    }

    override fun isLiveTabLoadOptEnabled(): Boolean {
        return LiveTabLoadOptSetting.enable()
    }

    /**
     * Turns livePodcastAllowed on ahead of any response; the next handled response overwrites it
     * with the server value.
     */
    override fun prepareLive() {
        livePodcastAllowed = true
    }

    /**
     * True only when the pro-anchor flag, the locate-live-center setting and the dark-detect flag
     * are all on. The == true checks treat a null value as false.
     */
    override fun isRecording(): Boolean =
        LiveSettings3.proAnchorFlag.get() == true &&
        LiveHostLocateLiveCenterSetting.getEnable() &&
        LiveSettings3.darkDetectFlag.getValue() == true

    override fun setRecordingEnabled(enabled: Boolean) {
        // Only posts an event; none of the flags that isRecording reads are changed here.
        EventBus2.post(LiveStateEvent(enabled))
    }

    /**
     * Clears the room, mock-tab and request flags and removes the network observer.
     * livePodcastAllowed is left as it is.
     */
    override fun resetLive() {
        hasCreatedRoom = false
        showMockLiveTab = false

        // With the memory-leak setting on, the inflater cache is cleared and the toolbar is
        // cleared only when it is dirty. With the reset config on, both are cleared only when the
        // toolbar is not dirty. Otherwise both are cleared only when it is not dirty.
        if (GoLiveMemoryLeakOptSetting.enable()) {
            ViewInflater6.clearInflaterCache()
            if (ToolbarHolder.toolbarDirty) {
                ServiceLocator26.locate(IToolbarService::class.java).clearToolbar()
                ToolbarHolder.toolbarDirty = false
            }
        } else if (ToolbarResetConfig.enabled.value) {
            ViewInflater6.clearInflaterCache()
            if (!ToolbarHolder.toolbarDirty) {
                ServiceLocator26.locate(IToolbarService::class.java).clearToolbar()
                ToolbarHolder.toolbarDirty = false
            }
        } else if (!ToolbarHolder.toolbarDirty) {
            ViewInflater6.clearInflaterCache()
            ServiceLocator26.locate(IToolbarService::class.java).clearToolbar()
            ToolbarHolder.toolbarDirty = false
        }

        // The field is read into a local once. When no observer is stored this step is skipped;
        // otherwise it is unregistered and both companion fields are cleared together.
        val observer = networkChangeObserver
        if (observer != null) {
            ServiceLocator26.locate(IHostNetwork::class.java).removeNetworkChangeObserver(observer)
            networkChangeObserver = null
            observerRegistered = false
        }

        // Pairs with requestPodcastFromNetwork, which sets this flag before each network request.
        podcastRequesting = false
        ServiceLocator26.locate(IBroadcastService::class.java).releasePreRequestCache()
    }

    /**
     * Reflects tryMode.hasCreatedRoom == 1 from the last fully handled response; resetLive clears
     * it.
     */
    override fun hasPendingTask(): Boolean = hasCreatedRoom

    /**
     * Only starts a podcast data prefetch tagged with the pre_request entry point.
     */
    override fun cancelLive() {
        LivePodcastDataManager.prefetchPodcastData("pre_request")
    }

    override fun startLiveWithCallback(params: String?, flag: Boolean, callback: LiveStartCallback) {
        ServiceLocator26.locate(IBroadcastService::class.java).requestCreateInfoFromTools(params, flag, callback)
    }

    override fun finishLive() {
        // Whether to record is decided before the body runs, and the recording is flushed after it
        // only when that check returned true.
        val tracingBegin = MethodIDManager.shouldRecord(138039)
        if (banCapabilityPending) {
            ServiceLocator26.locate(IBroadcastService::class.java).requestLiveBanCapability(null)
            // Clearing the flag makes every later call on this instance skip the request.
            banCapabilityPending = false
        }
        if (tracingBegin) {
            MethodIDManager.flush()
        }
    }

    override fun reportLiveEvent(
        callback: PermissionCallback,
        eventName: String?,
        fromPage: String?,
        extras: Map<String, String>?,
    ) {
        val tracingBegin = MethodIDManager.shouldRecord(201066)
        ServiceLocator26.locate(IBroadcastService::class.java).recordButtonClickTime(System.currentTimeMillis())
        // Cleared so the first complete response of this report can fill it again.
        cachedPermissionPair = null

        // The retry runnable goes to the network request's error consumer. This first attempt
        // passes fromRetry as false.
        val bridge = PodcastRequestRetryRunnable(this, callback, eventName, fromPage, extras, 0)
        requestPodcastFromNetwork(callback, eventName, fromPage, bridge, false, extras)

        if (tracingBegin) {
            MethodIDManager.flush()
        }
    }

    /**
     * Applies one podcast response. Under the cache-opt experiment it may cache the response in
     * memory and may return early for a repeated result. Otherwise it records the permissions,
     * updates the shared flags, pushes the permission objects to the broadcast service and finally
     * calls onPermissionLoaded. fromRetry reaches only the callback, and wasAllowed reaches only
     * the comparison triple.
     */
    fun handlePodcastResponse(
        callback: PermissionCallback,
        podcastData: LivePodcastResponse.ResponseData,
        fromRetry: Boolean,
        wasAllowed: Boolean,
    ) {
        if (LiveTabCacheOptSetting.isExp()) {
            // Uses the same rule as isLivePodcastAllowed, so only responses that grant real or
            // mock access are stored, keyed by the current user id.
            if (podcastData.canBeLivePodcast ||
                (LiveNoPermissionDisplaySwitch.enable() && LiveTabLoadOptSetting.isV2() && podcastData.showMockLiveTab)
            ) {
                val userId = ServiceLocator26.locate(IHostUser::class.java).getCurUserId()
                LivePodcastDataManager.memoryCache.put(userId, podcastData)
            }

            // A response can set the pro-anchor flag here but never clears it.
            if (podcastData.isProAnchor) {
                LiveSettings3.proAnchorFlag.set(true)
            }

            val cached = cachedPermissionTriple
            // The first response of a round is always processed in full and becomes the reference
            // triple.
            if (cached == null) {
                cachedPermissionTriple = ValueTriple(wasAllowed, podcastData.canBeLivePodcast, podcastData.showMockLiveTab)
            } else if ((!cached.first || cached.second == podcastData.canBeLivePodcast) &&
                (!LiveNoPermissionDisplaySwitch.enable() || cached.third == podcastData.showMockLiveTab)
            ) {
                // Example: the reference is (true, false, true). A new response with
                // canBeLivePodcast=false and showMock=true returns here. One with
                // canBeLivePodcast=true goes on, because the first element is true and the
                // permission changed. When the first element is false, only a showMock change
                // while the display switch is on lets a response through.
                return
            }
        }

        LivePermissionRecorder.recordLivePermissions(podcastData)
        System.currentTimeMillis()
        // Starts from canBeLivePodcast; the mock-tab rule below may raise it to true.
        livePodcastAllowed = podcastData.canBeLivePodcast

        // Extract sub-objects
        val scenario = podcastData.liveScenario
        val tryMode = podcastData.tryMode
        // A null tryMode leaves hasCreatedRoom false.
        hasCreatedRoom = tryMode != null && tryMode.hasCreatedRoom == 1

        val applyPermission = podcastData.livePermissionApply
        val moderatorSetting = podcastData.anchorLevelPermission
        // detailPermission, applyPerm and anchorLevelPerm stay null when their response section is
        // missing, and null is passed on as-is. studioVisible comes from the top-level response,
        // not from the scenario.
        val studioVisible = podcastData.showLiveStudio

        // Build permission objects
        val detailPermission = scenario?.let {
            DetailLivePermission(
                it.enableLiveVideo,
                it.enableLiveScreenshot,
                it.enableLiveThirdParty,
                it.enableLiveStudio,
                studioVisible,
                it.enableLiveVoice,
            )
        }
        // A missing tryMode still yields a TryModeExperiment with fixed defaults, so both the
        // broadcast service and the callback always receive a non-null value.
        val tryModeExp = if (tryMode == null) {
            TryModeExperiment(1, true, 0)
        } else {
            TryModeExperiment(tryMode.hasCreatedRoom, tryMode.enableLiveVideo, tryMode.liveVideoGroup)
        }
        val applyPerm = applyPermission?.let {
            ApplyLivePermission(it.enableLiveVideo, it.enableScreenshot, it.enableThirdParty)
        }
        val anchorLevelPerm = moderatorSetting?.let {
            ModeratorItem2(
                it.beauty, it.effects, it.share, it.moderatorSetting,
                it.commentSetting, it.flip, it.donationSticker, it.liveCenter,
                it.topic, it.voiceEffect, it.liveIntro, it.liveGoal,
                it.promote, it.poll, it.playTogether,
            )
        }

        ServiceLocator26.locate(IBroadcastService::class.java).setDetailLivePermission(detailPermission)
        ServiceLocator26.locate(IBroadcastService::class.java).setTryModeExperiment(tryModeExp)
        ServiceLocator26.locate(IBroadcastService::class.java).setApplyLivePermission(applyPerm)
        ServiceLocator26.locate(IBroadcastService::class.java).setAnchorLevelPermissionInPreview(anchorLevelPerm)

        // LOP params are rebuilt only when the setting is on and the response carries event
        // tracing. has_permission uses canBeLivePodcast from before the mock-tab adjustment below.
        if (SupportLopLogSetting.getValue()) {
            val eventTracing = podcastData.goLiveEventTracing
            if (eventTracing != null) {
                // A LinkedHashMap keeps the params in insertion order.
                val params: HashMap<String, String> = LinkedHashMap()
                val canLive = podcastData.canBeLivePodcast
                params["is_new_anchor"] = eventTracing.isNewAnchor.toString()
                params["days_since_get_perm"] = eventTracing.daysSinceGetPerm.toString()
                params["lop_level"] = eventTracing.lopLevel.toString()
                params["lop_level_stay_days"] = eventTracing.lopLevelStayDays.toString()
                params["has_permission"] = if (canLive) "1" else "0"
                ServiceLocator26.locate(IBroadcastService::class.java).setLopLogParams(params)
            }
        }

        // With the switch off, showMockLiveTab keeps its previous value and no display data is
        // sent.
        if (LiveNoPermissionDisplaySwitch.enable()) {
            showMockLiveTab = podcastData.showMockLiveTab
            val conditionsPopup = podcastData.conditionsPopup
            // A missing popup is logged as a size of 0.
            val conditionsListSize = if (conditionsPopup != null) conditionsPopup.conditions.size else 0
            Logger26.info(
                "DisplayLiveTab",
                StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                        .append("show_mock: ")
                        .append(showMockLiveTab)
                        .append(",Data: ")
                        .append(conditionsListSize),
                ),
            )

            // Example: canBeLivePodcast=false with showMockLiveTab=true turns livePodcastAllowed
            // on and passes the popup along. If the user can already go live, or no mock tab is
            // shown, (false, null) is sent instead.
            if (showMockLiveTab && !livePodcastAllowed) {
                livePodcastAllowed = true
                ServiceLocator26.locate(IBroadcastService::class.java).setNoPermissionDisplayData(true, conditionsPopup)
            } else {
                ServiceLocator26.locate(IBroadcastService::class.java).setNoPermissionDisplayData(false, null)
            }
        }

        // Its first element is livePodcastAllowed after the mock adjustment.
        if (cachedPermissionPair == null && detailPermission != null && applyPerm != null) {
            cachedPermissionPair = ValueTriple(livePodcastAllowed, detailPermission, applyPerm)
        }

        // is_mock goes into the map returned by getLopLogParams. It reflects the raw
        // showMockLiveTab even when the display switch is off.
        val logParams = ServiceLocator26.locate(IBroadcastService::class.java).getLopLogParams()
        logParams.put("is_mock", if (podcastData.showMockLiveTab) "1" else "0")

        callback.onPermissionLoaded(livePodcastAllowed, detailPermission, applyPerm, fromRetry, tryModeExp, logParams)
    }

    /**
     * Under the cache-opt experiment it first resets cachedPermissionTriple and tries to deliver a
     * cached response. A memory hit is posted to the main thread; on a miss, the disk cache is
     * read on the IO scheduler and delivered on the main thread. It then always marks a request in
     * flight and fetches from the network.
     */
    fun requestPodcastFromNetwork(
        callback: PermissionCallback,
        eventName: String?,
        fromPage: String?,
        resultCallback: PodcastRequestRetryRunnable,
        fromRetry: Boolean,
        extras: Map<String, String>?,
    ) {
        // Check cache first
        if (LiveTabCacheOptSetting.isExp()) {
            // Reset so that the first response of this round, whether cached or from the network,
            // is processed in full.
            cachedPermissionTriple = null
            if (LiveHostFixAbnormalExitEvent.enable()) {
                // A null top activity is still passed to reportAbnormalLive.
                val activity = ActivityStack2.top()?.getActivity()
                ServiceLocator26.locate(IBroadcastService::class.java).reportAbnormalLive(activity)
            }

            val userId = ServiceLocator26.locate(IHostUser::class.java).getCurUserId()
            // The cast requires memoryCache to be a LinkedHashMap keyed by user id.
            val memCacheMap = LivePodcastDataManager.memoryCache as LinkedHashMap<Long, LivePodcastResponse.ResponseData>
            val memCached = memCacheMap[userId]

            if (memCached != null) {
                ViewUtils5.postRunnable(MainThreadHandler.get(),
                    CachedPodcastDeliverRunnable(this, callback, memCached, fromRetry, 0))
            } else {
                // A miss also drops entries cached for any other user id.
                memCacheMap.clear()
                // Fall back to the persisted response; without a usable one only the network request runs
                run readDiskCache@{
                    // The disk cache is first read as a bare ResponseData. If that is absent or
                    // not allowed, it is read again as a full LivePodcastResponse under the same
                    // key, and its data is used only if isLivePodcastAllowed accepts it.
                    var diskCached = FileUtils2.readCache(
                        -1, LivePodcastResponse.ResponseData::class.java, "live_podcast_response",
                    ) as LivePodcastResponse.ResponseData?

                    if (diskCached == null || !isLivePodcastAllowed(diskCached)) {
                        val fullResponse = FileUtils2.readCache(
                            -1, LivePodcastResponse::class.java, "live_podcast_response",
                        ) as LivePodcastResponse?

                        if (fullResponse == null) return@readDiskCache
                        diskCached = fullResponse.data
                        if (diskCached == null || !isLivePodcastAllowed(diskCached)) return@readDiskCache
                    }

                    // The cached response is produced on the IO scheduler and handed to the
                    // continuation handler on the main thread, with fromRetry forwarded.
                    Observable4.fromCallable(ResponseSupplier(diskCached))
                        .subscribeOn(IoScheduler2.get())
                        .observeOn(MainScheduler.get())
                        .subscribe(
                            ContinuationHandler(this, callback, fromRetry, 1),
                            ActionConsumer4(callback, 36),
                        )
                }
            }
        }

        // Set whatever the cache outcome was; resetLive clears it.
        podcastRequesting = true

        // Example: extras {fromPage=LiveCenter} with the locate-live-center setting on sends 1.
        // Any other page, null extras, or the setting off sends 0.
        var sourceBit = 0
        if (extras != null && extras.containsKey("fromPage") &&
            extras.get("fromPage") == "LiveCenter"
        ) {
            sourceBit = if (LiveHostLocateLiveCenterSetting.getEnable()) 1 else 0
        }

        // elapsedRealtime is monotonic, so wall-clock changes do not shift the start time given to
        // both consumers. The response is mapped on the IO scheduler and both consumers run on the
        // main thread. Only the error consumer receives the retry runnable, and only the success
        // consumer receives extras.
        val requestStartTime = SystemClock.elapsedRealtime()

        // Request from network
        ServiceLocator12.get().locate(ILivePermissionApi::class.java)
            .getLivePodCast(sourceBit)
            .map(LiveCallbackConsumer2(this, 11))
            .subscribeOn(IoScheduler2.get())
            .observeOn(MainScheduler.get())
            .subscribe(
                LivePermissionConsumer(this, callback, eventName, fromPage, requestStartTime, fromRetry, extras),
                LivePermissionErrorConsumer(this, callback, eventName, fromPage, requestStartTime, fromRetry, resultCallback),
            )
    }

    override fun getLopLogParams(): Map<String, String> =
        ServiceLocator26.locate(IBroadcastService::class.java).getLopLogParams()

    /**
     * Always delegates to the network service, whatever serviceClass is requested.
     */
    override fun <T> getService(serviceClass: Class<T>): T =
        ServiceLocator26.locate(INetworkService::class.java).getService(serviceClass)

    /**
     * True only for a logged-in user while the shared livePodcastAllowed flag is set; a missing
     * user service gives false.
     */
    override fun hasLivePermission(): Boolean {
        val userService = ServiceManager.get().getService(IUserService::class.java)
        return userService != null && userService.isLogin() && livePodcastAllowed
    }

    override fun preloadLiveTabLegacy(context: Context) {
        ServiceLocator26.locate(IBroadcastService::class.java).preloadLiveTabLegacy(context)
        ServiceLocator26.locate(IBroadcastService::class.java).preRequestPreSchedule(true)
    }

    override fun updateLiveSourceParams(extras: String) {
        ServiceLocator26.locate(IBroadcastService::class.java).updateLiveSourceParams(extras)
    }

    /**
     * Process-wide state shared by every instance. handlePodcastResponse and prepareLive write
     * livePodcastAllowed, while resetLive clears the room, mock-tab and request flags and the
     * observer fields.
     */
    companion object {
        @JvmField
        var livePodcastAllowed = false
        @JvmField
        var showMockLiveTab = false
        @JvmField
        var hasCreatedRoom = false

        @JvmField
        var podcastRequesting: Boolean = false
        /**
         * resetLive unregisters this observer and clears it together with observerRegistered.
         */
        @JvmField
        var networkChangeObserver: NetworkRecoveryObserver2? = null
        @JvmField
        var observerRegistered: Boolean = false

        @JvmField
        val INSTANCE: LiveTabPermissionManager = LiveTabPermissionManager()

        /**
         * Shared with the memory-cache rule in handlePodcastResponse: access is granted by a real
         * permission, or by a mock tab when both the display switch and the V2 load setting are
         * on.
         */
        @JvmStatic
        fun isLivePodcastAllowed(data: LivePodcastResponse.ResponseData): Boolean {
            return data.canBeLivePodcast ||
                (LiveNoPermissionDisplaySwitch.enable() && LiveTabLoadOptSetting.isV2() && data.showMockLiveTab)
        }

        /**
         * Sends one sampled event. Each putValue call takes the value first and the key second.
         */
        @JvmStatic
        fun reportLivePodcastResponse(
            isSuccess: Int,
            canLive: Int,
            source: String?,
            error: String?,
            duration: Float,
            fromRetry: Boolean,
            errorCode: Int?,
        ) {
            val event = LiveEventFactory.createSampledEvent(
                "livesdk_broadcast_path_get_live_podcast_response",
                LiveLogSampleConfigSetting.getSAMPLE_100(),
            )
            event.setChannelGlobals()
            event.putValue("normal", "enter_from")
            event.putValue(source, "source")
            event.putValue(isSuccess, "is_success")
            // A source of "smooth" is marked smooth; any other source, including null, is marked
            // normal.
            event.putValue(if ("smooth" == source) "smooth" else "normal", "is_smooth")
            event.putValue(canLive, "can_live")
            event.putFloat(duration, "duration")
            event.putValue(fromRetry, "from_retry")
            event.putValue(error, "error")
            // error_code is added only when it is non-null, while a null error string is still
            // put.
            if (errorCode != null) {
                event.putValue(errorCode, "error_code")
            }
            event.send()
        }
    }
}
