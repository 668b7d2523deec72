/*
 * Collects each param's celebrationType, in order, and preloads materials for those types with the
 * value 1 as the first argument, returning the preload result.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.celebration.request.model.RecentCelebrationResponse
import java.util.ArrayList

internal class PreloadCelebrationMaterialTask(
    private val response: RecentCelebrationResponse,
    private val repo: CelebrationRepo,
    private val context: Context
) {
    suspend fun run(): Any {
        TraceLogger.begin("CelebrationRepo@2cdd.preloadCelebrationAndMaterial\$task\$1\$preloadMaterialTask\$2")
        val params = response.celebrationParams
        // Null params pass a null list on to preloadMaterials.
        var typeList: ArrayList<Int>? = null
        if (params != null) {
            // The initial capacity comes from collectionSizeOrDefault, with 10 as the default.
            typeList = ArrayList(CollectionUtils2.collectionSizeOrDefault(params, 10))
            params.forEach { item ->
                val type = item.celebrationType
                typeList.add(type)
            }
        }

        // Duplicates are kept, so types 2, 2, 4 are passed as they are.
        val preload = repo.preloadMaterials(1, typeList, context, true, false)
        TraceLogger.end("CelebrationRepo@2cdd.preloadCelebrationAndMaterial\$task\$1\$preloadMaterialTask\$2")
        return preload
    }
}
