/*
 * Coordinates offline video caching for the current account: a persisted download state, a lazily
 * started download coroutine that pulls feed pages until the configured count is cached, and an
 * update coroutine that refills watched slots once the state is DOWNLOADED. Paging queries read
 * the feed DAO for the current secure user id, filtered by the cache window and
 * lastLoginTimestamp. At boot, content scores are pulled from a feature producer and written back
 * in transactional batches. A successful account result cancels the shared scope and its jobs,
 * drops listeners and the cache pool delegate, then rebuilds them and reloads the cache. Several
 * flags are @Volatile and are read and written without locks from callers and from coroutines on
 * the scope.
 */
package app.ui

import com.bytedance.crash.Npth
import com.ss.android.ugc.aweme.IAccountUserService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.FeedItemList
import com.ss.android.ugc.aweme.offlinemode.api.OfflineModeApi
import com.ss.android.ugc.aweme.offlinemode.database.OfflineModeFeedPBDataBase
import com.ss.android.ugc.aweme.profile.model.User
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Singleton that implements the operator API and listens for account results; the init block
 * registers it as an account listener when the offline switch is on.
 */
object OfflineModeManager : OfflineModeOperator, AccountResultListener {
    /**
     * Replaced on every accepted tryTriggerUpdate call and cancelled through tryCancelUpdate; null
     * until the first update is triggered.
     */
    private var updateJob: Job? = null
    /**
     * Created by cachePool at most once per account; onAccountResult unregisters it, cancels its
     * scope and sets it back to null.
     */
    private var cachePoolDelegate: OfflineCacheDelegate? = null

    // Whether the local cache load has already been started.
    @Volatile
    private var cacheLoaded = false
    /**
     * Reset to 0 at the start of each downloadTask and summed with each page's endIndex, so it can
     * be set against the growth in record count to find duplicates.
     */
    private var apiIssuedCount: Int = 0 //已尝试加载的offlinedata个数
    /**
     * Set by tryCancelUpdate for the "reach_bottom" source when its flag is on; while true,
     * tryTriggerUpdate starts nothing, until onAccountResult clears it.
     */
    @Volatile
    private var reachedBottom = false

    /**
     * Reset to 0 at the start of each updateTask and increased from the downloadAwemes callback;
     * tryCancelUpdate logs it when the update ends.
     */
    @Volatile
    private var realUpdatedCount: Int = 0
    /**
     * Lazy, so each limit is read from settings on first use and then kept for every later
     * download and update loop.
     */
    private val maxRequestCount: Int by lazy { OfflineUpdateSettings.maxRequestCount() }
    private val maxRetryCount: Int by lazy { OfflineUpdateSettings.maxRetryCount() }
    private val logger = OfflineModeLogger("OfflineModeManager")
    /**
     * Acts as the reference time for every cache-window query and for isCacheExpired;
     * onAccountResult sets it again on each successful login or logout.
     */
    var lastLoginTimestamp: Long = System.currentTimeMillis() // 冷启或者登录的timestamp

    // Holds all listeners registered through [addListener].
    private val listeners = CopyOnWriteArrayList<OfflineModeListener>()
    val loadedListeners = CopyOnWriteArrayList<OnListLoadedListener>()

    // Coroutine scope for the manager's background jobs.
    private var scope: CoroutineScope = CoroutineScope(OfflineDispatchers.io)
    /**
     * Created lazy and not started here; the lambda reads the startReason property when the job
     * runs, so a value set before start() is the one used.
     */
    private var downloadJob: Job = scope.launch(start = CoroutineStart.LAZY) { downloadTask(startReason) }
    /**
     * Resolved once when the object is first initialized; later account changes go through the
     * same service instance.
     */
    val accountService: IAccountUserService = AccountServiceLocator.getAccountService()

    /**
     * Also passed to downloadAwemes by updateTask; onAccountResult resets it to SYSTEM_RESUME.
     */
    @Volatile
    private var startReason: ResumeReason = ResumeReason.SYSTEM_RESUME

    @Volatile
    private var downloadState: DownloadState = OfflineModeSettings.downloadState()

    /**
     * Starts false, then init sets it true, so tryCancelUpdate reports nothing before updateTask
     * has run; updateTask sets it false and tryCancelUpdate sets it true once per run.
     */
    @Volatile
    private var updateFinished = false

    init {
        logger.info("OfflineMoManager init")
        // Only do heavy work when the feature is enabled.
        if (OfflineModeSwitch.isEnabled()) {
            OfflineModeSettings.maxCount()
            AccountServiceLocator.init()
            // Register this object as an account listener.
            AccountServiceLocator.addAccountListener(this)
            // Besides reconciling the state, this launches onBootFinished on the scope.
            refreshDownloadState()
        }
        // Set whether or not the switch is on.
        updateFinished = true
    }

    /**
     * Reconciles a network- or storage-paused state with the current connection, but only while
     * fewer videos are cached than the maximum. Example: PAUSE_NOT_WIFI with wifi-only off and a
     * mobile connection becomes DOWNLOADING; PAUSE_STORAGE with any connection and no wifi
     * restriction also becomes DOWNLOADING. It writes the state only and does not start
     * downloadJob.
     */
    fun refreshDownloadState() {
        downloadState = OfflineModeSettings.downloadState()
        when (OfflineModeSettings.downloadState()) {
            DownloadState.PAUSE_STORAGE,
            DownloadState.PAUSE_NO_NETWORK,
            DownloadState.PAUSE_NOT_WIFI -> {
                if (OfflineModeSettings.currentCount() < OfflineModeSettings.maxCount()) {
                    val newState: DownloadState = if (!NetworkUtils.isConnected(AppContextHolder.context())) {
                        DownloadState.PAUSE_NO_NETWORK
                    } else if (OfflineModeSettings.isWifiOnly() && !NetworkUtils.isWifi(
                            AppContextHolder.context()
                        )
                    ) {
                        DownloadState.PAUSE_NOT_WIFI
                    } else {
                        DownloadState.DOWNLOADING
                    }
                    OfflineModeSettings.setDownloadState(newState)
                }
            }
            else -> {}
        }
        // Launched on every call, so each refresh repeats the boot score sync and, when the
        // strategy is on, registers another ContentScoreSync listener.
        scope.launch { onBootFinished() }
    }

