/*
 * Fetches the first page of the following feed ahead of display and returns it only when it has
 * items. loadPreloadFeed gathers request context (screen size, user agent, login state, compliance
 * values, ids and accessibility state) and the frequent-users JSON, then calls
 * FollowFeedRepository.fetchFollowFeedList once. On a non-empty result it starts a source-count
 * task on the realtime sync scope and flags every item as preloaded. An empty list or any
 * exception yields null, so callers must treat null as no preloaded feed.
 */
package app.ui

import com.ss.android.ugc.aweme.AccountUserService
import com.ss.android.ugc.aweme.app.SharePrefCache
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.follow.presenter.FollowFeedList
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.friendstab.service.IFollowReadService

object FollowFeedPreloader {
    @JvmStatic
    fun loadPreloadFeed(refreshSource: RefreshSource, followFeedParams: FollowFeedParams): FollowFeedList? {
        val imageSizeList = ImageSizeFactory.create(101)
        // When the factory returns a list, its first two entries form the size string, e.g. 1080
        // and 1920 give "1080_1920"; a null list gives an empty string.
        val screenSize = imageSizeList?.let { sizeList ->
            "${sizeList[0]}_${sizeList[1]}"
        } ?: ""
        val userAgent = UserAgentProvider.getUserAgent("feed")

        try {
            // A cold launch sends post type 1 and a red-dot refresh sends 0; the same value is
            // passed to the count task below.
            val postType = when (refreshSource) {
                RefreshSource.COLD_LAUNCH -> 1
                RefreshSource.RED_DOT -> 0
            }

            // This is null when high-value fetching or server delivery is off, so the request then
            // carries no frequent-user data.
            val frequentUsersJson = FollowingFrequentUserRepository.getFrequentUsersJson()
            val lastRequestTime = System.currentTimeMillis()
            // The user type is 1 when logged in and 2 otherwise.
            val userType = if ((ServiceLocator.getUserService() as AccountUserService).isLogin()) 1 else 2
            val fundraiserFlag = ComplianceServiceProvider.getComplianceService().getFundraiserService()
            val gaid = GaidProvider.getGaid()
            val sessionId = EventReporter.getSessionId()
            val eventReporterPageId = EventReporter.getPageId()
            val isTalkBackOpen = AccessibilityUtils.isScreenReaderEnabled()
            SharePrefCache.inst().getIsContactsUploaded().getCache() as Boolean
            val antiAddictionId = ComplianceServiceProvider.getComplianceSettingsService().getAntiAddictionService() ?: ""
            val extraJsonParams = emptyList<Any>()
            val extraFeedItems = pluggableSpi(IFollowReadService::class.java)?.getExtraFeedItems()

            val followFeedList = FollowFeedRepository.fetchFollowFeedList(
                0, 0L, 1, 0, 0,
                lastRequestTime, null, null, null, userType, 0, screenSize, userAgent,
                fundraiserFlag, antiAddictionId, gaid, sessionId, eventReporterPageId, isTalkBackOpen, extraJsonParams,
                followFeedParams, postType, extraFeedItems, null, frequentUsersJson
            )

            val items = followFeedList.getItems()
            // A null or empty item list counts as no preload, and in that case no count task is
            // started.
            if (items.isNullOrEmpty()) {
                return null
            }

            CoroutineLauncher.launch(FollowRealtimeSyncManager.getScope(), null, null,
                FollowFeedSourceCountTask(followFeedList, postType, 0L, null), 3)

            items.forEach { feedItem ->
                feedItem.setFromPreload(true)
            }

            return followFeedList
        } catch (e: Exception) {
            return null
        }
    }
}
