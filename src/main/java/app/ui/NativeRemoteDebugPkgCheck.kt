/*
 * Ensures that every named package of a mini-game config is available, stopping at the first one
 * that fails.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.minis.common.SchemaParserData
import com.ss.android.ugc.aweme.minis.model.MinisPkgConfig

suspend fun NativeRemoteDebugPkgCheck(
    context: Context,
    data: SchemaParserData,
    entity: MinisPkgConfig,
    path: String,
    isCache: Boolean
): Boolean {
    entity.packages?.forEach { (name, p) ->
        if (!name.isNullOrEmpty()) {
            if (!NativeGameDownloader.ensurePackage(
                    context, path, entity, p, data, isCache
                )
            ) {
                // Returning here skips all later packages; a null or empty packages map yields
                // true.
                return false
            }
        }
    }
    return true
}