    /**
     * Returns true when a delegate exists; with the flag off and no delegate it returns false, and
     * any exception from creating or registering one is logged and also gives false.
     */
    fun cachePool(): Boolean {
        try {
            // Initialize cache pool delegate if not yet created and the flag is on
            if (cachePoolDelegate == null && OfflineCachePoolFlag.isEnabled()) {
                val delegate = OfflineCacheDelegate()
                CacheManager.getInstance().register(delegate)
                // Assigned only after register succeeds, so a failed registration leaves the field
                // null and the next call tries again.
                cachePoolDelegate = delegate
            }
            return cachePoolDelegate != null
        } catch (e: Exception) {
            logger.error("Failed to initialize CommonCachePoolDelegate", e)
            return false
        }
    }

    /**
     * Starts an update only when DuetGate is on, the persisted state is DOWNLOADED and the feed
     * bottom has not been reached; otherwise it only logs.
     */
    fun tryTriggerUpdate() {
        if (!DuetGate.isEnabled()) return

        logger.info("[UpdateExp][tryTriggerUpdate] isDownloaded: ${OfflineModeSettings.downloadState() == DownloadState.DOWNLOADED}")
        if (OfflineModeSettings.downloadState() == DownloadState.DOWNLOADED
            && !reachedBottom
        ) {
            // The new job replaces the field, so a later tryCancelUpdate cancels this latest job.
            updateJob = scope.launch(start = CoroutineStart.LAZY) { updateTask() }
            updateJob?.start()
        } else {
            logger.info("[UpdateExp][tryTriggerUpdate] not meetUpdateConditions, skip")
        }
    }

    fun recordLastEnterTimestamp() {
        val timestamp = System.currentTimeMillis()
        // Stored in prefs() under its own key; isCacheExpired reads a different key.
        OfflineModeSettings.prefs().storeLong("key_last_enter_offline_detail_timestamp", timestamp)
    }


    /**
     * Measures from lastLoginTimestamp, not the current clock, to the last cache update time in
     * ms. Example: last update 25 h before login with a 24 h window gives expired; with no stored
     * update time the default 0 makes the interval the whole timestamp.
     */
    override fun isCacheExpired(): Boolean {
        val now = lastLoginTimestamp
        val lastEnter = OfflineModeSettings.prefs().getLong("key_last_update_cache_time", 0)
        val interval = now - lastEnter
        return interval > OfflineVideoManager.cacheWindow()
    }

    override fun getMaxCount(): Int {
        return OfflineModeSettings.maxCount()
    }

    override fun getCurrentCount(): Int {
        return OfflineModeSettings.currentCount()
    }

    /**
     * Returns an empty list when there is no current user id; otherwise every unwatched row inside
     * the window is mapped to an Aweme.
     */
    override fun getUnwatchedAwemes(): List<Aweme> {
        val dao = OfflineVideoManager.feedDao()
        val uid = OfflineVideoManager.userSession.getCurSecUserId() ?: return emptyList()

        val windowMs = OfflineVideoManager.cacheWindow()
        val scores = dao.queryUnwatched(windowMs, lastLoginTimestamp, uid)
        return scores.map { OfflineVideoManager.toAweme(it) }
    }

    override fun hasSmartDownloadRecord(): Boolean {
        // The smart-download flag lives in the kevaHolder store, while the unsmart flag and the
        // first-enter flags live in prefs(); each reader must use the same store as its writer.
        return OfflineModeSettings.kevaHolder.value.getBoolean("has_smart_download_record", false)
    }

    override fun isWifiOnlyDownload(): Boolean {
        return OfflineModeSettings.isWifiOnly()
    }

    override fun markSmartDownloadRecord() {
        OfflineModeSettings.kevaHolder.value.storeBoolean("has_smart_download_record", true)
    }

    override fun hasUnsmartDownloadRecord(): Boolean {
        return OfflineModeSettings.prefs().getBoolean("has_unsmart_download_record", false)
    }

    override fun getDownloadState(): DownloadState? {
        return OfflineModeSettings.downloadState()
    }

    override fun markUnsmartDownloadRecord() {
        OfflineModeSettings.prefs().storeBoolean("has_unsmart_download_record", true)
    }

    override fun markIfDefault() {
        OfflineModeSettings.prefs().storeBoolean("if_default", true)
    }

    /**
     * Cancels downloadJob without replacing it; the job stays cancelled until triggerDownload
     * builds a new one.
     */
    override fun pauseDownload() {
        logger.info("pauseDownload()")
        downloadJob.cancel()
        OfflineModeCacheVideoManager.setSyncing(true)
    }

    override fun isFirstEnterSettingPanel(): Boolean {
        // Defaults to true until clearFirstEnterSettingPanel stores false.
        return OfflineModeSettings.prefs().getBoolean("key_first_enter_setting_panel", true)
    }

    override fun isFirstEnterPanel(): Boolean {
        return OfflineModeSettings.prefs().getBoolean("key_first_enter_panel", true)
    }

    override fun clearFirstEnterSettingPanel() {
        OfflineModeSettings.prefs().storeBoolean("key_first_enter_setting_panel", false)
    }

    override fun clearFirstEnterPanel() {
        OfflineModeSettings.prefs().storeBoolean("key_first_enter_panel", false)
    }

    override fun getCachePage(): CachePage? {
        val dao = OfflineVideoManager.feedDao()
        val uid = OfflineVideoManager.userSession.getCurSecUserId()
        // Here the user id may be null and is passed to the DAO as is.
        return dao.queryFirstPage(OfflineVideoManager.cacheWindow(), lastLoginTimestamp, uid)
    }

    override fun getEndReason(): PauseReason? {
        return OfflineModeCacheVideoManager.getEndReason()
    }

    override fun getStorageUsageRatio(): Double {
        return OfflineModeSettings.storageRatio()
    }

    /**
     * Notifies the listeners of the given aids and drops them from the cache, the database
     * and the score list, then refreshes the stored metrics.
     */
    fun onAwemesSaved(aids: List<String>) {
        // Notify all registered listeners.
        for (listener in listeners) {
            // Listeners are told first, before the cache, database and score list change.
            listener.onAwemesChanged(aids)
        }
        OfflineModeCacheVideoManager.removeAwemes(aids)
        OfflineVideoManager.userSession.getCurSecUserId()?.let {
            // Calls insertScore for the current user with the given aids; with no user id this
            // step is skipped and the rest still runs.
            OfflineVideoManager.feedDao().insertScore(it, aids)
        }
        MLDataCenterServiceHolder.service.removeAwemeContentListForScore(aids)
        // Update storage / count metrics.
        OfflineModeSettings.setStorageRatio(OfflineModeCacheVideoManager.getStorageBytes() / 1024.0)
        OfflineModeSettings.setOfflineCount(OfflineVideoManager.getOfflineCount())
        // Moves DOWNLOADED back to DOWNLOADING when the count fell below the maximum; this changes
        // only the stored state and starts no job.
        if (OfflineModeSettings.currentCount() < OfflineModeSettings.maxCount()
            && OfflineModeSettings.downloadState() == DownloadState.DOWNLOADED
        ) {
            OfflineModeSettings.setDownloadState(DownloadState.DOWNLOADING)
        }
    }

