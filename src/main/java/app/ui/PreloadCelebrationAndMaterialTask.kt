/*
 * Preloads the day's celebrations and their materials once per date key. If the date was already
 * pulled, it preloads only materials, and not at all for type 3. Otherwise it fetches the recent
 * celebration and drops type-2 params for restricted users or accounts. It then preloads materials
 * and stores the response concurrently, waiting for both.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.story.celebration.CelebrationParam
import java.util.ArrayList

internal class PreloadCelebrationAndMaterialTask(
    private val repo: CelebrationRepo,
    private val type: Int,
    private val context: Context
) {
    suspend fun run(scope: CoroutineScope2) {
        TraceLogger.begin("CelebrationRepo@2cdd.preloadCelebrationAndMaterial\$task\$1")
        ToolsLog.info(LogTag4.DEFAULT, "CeleRepo, [start] request celebration and material")
        val date = CelebrationCache.currentDateKey()
        // A true result means this date was already handled, so the fetch is skipped.
        if (repo.checkAndMarkPulled(date)) {
            ToolsLog.info(LogTag4.DEFAULT, "CeleRepo, [return] today has preloaded recent celebration")
            // For type 3 even the material preload is skipped.
            if (type != 3) {
                val material = CoroutineLauncher6.async(scope, null, null, PreloadMaterialContinuation(repo, context), 3)
                material.await()
            }

            // Each exit path closes the trace opened at the start.
            TraceLogger.end("CelebrationRepo@2cdd.preloadCelebrationAndMaterial\$task\$1")
            return
        }

        val celebrationResponse = repo.fetchRecentCelebration(type)
        var result = celebrationResponse
        // A null fetch ends the task without preloading or caching anything.
        if (result == null) {
            TraceLogger.end("CelebrationRepo@2cdd.preloadCelebrationAndMaterial\$task\$1")
            return
        }
        val shouldFilterLavaWallpaper = UserUtils.isRestrictedUser() || ServiceLocator30.get().accountService.isRestrictedAccount()
        if (shouldFilterLavaWallpaper) {
            val params = result.celebrationParams
            var filteredParams: ArrayList<CelebrationParam>? = null
            // Null params stay null in the copy; otherwise param types 1, 2, 5 become 1, 5.
            if (params != null) {
                filteredParams = ArrayList()
                params.forEach { param ->
                    if (param.celebrationType != 2) {
                        filteredParams.add(param)
                    }
                }
            }

            result = result.copy(filteredParams)
        }

        // The preload and the store run as two async children of scope, and the task finishes only
        // after both complete.
        val preloadTask = PreloadCelebrationMaterialTask(result, repo, context)
        val material = CoroutineLauncher6.async(scope, null, null, { preloadTask.run() }, 3)
        val cache = CoroutineLauncher6.async(scope, null, null, StoreCelebrationContinuation(repo, date, result), 3)
        material.await()
        cache.await()
        TraceLogger.end("CelebrationRepo@2cdd.preloadCelebrationAndMaterial\$task\$1")
    }
}
