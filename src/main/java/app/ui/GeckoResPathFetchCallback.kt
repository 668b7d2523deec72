/*
 * Handles the outcome of a resource fetch. When the fetch succeeded and its file exists, it stores
 * a cache entry for the channel and passes the file path to the wrapped callback as a success.
 */
package app.ui

import kotlin.text.a0

class GeckoResPathFetchCallback(
        private val relativePath: String,
        private val channelId: String,
        private val callback: suspend (Boolean, String) -> Unit
) : suspend (Boolean, FetchContext) -> Unit {

    override suspend fun invoke(ok: Boolean, ctx: FetchContext) {
        TraceSection.begin("BulletinImageGeckoManagerV2@3246.getGeckoResPathWithFetch$3")
            val path = ctx.filePath()
            // A path counts only when the fetch succeeded and the file exists on disk.
            val res =
                    if (path != null && ok && path.isExistingFile()) {
                        path
                    } else {
                        null
                    }

            if (res != null) {
                // An empty relativePath, or any exception thrown while computing the value, stores
                // an empty string.
                val s3 =
                        try {
                            if (relativePath.length > 0) a0.LJJLL(res, relativePath)
                            else ""
                        } catch (e: Exception) {
                            ""
                        }
                // An existing non-empty entry for this channel is never overwritten.
                if (BulletinImageGeckoManager.pathCache.get(channelId).isNullOrEmpty()) {
                    BulletinImageGeckoManager.pathCache.put(channelId, s3)
                }
                callback.invoke(true, res)
            } else if (ok) {
                callback.invoke(false, "File path is null or empty")
            }
        TraceSection.end("BulletinImageGeckoManagerV2@3246.getGeckoResPathWithFetch$3")
    }
}