    /**
     * Starts the initial fetching of awemes.
     *
     * @param isFlag whether to record the time the offline detail page was entered.
     */
    override fun startInitialFetch(isFlag: Boolean) {
        // If the local cache load has already been started, skip the operation.
        if (cacheLoaded) {
            // The enter time is still recorded on repeat calls, but the cache is loaded only once.
            if (isFlag) {
                recordLastEnterTimestamp()
            }
            return
        }
        // Set before loading, so a second call returns early even while the load is still running;
        // onAccountResult resets the cache manager's flag, not this one.
        cacheLoaded = true
        OfflineModeCacheVideoManager.loadCache()
        // The download starts only inside the verifier's block and only when isFlag is true, so a
        // call with isFlag false loads the cache and never triggers a download.
        DailyVerifier().verifyIfDue {
            if (isFlag) {
                // Stored before triggerDownload, which sets the same reason again before it starts
                // the job.
                startReason = ResumeReason.OFFLINEMODE_OPEN_RESUME
                this.recordLastEnterTimestamp()
                triggerDownload(startReason)
            }
        }
    }

    /**
     * Adds a listener to be notified of data changes.
     */
    override fun addListener(listener: OfflineModeListener) {
        listeners.add(listener)
    }

    /**
     * Removes a listener that was previously added via [addListener].
     */
    override fun removeListener(listener: OfflineModeListener) {
        listeners.remove(listener)
    }

    /**
     * The new count is compared with the maximum stored before it. Example with max 100: count 150
     * while DOWNLOADED turns syncing on and stores 150; count 50 with 80 cached marks DOWNLOADED,
     * stores 50 and trims 30; count 150 while DOWNLOADING falls through to the last two lines.
     */
    override fun setCacheCount(count: Int) {
        logger.info("setCacheCount: $count")
        if (count > OfflineModeSettings.maxCount()
            && OfflineModeSettings.downloadState() == DownloadState.DOWNLOADED
        ) {
            OfflineModeCacheVideoManager.setSyncing(true)
            OfflineModeSettings.setCacheCount(count)
            return
        }
        if (count <= OfflineModeSettings.maxCount()
            && OfflineModeSettings.currentCount() >= count
        ) {
            OfflineModeSettings.setDownloadState(DownloadState.DOWNLOADED)
            OfflineModeSettings.setCacheCount(count)
            OfflineModeCacheVideoManager.setSyncing(false)
            if (OfflineModeSettings.currentCount() > count) {
                // Drop the cached videos beyond the new count.
                scope.launch { onAwemesSaved(OfflineVideoManager.trimToCount(count)) }
                return
            }
        }
        OfflineModeCacheVideoManager.setSyncing(false)
        OfflineModeSettings.setCacheCount(count)
    }

    /**
     * hasMore is always true here, even for an empty page, and an empty list with hasMore true is
     * returned when there is no user id.
     */
    override suspend fun getFirstPageAwemes(): QueryListResponse {
        val dao = OfflineVideoManager.feedDao()

        val uid = OfflineVideoManager.userSession.getCurSecUserId() ?: return QueryListResponse(emptyList(), true)

        val windowMs = OfflineVideoManager.cacheWindow()

        val scores = dao.queryNext(5, windowMs, lastLoginTimestamp, uid)

        val items = scores.map { OfflineVideoManager.toAweme(it) }

        return QueryListResponse(items, true)
    }

    override fun initDownloadWithBlock(state: DownloadState) {
        logger.info("initDownloadWithBlock()")
        // Syncing is turned off before the state is written.
        OfflineModeCacheVideoManager.setSyncing(false)
        // Remember why the download stopped.
        when (state) {
            DownloadState.PAUSE_STORAGE ->
                OfflineModeSettings.prefs().storeInt("keva_end_reason", PauseReason.STORAGE_NOT_ENOUGH.value)
            DownloadState.PAUSE_NO_NETWORK ->
                OfflineModeSettings.prefs().storeInt("keva_end_reason", PauseReason.NO_NET.value)
            DownloadState.PAUSE_NOT_WIFI ->
                OfflineModeSettings.prefs().storeInt("keva_end_reason", PauseReason.NOT_WIFI.value)
            else -> {}
        }
        OfflineModeSettings.setDownloadState(state)
    }

    override suspend fun getOfflineAidList(): List<String> {
        // Returns getOfflineItemFlow's result as the aid list.
        return OfflineVideoManager.getOfflineItemFlow()
    }

    /**
     * Runs two independent steps inside one try: a score sync when the strategy is on, then a
     * one-time insert or delete of score records. Any exception is reported and swallowed, so a
     * failure in the first step also skips the second.
     */
    suspend fun onBootFinished() {
        try {
            if (OfflineModeGate.isStrategyOn()) {
                val start = System.currentTimeMillis()
                MLDataCenterServiceHolder.service.removeAwemeContentListForScore(OfflineVideoManager.getOfflineItemFlow())
                val scoreJson = FeatureServiceHolder.getFeatureServiceManager()
                    .getProducer("f_client_ai")
                    ?.getFeature("content_score_aid_list", scene = "offline_get_score_aid_list")
                    // Unchecked cast: a result that is not a List gives null, and the filter then
                    // receives an empty list.
                    as? List<String>
                val unWatchedItems =
                    OfflineVideoManager.filterUnwatched(scoreJson ?: emptyList())
                val cost = System.currentTimeMillis() - start
                OfflineRerankReporter.reportDbOperation(cost, "getUnwatchedAwemeAndFilter")
                // Waits 1 s between filtering and saving the content list; the measured cost is
                // taken before this wait.
                delay(1000)
                MLDataCenterServiceHolder.service.saveAwemeContentListForScore(unWatchedItems)
                // Updates scores only for the aids that survived the unwatched filter.
                updateScore(
                    "boot_finish",
                    unWatchedItems.map { it.aid }
                )
                // Get the feature service producer instance once
                val featureServiceManager = FeatureServiceHolder.getFeatureServiceManager()

                // Register the feature change listener
                val producer = featureServiceManager.getProducer("f_client_ai")
                producer?.registerFeatureChangeListener(ContentScoreSync())
            }

            // Handle insert/delete operations based on score enabled state
            if (OfflineModeGate.isScoreEnabled()) {
                // Execute insert if first time
                val kv = ConfigStore.keva()

                // A missing store reads as not inserted, so the insert runs; the flag is written
                // only after the insert returns, so a throwing insert is retried on the next boot.
                val hasInserted = kv?.getBoolean("offline_mode_insert_score", false) ?: false
                if (!hasInserted) {
                    OfflineVideoManager.feedDao().insertScoreRecords()

                    val kvStore = ConfigStore.keva()
                    kvStore?.storeBoolean("offline_mode_insert_score", true)
                }
            } else {
                // Execute delete if previously inserted
                val kvStore = ConfigStore.keva()
                // Score records are deleted only when the persisted flag says they were inserted,
                // so switching the score gate flips the records once in each direction.
                val hasBeenInserted = kvStore != null && kvStore.getBoolean("offline_mode_insert_score", false)
                if (hasBeenInserted) {
                    OfflineVideoManager.feedDao().deleteScoreRecords()

                    val kvStoreForDelete = ConfigStore.keva()
                    kvStoreForDelete?.storeBoolean("offline_mode_insert_score", false)
                }
            }
        } catch (e: Exception) {
            OfflineRerankReporter.reportException(e)
        }
    }

