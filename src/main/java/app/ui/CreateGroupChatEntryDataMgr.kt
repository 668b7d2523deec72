/*
 * A single shared instance listens for account results and preloads group-chat entry data in the
 * background. Each preload cancels the previous job and starts a new one. The new job stops if the
 * config flag or the gate checks fail, or if the current user was already preloaded. Otherwise it
 * fetches the entry data, caches it with its request time and user id, and prefetches the returned
 * avatar image.
 */
package app.ui

import com.ss.android.ugc.aweme.profile.model.User
import kotlinx.coroutines.Job

class CreateGroupChatEntryDataMgr private constructor() : AccountListener2 {

    companion object {
        val INSTANCE = CreateGroupChatEntryDataMgr()
        private val scope = CoroutineScopeFactory2.createScope(CoroutineDispatchers.background + JobFactory.create())

        /**
         * All three checks must pass; the first that fails returns false.
         */
        fun isPreloadAllowed(): Boolean {
            if (IMServiceProvider.getInstance().isRestricted()) {
                return false
            }
            if (!ExperimentSetting3356.enabled) {
                return false
            }
            if (!PreloadEnvironment.getInstance().isReady()) {
                return false
            }
            return true
        }
    }

    /**
     * Runs before the property initializers below, so ServiceLocator31 is set up before
     * accountUserService is read.
     */
    init {
        ServiceLocator31.ensureInitialized()
    }

    private val accountUserService = ServiceLocator31.accountUserService()
    private var preloadJob: Job? = null
    private val perfTracer = PerfTracer("CreateGroupChatEntryDataMgr")
    /**
     * Read once when the instance is built; it only appears in a debug log.
     */
    private val fetchDataInterval = CreateGroupChatEntryConfigHolder.lazyConfig.value.fetchDataInterval
    /**
     * Volatile so writes from the background job are seen by other threads.
     */
    @Volatile
    private var recInfoCache: LastRequestData = LastRequestData()
    @Volatile
    private var userIdHolder: LastPreloadData = LastPreloadData()

    /**
     * Registers after all fields are set, so a callback never sees them uninitialized.
     */
    init {
        ServiceLocator31.accountService.registerAccountListener(this)
    }

    fun preload() {
        preloadJob?.cancel()
        preloadJob = CoroutineLauncher6.launchJob(scope,null, null, Runnable@ {
            if (!CreateGroupChatEntryConfigHolder.lazyConfig.value.enablePreload) {
                return@Runnable
            }
            if (!isPreloadAllowed()) {
                return@Runnable
            }
            val userId = accountUserService.getCurUserId()
            // Repeated account callbacks for the same user cause only one fetch.
            if (userId == userIdHolder.uid) {
                perfTracer.debug("disable")
                return@Runnable
            }
            // Set before the fetch, so a failed fetch still blocks another preload for this user.
            userIdHolder = LastPreloadData(userId)
            perfTracer.debug()
            fetchRecInfo(System.currentTimeMillis())
        }, 3)
    }

    private suspend fun fetchRecInfo(requestTimestamp: Long) {
        if (!isPreloadAllowed()) {
            return
        }
        perfTracer.debug("request $recInfoCache $fetchDataInterval")
        val curUserId = accountUserService.getCurUserId()
        // Any throwable, cancellation included, ends the fetch quietly, and a null response also
        // returns.
        val data = try {
            AwemeDetailRepository.imApi.value.getCreateGroupChatEntry(1)
        } catch (e: Throwable) {
            perfTracer.debug("error")
            return
        } ?: return
        perfTracer.debug("compare $recInfoCache")
        // A response to an older request than the cached one is dropped.
        if (requestTimestamp < recInfoCache.lastTimestamp) {
            perfTracer.debug("disable $recInfoCache ${data.groupRecInfo}")
            return
        }
        // Caches the request start time, so the check above compares requests by when they began.
        recInfoCache = LastRequestData(requestTimestamp, curUserId, data.groupRecInfo)
        val avatarUrl = ImageLoader15.toUrlList(data.groupRecInfo?.avatarUrl)
        ImageRequestFactory4.load(avatarUrl.toImageUrlModel()).prefetch()
    }

    override fun onAccountResult(
        type: Int,
        result: Boolean,
        errTips: Int,
        data: User?,
    ) {
        // Only result types 1 and 2 start a preload.
        if (type != 1 && type != 2) {
            return
        }
        preload()
    }
}
