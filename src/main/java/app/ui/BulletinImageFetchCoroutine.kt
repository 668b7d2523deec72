/*
 * Fetches a bulletin image resource away from the caller's thread, then delivers it on the main
 * thread. The Forest instance comes from BulletinImageGeckoManager's lazy holder, the scene
 * becomes the request channel and the cache key becomes the bundle. Whatever the fetch callback
 * resumes with is cast to a nullable FetchContext and passed, with the caller's callback, to
 * BulletinResourceFetchTask.
 */
package app.ui

import com.bytedance.forest.Forest
import com.bytedance.forest.model.RequestParams
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.AwS563S0100000_1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BulletinImageFetchCoroutine(
    val `$bulletinName`: String,
    val `$scene`: String,
    val `$cacheKey`: String,
    val `$callback`: Function2<Boolean, FetchContext, Unit>,
) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        TraceSection.begin("BulletinImageGeckoManager@3c6e.fetchResource\$1")
        val fetchedContext = suspendCoroutine<Any?> { cont ->
            val forest = BulletinImageGeckoManager.forestHolder.value as Forest
            val params = RequestParams()
            params.channel = `$scene`
            params.bundle = `$cacheKey`
            params.waitGeckoUpdate = true
            params.enableRequestReuse = true
            params.enableMemoryCache = true
            forest.fetchResourceAsync(`$bulletinName`, params, AwS563S0100000_1(cont, 189))
        } as FetchContext?
        // Dispatch fetched resource to callback on main thread
        withContext(Dispatchers.Main) {
            BulletinResourceFetchTask(fetchedContext, `$callback`).invoke(this)
        }
        TraceSection.end("BulletinImageGeckoManager@3c6e.fetchResource\$1")
        // This line is reached only after the main-thread task finishes, because withContext waits
        // for its block.
        return Unit
    }
}