    /**
     * Replaces watched offline videos with new ones from the server.
     */
    suspend fun updateTask() {
        val service = accountService
        // These early returns come before updateFinished is cleared, so tryCancelUpdate reports
        // nothing for them.
        val curSecUserId = service.curSecUserId ?: return
        if (OfflineLoginSetting.loginRequired.value && !service.isLogin) {
            logger.info("not login, skip update")
            return
        }
        val count = OfflineModeSettings.maxCount()
        var curUnwatchVideoCount = OfflineVideoManager.getUnwatchedList().size
        // Cleared before the threshold checks, so a run that returns on those checks leaves
        // updateFinished false until tryCancelUpdate reports it.
        realUpdatedCount = 0
        updateFinished = false
        logger.info("[UpdateExp][updateTask] begin, curUnwatchVideoCount: $curUnwatchVideoCount count: $count")
        // Slots not filled by unwatched videos count as watched. Example: max 100, 60 unwatched
        // and a threshold of 0.3 give 40 watched against 30 needed, so the update goes ahead.
        val watchedCount = count - curUnwatchVideoCount
        if (!(DuetGate.isEnabled()
                    && watchedCount >= (OfflineUpdateSettings.config().min_update_watched_threshold * count).toInt())
        ) {
            logger.warn("[UpdateExp][updateTask] not meet meetUpdateWatchedThreshold")
            return
        }
        // Any stored end reason blocks the update before a network request is made.
        val endReason = getEndReason()
        if (endReason != null) {
            logger.warn("[UpdateExp][updateTask] canDownLoad endReason $endReason")
            return
        }
        OfflineModeEventReporter.report("offline_mode_replace_update_start", watchedCount = watchedCount.toString())
        val statusCodes = ArrayList<Int>()
        var reqCount = 0
        var emptyCount = 0
        var retryCount = 0
        // reqCount is post-incremented, so it is counted even on the check that ends the loop.
        // Example with maxRequestCount 3: requests run at 1, 2 and 3, then the check sees 3 and
        // leaves reqCount at 4, which the final log shows.
        while (curUnwatchVideoCount < count && reqCount++ < maxRequestCount && retryCount < maxRetryCount) {
            try {
                val intervalSecond = OfflineUpdateSettings.intervalSeconds()
                logger.info("[UpdateExp][updateTask] curReqCount: $reqCount retryCount: $retryCount, intervalSecond $intervalSecond")
                // Waits the configured interval plus 3 s per retry. Example: interval 5 s and
                // retryCount 2 give 5 s + 6 s = 11 s.
                delay(intervalSecond * 1000L)
                delay(retryCount * 3000L)
                // Asks for the remaining gap, at most 20 per page. Example: max 100 with 70
                // unwatched asks for 20, and with 90 unwatched asks for 10.
                val pageSize = (count - curUnwatchVideoCount).coerceAtMost(20)
                val response = OfflineModeApi.definition.value.offlineFeedList(2, pageSize).execute().body()
                // A null parse or null item list skips this pass without counting a retry; only an
                // empty list or an exception raises retryCount.
                val feed: FeedItemList = response.parse(FeedItemListConverter(response, 2)) ?: continue
                val items = feed.items ?: continue
                var multiBitRate = false
                var dashVideo = false
                for (aweme in items) {
                    if (aweme?.video?.bitRate != null && aweme.video.bitRate.size > 1) {
                        multiBitRate = true
                    }
                    if (aweme.video?.hasVideoModel() == true) {
                        dashVideo = true
                    }
                }
                statusCodes.add(feed.status_code)
                if (items.isEmpty()) {
                    logger.warn("[UpdateExp] awemelist empty retryCount++")
                    emptyCount++
                    retryCount++
                    continue
                }
                // The whole page is inserted, not cut to the remaining gap as downloadTask does.
                val endIndex = items.size
                logger.info("[UpdateExp] awemeList size:${items.size} curUnwatchVideoCount: $curUnwatchVideoCount endIndex: $endIndex")
                // Stamped before inserting; isCacheExpired reads this key.
                OfflineModeSettings.prefs().storeLong("key_last_update_cache_time", System.currentTimeMillis())
                val insertResult = OfflineVideoManager.insertRecords(curSecUserId, feed, endIndex)
                // Counted again from the database instead of adding the page size, so rows that
                // were not added do not advance the loop.
                curUnwatchVideoCount = OfflineVideoManager.getUnwatchedList().size
                // Runs several extra full-list queries, only when the debug flag is set in the
                // update config.
                if (OfflineUpdateSettings.config().debug_update_db_log_open) {
                    val builder = StringBuilder()
                    builder.append("[UpdateExp][updateTask] after insertRecords, insertResult ")
                    builder.append(insertResult)
                    builder.append(", curUnwatchVideoCount ")
                    builder.append(curUnwatchVideoCount)
                    builder.append(", awemeList: ")
                    val awemeAids = items.map { it.aid }
                    builder.append("${awemeAids.size}, $awemeAids")
                    builder.append("}, watched list: ")
                    val watchedAids = OfflineVideoManager.getOfflineItemFlow().map { it.aid }
                    builder.append("${watchedAids.size}, $watchedAids")
                    builder.append(", unwatched list: ")
                    val unwatchedAids = OfflineVideoManager.getUnwatchedList().map { it.aid }
                    builder.append("${unwatchedAids.size}, $unwatchedAids")
                    builder.append(", cached list: ")
                    val cachedAids = OfflineVideoManager.getOfflineAwemeIds(Int.MAX_VALUE, 0).map { it.aid }
                    builder.append("${cachedAids.size}, $cachedAids")
                    builder.append(", uncached list: ")
                    val uncachedAids = OfflineVideoManager.getUncachedAwemes().map { it.aid }
                    logger.debug(builder.append("${uncachedAids.size}, $uncachedAids").append(", ").toString(), null)
                }
                // The callback increases realUpdatedCount for each item the cache manager reports
                // through it.
                OfflineModeCacheVideoManager.downloadAwemes(items.subList(0, endIndex), startReason) {
                    realUpdatedCount++
                }
                if (multiBitRate) {
                    logger.debug("MultiBitRate detected", null)
                    OfflineModeCacheVideoManager.reportMultiBitRate(feed.requestId)
                }
                if (dashVideo) {
                    logger.debug("DashVideo detected", null)
                    OfflineModeCacheVideoManager.reportDashVideo(feed.requestId)
                }
            } catch (e: Exception) {
                logger.warn("update failed $e")
                retryCount++
            }
        }
        // Reports the unwatched count reached, not the missing amount.
        if (curUnwatchVideoCount < count) {
            OfflineModeCacheVideoManager.reportDownloadUnfinished(curUnwatchVideoCount, emptyCount, statusCodes.toString())
        }
        logger.info("[UpdateExp][updateTask] insert finished curUnwatchVideoCount $curUnwatchVideoCount,after $reqCount times, ")
    }

