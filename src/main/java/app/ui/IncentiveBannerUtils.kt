/*
 * Decides whether a search incentive banner may be shown. It reads banner lists and task details
 * through IncentiveTaskStorage, and it throttles repeated keyword queries. isTaskAvailable is the
 * common gate: it needs a logged-in user, the enabled switch, a detail whose taskId is not "-1"
 * and a non-empty banner list. It also records the task type that buildStorageKey later appends.
 * Banner lists come from the storage's memory cache when restoring succeeds, otherwise from JSON
 * kept in Keva under a user-scoped key.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.google.gson.reflect.TypeToken
import com.ss.android.common.util.NetworkUtils
import com.ss.android.ugc.aweme.IAccountUserService
import com.ss.android.ugc.aweme.discover.model.GlobalDoodleConfig
import com.ss.android.ugc.aweme.search.incentivetask.model.IncentiveBannerInfo
import com.ss.android.ugc.aweme.search.incentivetask.model.IncentiveDetailInfo
import com.ss.android.ugc.aweme.search.incentivetask.model.IncentiveTaskResponse
import com.ss.android.ugc.tiktok.lite.R

object IncentiveBannerUtils {
    /**
     * Keyword to last query time. Nothing here writes single entries; the map is only bulk-filled
     * from persisted JSON while empty and then read by throttleKeywordQuery.
     */
    val queryTimeMap = mutableMapOf<String, Long>()
    var keyword = ""
    /**
     * Overwritten by every isTaskAvailable call, so storage keys built later use the type checked
     * most recently.
     */
    var taskType = ""
    val accountLazy = lazyValue<IAccountUserService> {
        AccountServiceWrapper.get()
    }
    val kevaStore = lazyValue {
        Keva.getRepo("search_incentive_storage")
    }
    val termsStore = lazyValue {
        PropertyStore("search_shop_activity_terms")
    }

    fun isTaskAvailable(type: IncentiveTaskType): Boolean {
        // Assigned before the login and switch checks, so the type is recorded even when the
        // method returns false.
        this.taskType = type.type
        if (!accountService().isLogin || !IncentiveTaskSwitch.isEnabled()) {
            return false
        }
        val detail = getDetailInfo(type)
        if (detail == null) {
            return false
        }
        // The list is loaded before the taskId check, so cache loading and expiry cleanup still
        // happen when the task is then rejected for a "-1" id.
        val bannerList = getBannerList(type)
        if (detail.taskId == "-1") {
            return false
        }
        if (bannerList.isEmpty()) {
            return false
        }
        return true
    }

    fun shouldShowBanner(type: IncentiveTaskType): Boolean {
        if (!isTaskAvailable(type)) {
            return false
        }
        val detail = getDetailInfo(type) ?: return false

        // Periodic tasks under the auto-play gate use IncentiveTaskUtils for completion; all other
        // tasks count as done once finishedCount reaches totalCount, e.g. 3 of 3.
        val isCompleted = if (SearchAutoPlayGate.isEnabled() && detail.taskType == "periodic_task") {
            IncentiveTaskUtils.isTaskCompleted(detail)
        } else {
            detail.finishedCount >= detail.totalCount
        }

        // A banner shows only for a task the user has begun or accepted terms for and has not
        // finished; e.g. finishedCount 1 of 3 gives true, 3 of 3 gives false.
        if (hasTaskProgress(type) && !isCompleted) {
            return true
        } else {
            return false
        }
    }

    fun isKeywordTaskPending(
        type: IncentiveTaskType,
        doodleConfig: GlobalDoodleConfig?,
        fragment: Fragment?
    ): Boolean {
        if (!isTaskAvailable(type)) {
            return false
        }
        // True means the keyword task can still run: a config is present, it does not disable
        // search tasks, and its request keyword is not within the throttle window. Passing true
        // lets the throttle show its toast.
        return doodleConfig != null && doodleConfig.disableSearchTask == false && !throttleKeywordQuery(
            fragment, doodleConfig?.requestKeyword, true
        )
    }

    fun accountService(): IAccountUserService = accountLazy.getValue()

    fun getBannerList(type: IncentiveTaskType): List<IncentiveBannerInfo> {
        IncentiveTaskStorage.currentTaskType = type.type
        // A successful restore with a cached list skips JSON parsing; a restore with no cached
        // list falls through to Keva.
        if (IncentiveTaskStorage.restoreFromStorage(type)) {
            val cached = IncentiveTaskStorage.getCachedBannerList()
            if (cached != null) {
                return cached
            }
        }
        return try {
            // No stored response for this user means no banners, without touching the caches.
            if (!IncentiveTaskStorage.getKeva().contains(IncentiveTaskStorage.buildUserKey("search_incentive_storage_info_result"))) {
                emptyList()
            } else {
                val json = IncentiveTaskStorage.getKeva().getString(IncentiveTaskStorage.buildUserKey("search_incentive_storage_info_result"), "")
                IncentiveTaskStorage.setCachedResponse(JsonUtils.fromJsonLenient(json, IncentiveTaskResponse::class.java))
                // An expired response clears every cached piece and the stored state, then
                // notifies the pendant policy so other views drop the task too.
                if (IncentiveTaskStorage.isResponseExpired(IncentiveTaskStorage.getCachedResponse())) {
                    IncentiveTaskStorage.setCachedResponse(null)
                    IncentiveTaskStorage.setCachedTaskDetail(null)
                    IncentiveTaskStorage.setCachedBannerList(null)
                    IncentiveTaskStorage.setCachedCacheInfo(null)
                    IncentiveTaskStorage.resetCache()
                    IncentiveTaskStorage.clearStoredState()
                    IncentivePendantPolicy.notifyTaskDataUpdate()
                    emptyList()
                } else {
                    val response = IncentiveTaskStorage.getCachedResponse()
                    IncentiveTaskStorage.setCachedBannerList(response?.bannerList)
                    IncentiveTaskStorage.getCachedBannerList() ?: emptyList()
                }
            }
        } catch (e: Exception) {
            // Parse or storage failures are reported and treated as an empty list, which makes
            // isTaskAvailable false.
            ViewUtils.reportException(e)
            emptyList()
        }
    }

    /**
     * Returns the first banner for the page that has both a schema URL and an image URL, or null
     * when none qualifies.
     */
    fun getValidBanner(type: IncentiveTaskType, page: Int): IncentiveBannerInfo? {
        val bannerList = getBannerList(type)
        val filtered = ArrayList<IncentiveBannerInfo>()
        for (banner in bannerList) {
            if (banner.bannerPage == page) {
                if (banner.schemaUrl.length > 0 && banner.imgUrl.length > 0) {
                    filtered.add(banner)
                }
            }
        }
        if (filtered.isEmpty()) {
            return null
        }
        return ListProtector.get(filtered, 0) as IncentiveBannerInfo?
    }

    /** 获取 page=3 的 Banner */
    fun getPage3Banner(type: IncentiveTaskType): IncentiveBannerInfo? {
        // Unlike getValidBanner, this does not require non-empty schema or image URLs.
        return getBannerList(type).firstOrNull { it.bannerPage == 3 }
    }

    fun getTermsAcceptedKey(): String {
        // With no login there is no per-user key; otherwise the user id sits in brackets after the
        // fixed prefix.
        return if (!accountService().isLogin) "" else "search_shop_activity_terms_accepted[" + accountService().curUserId + ']'
    }

    /**
     * Example: prefix P, taskType T, user 42 gives "P_T_42" when logged in and "PT" when logged
     * out.
     */
    fun buildStorageKey(prefix: String): String {
        if (!accountService().isLogin) {
            return prefix + taskType
        } else {
            return prefix + "_" + taskType + "_" + accountService().curUserId
        }
    }

    fun getDetailInfo(type: IncentiveTaskType): IncentiveDetailInfo? {
        return IncentiveTaskStorage.getIncentiveDetail(type)
    }

    fun hasTaskProgress(type: IncentiveTaskType): Boolean {
        val detail = getDetailInfo(type)
        if (detail == null) {
            return false
        }
        // A positive finished count is enough. With zero finished, progress counts only when the
        // terms flag stored for this user is the integer 1.
        if (detail.finishedCount > 0) {
            return true
        }
        val termsAccepted =
            termsStore.getValue().getProperty(getTermsAcceptedKey()) as? Int
        if ((termsAccepted == null || termsAccepted != 1) && detail.finishedCount == 0) {
            return false
        }
        return true
    }

    /**
     * Returns true when the keyword was queried too recently. Null or empty keywords are never
     * throttled and do not update the keyword field.
     */
    fun throttleKeywordQuery(
        fragment: Fragment?,
        keyword: String?,
        allowedDueToPushNotification: Boolean
    ): Boolean {
        if (keyword == null || keyword.length == 0) {
            return false
        }
        this.keyword = keyword
        val cache = queryTimeMap
        // Persisted times are loaded only while the map is empty, keyed by the current task type
        // and user; later calls reuse the memory copy.
        if (cache.isEmpty()) {
            var stored: MutableMap<String, Long>? = null
            try {
                val json = kevaStore.getValue().getString(buildStorageKey("search_incentive_storage_query_info"), "")
                val type = object : TypeToken<MutableMap<String, Long>>() {}.type
                stored =
                    JsonUtils.fromJsonType(
                        json,
                        type
                    ) as MutableMap<String, Long>?
                if (stored != null && stored.isNotEmpty()) {
                    cache.putAll(stored!!)
                }
            } catch (e: Exception) {
                ViewUtils.reportException(e)
            }
        }
        // Example: last time 1,000,000 and server time 1,200,000 give a difference of 200,000,
        // below 300000, so the query is throttled.
        if (cache.containsKey(this.keyword)) {
            val now = NetworkUtils.getServerTimeMills()
            val lastQueryTime = cache.get(this.keyword) ?: 0L
            val timeDiff = now - lastQueryTime
            if (timeDiff < 300000L) {
                // The toast appears only when the caller asks for it and a fragment is present;
                // the throttle result is the same either way.
                if (allowedDueToPushNotification && fragment != null) {
                    val toastBuilder = FragmentToastBuilder(fragment)
                    toastBuilder.setText(R.string.rq_)
                    toastBuilder.show()
                }
                return true
            }
        }
        return false
    }
}
