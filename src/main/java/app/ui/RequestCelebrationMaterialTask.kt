/*
 * Fetches and stores the day's recent celebration if this date has not been pulled. It then reads
 * the cached celebrations for the current user and preloads their materials, and finally clears
 * repo.syncing.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.story.celebration.CelebrationParam
import java.util.ArrayList
import java.util.Collections

internal class RequestCelebrationMaterialTask(
    private val repo: CelebrationRepo,
    private val type: Int,
    private val context: Context
) {
    suspend fun run() {
        TraceLogger.begin("CelebrationRepo@2cdd.requestCelebrationMaterial\$task\$1")
        val date = CelebrationCache.currentDateKey()
        // Besides deciding the fetch, this value later becomes isPreload, so materials are marked
        // as preloaded only on runs that made the request.
        val shouldReqRecentCelebration = !repo.checkAndMarkPulled(date)
        var filterLavaWallpaper = false
        if (shouldReqRecentCelebration) {
            val hasOrignalPermission = UserUtils.isRestrictedUser() || ServiceLocator30.get().accountService.isRestrictedAccount()
            filterLavaWallpaper = hasOrignalPermission
            val response = repo.fetchRecentCelebration(type)
            if (response == null) {
                TraceLogger.end("CelebrationRepo@2cdd.requestCelebrationMaterial\$task\$1")
                return
            }

            var storeResponse = response
            // For restricted users or accounts, type-2 params are dropped before storing, so 2, 3
            // becomes 3.
            if (filterLavaWallpaper) {
                val params = storeResponse.celebrationParams
                var filteredParams: ArrayList<CelebrationParam>? = null
                if (params != null) {
                    filteredParams = ArrayList()
                    params.forEach { param ->
                        if (param.celebrationType != 2) {
                            filteredParams.add(param)
                        }
                    }
                }

                storeResponse = storeResponse.copy(filteredParams)
            }

            // The filtered response is what gets cached for the date.
            repo.storeRecentCelebration(date, storeResponse)
        } else {
            ToolsLog.debug(LogTag4.DEFAULT, "CeleRepo, shouldReqRecentCelebration=false, skip request requestRecentCelebration")
        }

        val userId = (ServiceLocator31.userService() as AccountUserServiceImpl).curUserId
        // The cache for this user and date is loaded before it is read on the next line.
        CelebrationCache.ensureRecentCelebrationCache(userId, CelebrationCache.currentDateKey())
        val recentData = CelebrationCache.recentCelebrationData
        val todays = recentData?.getRecentCelebration()
        ToolsLog.debug(LogTag4.DEFAULT, "CeleRepo, today celebration = $todays")
        if (todays != null) {
            // Type 6 or 7, when today's list contains 2, preloads only type 2; for example type 6
            // with 2, 5 preloads 2, while type 1 with 2, 5 preloads both.
            val listenWallpaperType = ListUtils16.listOf(*arrayOf(6, 7))
            val isHasCelebrationStringAndWallpaper = listenWallpaperType.contains(type)
            val contains = todays.contains(2)
            val download = isHasCelebrationStringAndWallpaper && contains
            val isPreload = shouldReqRecentCelebration
            if (download) {
                val typeList = Collections.singletonList(2)
                repo.preloadMaterials(type, typeList, context, isPreload, false)
            } else {
                repo.preloadMaterials(type, todays, context, isPreload, false)
            }
        }

        // Syncing is cleared only after the preload call returns.
        repo.syncing.set(false)
        TraceLogger.end("CelebrationRepo@2cdd.requestCelebrationMaterial\$task\$1")
    }
}