    /**
     * Tries to start the download flow for offline caching.
     */
    override fun triggerDownload(startReason: ResumeReason) {
        // A lazy job never started is neither active, completed nor cancelled and is reused; any
        // job that has ever started is cancelled and replaced with a fresh lazy one.
        if (downloadJob.isActive || downloadJob.isCompleted || downloadJob.isCancelled) {
            downloadJob.cancel()
            OfflineModeCacheVideoManager.setSyncing(false)
            downloadJob = scope.launch(start = CoroutineStart.LAZY) { downloadTask(OfflineModeManager.startReason) }
        }
        // Assigned before start(), so the new job's lambda reads this reason.
        OfflineModeManager.startReason = startReason
        // A running update is cancelled with end reason 2, so download and update do not run side
        // by side from here.
        tryCancelUpdate(2, "trigger_download")
        downloadJob.start()
    }

    /**
     * With no connection a running download pauses as PAUSE_NO_NETWORK; on a non-wifi connection
     * it pauses as PAUSE_NOT_WIFI if wifi-only is set, or resumes a network pause if it is not; on
     * wifi nothing changes after the setting is saved.
     */
    override fun onWifiOnlyChanged(wifiOnly: Boolean) {
        OfflineModeSettings.setNetworkChanged(wifiOnly)
        if (!NetworkUtils.isConnected(AppContextHolder.context())) {
            if (OfflineModeSettings.downloadState() == DownloadState.DOWNLOADING) {
                logger.info("no network show pause_no_network")
                OfflineModeCacheVideoManager.setSyncing(false)
                OfflineModeCacheVideoManager.cancelDownloadWithReason(PauseReason.NO_NET.value)
                OfflineModeSettings.setDownloadState(DownloadState.PAUSE_NO_NETWORK)
            }
        } else if (!NetworkUtils.isWifi(AppContextHolder.context())) {
            if (OfflineModeSettings.downloadState() == DownloadState.DOWNLOADING && OfflineModeSettings.isWifiOnly()) {
                logger.info("not wifi show pause_not_wifi")
                OfflineModeCacheVideoManager.setSyncing(false)
                OfflineModeCacheVideoManager.cancelDownloadWithReason(PauseReason.NOT_WIFI.value)
                OfflineModeSettings.setDownloadState(DownloadState.PAUSE_NOT_WIFI)
                return
            }
            if (OfflineModeSettings.downloadState().isPauseByNet() && !OfflineModeSettings.isWifiOnly()) {
                logger.info("mobile show downloading")
                val reason = ResumeReason.SYSTEM_RESUME
                // The job is started before the state is written; downloadTask does not set
                // DOWNLOADING itself for SYSTEM_RESUME, so this line does it.
                triggerDownload(reason)
                OfflineModeCacheVideoManager.onDownloadStart(reason)
                OfflineModeSettings.setDownloadState(DownloadState.DOWNLOADING)
                return
            }
        }
    }

    override fun tryCancelUpdate(endReason: Int, from: String) {
        if (!DuetGate.isEnabled()) return

        // Only the "reach_bottom" source with its flag on blocks later tryTriggerUpdate calls.
        if (from == "reach_bottom" && ReachBottomOfflineFlag.isEnabled()) {
            reachedBottom = true
        }

        logger.info("[UpdateExp][tryCancelUpdate] from $from, isActive: ${updateJob?.isActive}, " +
                "isCompleted: ${updateJob?.isCompleted}, isCancelled: ${updateJob?.isCancelled}")

        // Guarantees one finish report per update run, whichever caller cancels first.
        if (!updateFinished) {
            updateFinished = true
            scope.launch { OfflineModeEventReporter.reportUpdateFinished(endReason) }
            logger.info("[UpdateExp][tryCancelUpdate] update finished realUpdatedCount $realUpdatedCount, endReason $endReason (1 finish 2 cancel)")
        }
        // Cancels whether or not the report fired; with no update job this does nothing.
        updateJob?.cancel()
    }

    suspend fun deleteVideoByAid(aid: String?) {
        logger.info("[UpdateExp][deleteVideoByAid] aid $aid")
        // The aid is removed from the cache, from the database when there is a user id, and from
        // the score list; a null aid is passed through to each as is.
        OfflineModeCacheVideoManager.removeAwemes(
            Collections.singletonList<String?>(
                aid
            )
        )
        // 移除对应的数据库数据
        OfflineVideoManager.userSession.getCurSecUserId()?.let { OfflineVideoManager.feedDao().deleteByAid(it, aid) }
        MLDataCenterServiceHolder.service.removeAwemeContentListForScore(Collections.singletonList<String?>(aid))
    }

