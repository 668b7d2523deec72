/*
 * Suspending task that refreshes the current user's cached celebration data, then has the
 * repository preload materials for its recent celebrations, all inside a trace section.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.celebration.data.RecentCelebrationData

suspend fun preloadMaterialContinuation(repo: CelebrationRepo, context: Context): Any? {
    TraceSection.begin("CelebrationRepo@2cdd.preloadCelebrationAndMaterial\$task\$1\$preloadMaterialTask\$1")
    // Refresh the cached celebration data for the current user before preloading its materials
    CelebrationDataCache.refresh((AccountProxy.userService() as UserService).curUserId, CelebrationDataCache.requestOptions())
    val data: RecentCelebrationData? = CelebrationDataCache.recentCelebrationData
    // A null cache entry yields a null list, which is still passed on to preloadMaterials.
    val list = data?.recentCelebration
    val result = repo.preloadMaterials(1, list, context, false, false)
    TraceSection.end("CelebrationRepo@2cdd.preloadCelebrationAndMaterial\$task\$1\$preloadMaterialTask\$1")
    return result
}
