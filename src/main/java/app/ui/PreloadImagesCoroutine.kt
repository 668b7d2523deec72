/*
 * Preloads images for a list of resource items and reports whether every preload succeeded. Items
 * with a null or blank url are dropped, and the repository is prepared once before anything
 * starts. Each remaining url and scene pair is then preloaded in its own async child of the given
 * scope, and all of them share one permits object built from limit.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.image.resource.EcResourceItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class PreloadImagesCoroutine(
    private val items: List<EcResourceItem>,
    private val repository: ImageInfo,
    private val limit: Int
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope): Boolean {
        TraceLogger.begin("ImagePreloaderImpl@3d3d.preloadImages\$2")
        val pairs = ArrayList<Pair<String, String?>>()
        for (item in items) {
            val url = item.url
            if (url == null || url.isBlank()) continue
            pairs.add(Pair(url, item.ecBizScene))
        }
        repository.repository.prepare()
        val permits = SemaphoreConstants.createSegment(limit)
        val acc = ArrayList<Deferred<Boolean>>(pairs.size)
        for (pair in pairs) {
            val url = pair.first
            val ecBizScene = pair.second
            val async = coroutineScope.async {
                PreloadImageCoroutine(permits, repository, url, ecBizScene)()
            }
            acc.add(async)
        }
        // awaitAll suspends until every preload has finished, and rethrows the first failure if
        // one throws.
        val results = acc.awaitAll()
        var all = true
        // With no urls the check is skipped and the result stays true; for example, results true,
        // false, true stop at the second entry and give false.
        if (results !is Collection || !results.isEmpty()) {
            val iterator = results.iterator()
            while (iterator.hasNext()) {
                if (iterator.next() == false) {
                    all = false
                    break
                }
            }
        }
        TraceLogger.end("ImagePreloaderImpl@3d3d.preloadImages\$2")
        return all
    }
}