    override suspend fun updateWatchState(aid: String?): Int {
        logger.info("[UpdateExp]updateWatchState aid: $aid, state: ${true}")
        // Returns the DAO's result for the current user, or 0 when there is no user id.
        return OfflineVideoManager.userSession.getCurSecUserId()?.let { OfflineVideoManager.feedDao().updateWatch(it, aid) } ?: 0
    }

    /**
     * Chooses among three queries. With scores on and the reporter on, it reads the rows after aid
     * and falls back to the whole list by score if that is empty; with scores on and the reporter
     * off, it returns the whole list by score and ignores aid; with scores off, it reads the rows
     * after aid in stored order. hasMore is true for any non-empty result.
     */
    override suspend fun getNextPageByAid(aid: String?): QueryListResponse {
        var items = emptyList<Aweme>()
        val start = System.currentTimeMillis()
        if (OfflineModeGate.isScoreEnabled()) {
            if (OfflineRerankReporter.enabled) {
                val uid = OfflineVideoManager.userSession.getCurSecUserId()
                if (uid != null) {
                    val scores = OfflineVideoManager.feedDao().queryNextByAid(
                        OfflineVideoManager.cacheWindow(),
                        lastLoginTimestamp,
                        uid,
                        aid
                    )
                    items = scores.map { OfflineVideoManager.toAweme(it) }
                    // The first argument marks which path produced the result: 0 for the aid-based
                    // path and its fallback, 1 for the plain score path.
                    OfflineRerankReporter.reportQueryResult(0, scores)
                    // Fall back to the whole list ordered by score.
                    if (items.isEmpty()) {
                        val fallbackUid = OfflineVideoManager.userSession.getCurSecUserId()
                        if (fallbackUid != null) {
                            val fallbackScores = OfflineVideoManager.feedDao().queryAllByScore(
                                OfflineVideoManager.cacheWindow(),
                                lastLoginTimestamp,
                                fallbackUid
                            )
                            OfflineRerankReporter.reportQueryResult(0, fallbackScores)
                            items = fallbackScores.map { OfflineVideoManager.toAweme(it) }
                        }
                    }
                }
            } else {
                val uid = OfflineVideoManager.userSession.getCurSecUserId()
                if (uid != null) {
                    val scores = OfflineVideoManager.feedDao().queryAllByScore(
                        OfflineVideoManager.cacheWindow(),
                        lastLoginTimestamp,
                        uid
                    )
                    OfflineRerankReporter.reportQueryResult(1, scores)
                    items = scores.map { OfflineVideoManager.toAweme(it) }
                }
            }
        } else {
            val uid = OfflineVideoManager.userSession.getCurSecUserId()
            if (uid != null) {
                val scores = OfflineVideoManager.feedDao().queryNextByAidInOrder(
                    OfflineVideoManager.cacheWindow(),
                    lastLoginTimestamp,
                    uid,
                    aid
                )
                items = scores.map { OfflineVideoManager.toAweme(it) }
            }
        }
        val end = System.currentTimeMillis()
        OfflineRerankReporter.reportDbOperation(end - start, "getNextPageByAid")
        return QueryListResponse(items, !items.isEmpty())
    }

    override suspend fun clearUserCache(isFromPrivacy: Boolean) {
        logger.info("clearUserCache")
        // Stops the download and any update before files and rows are removed, so neither job
        // writes into the cache while it is being cleared.
        downloadJob.cancel()
        tryCancelUpdate(2, ClearSource.CLICK_CLEAR_ICON.value)
        val cacheLogger = OfflineModeCacheVideoManager.logger
        cacheLogger.info("clear user cache")

        if (OfflineModeSettings.downloadState() == DownloadState.DOWNLOADING) {
            OfflineModeCacheVideoManager.cancelDownloadWithReason(PauseReason.CLEAR_CACHE.value)
        }

        OfflineModeSettings.prefs().storeBoolean("HAS_DOWNLOAD_START", false)
        if (!isFromPrivacy) {
            // A privacy-driven clear keeps the download state, the cache count and the network
            // flag; only the user-driven clear resets them.
            OfflineModeSettings.setDownloadState(DownloadState.UNINITIALIZED)
        }

        OfflineModeCacheVideoManager.setSyncing(false)

        //清除本地缓存文件
        try {
            cacheLogger.info("in clearOfflineFileByUser()")
            // listFiles gives null when the directory is missing, and the total then stays 0.
            val files = OfflineFile(OfflineModeCacheVideoManager.getOfflineDirPath()).listFiles()
            var totalSize = 0L
            if (files != null) {
                for (file in files) {
                    // Each file's length is added before it is deleted, so the reported size
                    // includes files whose delete fails.
                    totalSize += file.length()
                    file.delete()
                }
            }
            // The count is read before setOfflineCount(0), so the report carries the count from
            // before the clear.
            OfflineModeCacheVideoManager.reportClearCache(
                OfflineModeSettings.currentCount(),
                totalSize,
                ClearSource.CLICK_CLEAR_ICON
            )
            OfflineCacheKeva.prefs().storeLong("last_clear_cache_timestamp", System.currentTimeMillis())
        } catch (e: Exception) {
            OfflineModeCacheVideoManager.logger.warn("clearOfflineFileByUser failed()$e")
        }

        val uid = OfflineVideoManager.userSession.getCurSecUserId()
        // Rows are removed only when a user id is present; the counts below are zeroed either way.
        uid?.let { OfflineVideoManager.feedDao().deleteUserCache(it) }

        OfflineModeSettings.setOfflineCount(0)
        OfflineModeSettings.setStorageRatio(0.0)
        if (!isFromPrivacy) OfflineModeSettings.setCacheCount(OfflineConfig.getDefaultInterval())
        if (!isFromPrivacy) OfflineModeSettings.setNetworkChanged(true)
    }

    /**
     * Downloads offline videos until the configured count is cached.
     */
    suspend fun downloadTask(startReason: ResumeReason) {
        try {
            val service = accountService
            val curSecUserId = service.curSecUserId ?: return
            if (OfflineLoginSetting.loginRequired.value && !service.isLogin) {
                logger.info("not login, skip download")
                return
            }
            val count = OfflineModeSettings.maxCount()
            logger.info("in downloadTask() count: $count  startReason: $startReason")
            var curVideoCount = OfflineVideoManager.getCachedAwemes().size
            val statusCodes = ArrayList<Int>()
            var reqCount = 0
            var retryCount = 0
            var emptyCount = 0
            // The cache is trimmed to the maximum before any new request, e.g. 120 cached with max
            // 100 removes 20 through onAwemesSaved.
            if (curVideoCount > count) {
                onAwemesSaved(OfflineVideoManager.trimToCount(count))
            }
            // A stored end reason stops the task after the trim, with syncing turned off and no
            // network request made.
            if (getEndReason() != null) {
                OfflineModeCacheVideoManager.setSyncing(false)
                return
            }
            // SYSTEM_RESUME does not change the stored state; callers such as onWifiOnlyChanged
            // set DOWNLOADING themselves.
            if (OfflineModeSettings.downloadState() != DownloadState.DOWNLOADING
                && startReason != ResumeReason.SYSTEM_RESUME
            ) {
                OfflineModeSettings.setDownloadState(DownloadState.DOWNLOADING)
                OfflineModeCacheVideoManager.onDownloadStart(startReason)
            }
            // Record count before this run; it is compared with the count after it to measure
            // duplicates.
            val beforeCount = OfflineVideoManager.getRecordCount()
            apiIssuedCount = 0
            if (!BatchOptFlag.isEnabled()) {
                OfflineModeCacheVideoManager.downloadAwemes(OfflineVideoManager.getUncachedAwemes(), startReason, null)
            } else {
                // Download the uncached videos in batches.
                val maxIterations = OfflineBatchLimit.maxIterations((count + 20 - 1) / 20 + 10)
                val batchSize = 20
                var offset = 0
                var totalProcessed = 0
                var iteration = 0
                // Pre-increment leaves iteration at maxIterations + 1 only when the limit stopped
                // the loop, which the check below detects; an empty batch breaks out earlier.
                while (++iteration <= maxIterations) {
                    val batch = OfflineVideoManager.getUncachedAwemesBatch(batchSize, offset)
                    if (batch.isEmpty()) break
                    OfflineModeCacheVideoManager.downloadAwemes(batch, startReason, null)
                    totalProcessed += batch.size
                    offset += batchSize
                    // Waits 10 s between batches of uncached videos.
                    delay(10000)
                }
                if (iteration > maxIterations) {
                    logger.warn("[BatchOpt] abort uncached batches: maxIterations=$maxIterations offset=$offset totalProcessed=$totalProcessed")
                }
            }
            // Follows the same request, retry and backoff rules as updateTask, but counts cached
            // videos instead of unwatched ones.
            while (curVideoCount < count && reqCount++ < maxRequestCount && retryCount < maxRetryCount) {
                try {
                    val intervalSecond = OfflineUpdateSettings.intervalSeconds()
                    logger.info("curReqCount: $reqCount    retryCount: $retryCount, intervalSecond $intervalSecond")
                    delay(intervalSecond * 1000L)
                    delay(retryCount * 3000L)
                    val pageSize = (count - curVideoCount).coerceAtMost(20)
                    val response = OfflineModeApi.definition.value.offlineFeedList(2, pageSize).execute().body()
                    val feed: FeedItemList = response.parse(FeedItemListConverter(response, 2)) ?: continue
                    val items = feed.items ?: continue
                    var multiBitRate = false
                    var dashVideo = false
                    for (aweme in items) {
                        if (aweme?.video?.bitRate != null && aweme.video.bitRate.size > 1) {
                            multiBitRate = true
                        }
                        if (aweme.video?.hasVideoModel() == true) {
                            dashVideo = true
                        }
                    }
                    statusCodes.add(feed.status_code)
                    if (items.isEmpty()) {
                        logger.info("awemelist empty retryCount++")
                        emptyCount++
                        retryCount++
                        continue
                    }
                    // Cuts the page to the remaining gap. Example: max 100, 95 cached and 20
                    // returned give an endIndex of 5.
                    val endIndex = if (items.size + curVideoCount > count) count - curVideoCount else items.size
                    logger.info("awemeList size:${items.size} curVideoCount: $curVideoCount count: $count endIndex: $endIndex")
                    OfflineModeSettings.prefs().storeLong("key_last_update_cache_time", System.currentTimeMillis())
                    apiIssuedCount += endIndex
                    OfflineVideoManager.insertRecords(curSecUserId, feed, endIndex)
                    OfflineModeCacheVideoManager.downloadAwemes(items.subList(0, endIndex), startReason, null)
                    // Counted again from the cache, so duplicates or failed downloads keep the
                    // loop going until a limit stops it.
                    curVideoCount = OfflineVideoManager.getCachedAwemes().size
                    if (multiBitRate) {
                        logger.info("MultiBitRate detected")
                        OfflineModeCacheVideoManager.reportMultiBitRate(feed.requestId)
                    }
                    if (dashVideo) {
                        logger.info("DashVideo detected")
                        OfflineModeCacheVideoManager.reportDashVideo(feed.requestId)
                    }
                } catch (e: Exception) {
                    logger.warn("download failed $e")
                    retryCount++
                }
            }
            if (curVideoCount < count) {
                logger.info("download unfinished after $reqCount times")
                // Reports the missing amount, e.g. max 100 with 92 cached reports 8.
                OfflineModeCacheVideoManager.reportDownloadUnfinished(count - curVideoCount, emptyCount, statusCodes.toString())
            }
            // After fetching, cached entries are passed to downloadAwemes again for the integrity
            // check, in batches spaced 20 s apart or all at once.
            if (BatchOptFlag.isEnabled()) {
                // Check the integrity of the cached videos in batches.
                val maxIterations = OfflineBatchLimit.maxIterations((count + 20 - 1) / 20 + 10)
                val batchSize = 20
                var offset = 0
                var totalProcessed = 0
                var iteration = 0
                while (++iteration <= maxIterations) {
                    val batch = OfflineVideoManager.getIntegrityBatch(batchSize, offset)
                    if (batch.isEmpty()) break
                    OfflineModeCacheVideoManager.downloadAwemes(batch, startReason, null)
                    totalProcessed += batch.size
                    offset += batchSize
                    delay(20000)
                }
                if (iteration > maxIterations) {
                    logger.warn("[BatchOpt] abort integrity batches: maxIterations=$maxIterations offset=$offset totalProcessed=$totalProcessed")
                }
            } else {
                OfflineModeCacheVideoManager.downloadAwemes(OfflineVideoManager.getIntegrityAwemes(), startReason, null)
            }
            val afterCount = OfflineVideoManager.getRecordCount()
            // Example: 10 records before, 20 issued and 27 after give 3 duplicates; a negative
            // result is clamped to 0.
            val duplicateCount = Math.max(0, apiIssuedCount + beforeCount - afterCount)
            if (duplicateCount > 0) {
                logger.info("Deduplicate: before=$beforeCount, apiIssued=$apiIssuedCount, after=$afterCount, duplicate=$duplicateCount")
                OfflineModeEventReporter.report(
                    "offline_video_deduplicate",
                    duplicateCount = duplicateCount,
                    beforeCount = beforeCount,
                    afterCount = afterCount
                )
            }
        } catch (e: Exception) {
            logger.warn(e.toString())
            // Every exception from the task is logged and sent to the crash reporter instead of
            // rethrown.
            Npth.reportBizException("OfflineModeManager", e, e.message, HashMap<String, String>(), true)
        }
    }

    override suspend fun getPageAt(offset: Int): QueryListResponse {
        val limit = OfflineModeSettings.maxCount()
        // Pages hold 20 and are cut so the total never passes maxCount. Example with max 100:
        // offset 90 with 20 returned gives 10 items and hasMore false; offset 90 with 5 returned
        // gives 5 items and hasMore true.
        val awemes = OfflineVideoManager.getOfflineAwemeIds(20, offset)
        val hasMore = awemes.size + offset < limit
        return QueryListResponse(
            if (awemes.size + offset < limit) awemes else awemes.subList(0, limit - offset),
            hasMore
        )
    }

    /**
     * Writes the content scores of the given aids to the local database in batches.
     */
    suspend fun updateScore(scene: String, aidList: List<String>) {
        // Returns early when scores are off, the list is empty, the producer is missing, or the
        // result is null or not a Map.
        if (!OfflineModeGate.isScoreEnabled()) return
        try {
            if (aidList.isEmpty()) return
            val params = JSONObject()
            params.put("aid_list", aidList)
            // The feature request always uses scene "default"; the scene argument is used only for
            // the score report.
            params.put("scene", "default")
            val producer = FeatureServiceHolder.getFeatureServiceManager().getProducer("f_client_ai") ?: return
            val result = producer.getFeature("content_score_map", params, "offline_get_score") ?: return
            val scoreMap = result as? Map<*, *> ?: return
            OfflineRerankReporter.reportScores(scene, scoreMap)
            if (scoreMap.isEmpty()) return
            var totalCost = 0L
            // Example: 250 scores with a batch size of 100 give batches of 100, 100 and 50, each
            // in its own transaction and each followed by a 1 s delay; a batch size below 1 makes
            // chunked throw, and that exception is reported.
            for (entries in scoreMap.entries.chunked(ScoreUpdateSettings.batchSize.value)) {
                val start = System.currentTimeMillis()
                val batch = entries.associate { it.key to it.value }
                val curSecUserId = OfflineVideoManager.userSession.getCurSecUserId()
                if (curSecUserId != null) {
                    OfflineModeFeedPBDataBase.instance.value.runInTransaction(Runnable {
                        OfflineVideoManager.feedDao().updateScores(curSecUserId, batch)
                    })
                }
                // Only time spent in the database is summed; the delays are left out.
                totalCost += System.currentTimeMillis() - start
                delay(1000)
            }
            OfflineRerankReporter.reportDbOperation(totalCost, "updateScore")
        } catch (e: Exception) {
            OfflineRerankReporter.reportException(e)
        }
    }

    override suspend fun getPrevPageByAid(
        aid: String?,
        count: Int?,
        isPreViewMode: Boolean
    ): QueryListResponse {
        // 默认 20 条
        val pageSize = count ?: 20
        var items = emptyList<Aweme>()
        val start = System.currentTimeMillis()

        // With scores on, the query runs only while the reporter is off, and the second argument
        // depends on preview mode; with scores on and the reporter on the result stays empty.
        if (OfflineModeGate.isScoreEnabled()) {
            if (!OfflineRerankReporter.enabled) {
                val uid = OfflineVideoManager.userSession.getCurSecUserId()
                if (uid != null) {
                    val scores = OfflineVideoManager.feedDao().queryPrevByAidWithScore(
                        pageSize,
                        if (!isPreViewMode) 0 else -1000,
                        uid,
                        aid,
                        OfflineVideoManager.cacheWindow(),
                        lastLoginTimestamp,
                    )
                    items = scores.map { OfflineVideoManager.toAweme(it) }
                }
            }
        } else {
            val uid = OfflineVideoManager.userSession.getCurSecUserId()
            if (uid != null) {
                val scores = OfflineVideoManager.feedDao().queryPrevByAid(
                    pageSize,
                    OfflineVideoManager.cacheWindow(),
                    lastLoginTimestamp,
                    uid,
                    aid,
                )
                items = scores.map { OfflineVideoManager.toAweme(it) }
            }
        }
        val cost = System.currentTimeMillis() - start
        OfflineRerankReporter.reportDbOperation(cost, "getPrevPageByAid")

        // 只要查询结果非空即认为还有更多
        return QueryListResponse(items, items.isNotEmpty())
    }

    override fun onAccountResult(type: Int, success: Boolean, errorCode: Int, user: User?) {
        // Only a successful result resets anything; failures leave every job and cache as they
        // are.
        if (success) {
            lastLoginTimestamp = System.currentTimeMillis()
            // Cancelling the scope also cancels downloadJob and updateJob; the cancelled
            // downloadJob is replaced on the next triggerDownload because it reports isCancelled.
            scope.cancel()
            downloadJob.cancel()
            tryCancelUpdate(2, "onAccountResult success")
            reachedBottom = false
            cachePoolDelegate?.let {
                CacheManager.getInstance().unregister(it)
                it.scope.cancel()
            }
            cachePoolDelegate = null
            val dispatcher = OfflineDispatchers.io
            // The new scope exists before refreshDownloadState launches onBootFinished below, so
            // that launch is not lost to the cancelled scope.
            scope = CoroutineScope(dispatcher)
            // Listeners from the previous account are dropped and must be added again.
            listeners.clear()
            startReason = ResumeReason.SYSTEM_RESUME
            // Reset the cache manager's state for the new account.
            try {
                OfflineModeCacheVideoManager.scope.cancel()
                OfflineModeCacheVideoManager.scope = CoroutineScope(dispatcher)
                // The manager's flag is reset before loadCache below, so the cache loads again for
                // the new account.
                OfflineModeCacheVideoManager.cacheLoaded = false
            } catch (e: Exception) {
                OfflineModeCacheVideoManager.logger.warn("onLoginOrLogoutSuccess failed $e")
            }
            OfflineModeCacheVideoManager.loadCache()
            refreshDownloadState()
            // Called with an empty block, so no download is triggered from here.
            DailyVerifier().verifyIfDue {}
        }
    }
}
