/*
 * Follows the same flow as the first bulletin fetch, with three differences: the Forest instance
 * is read from BulletinImageGeckoManagerV2.scope, the caller chooses the dispatcher, and the
 * callback is a suspending function handed to BulletinResourceV2FetchTask.
 */
package app.ui

import com.bytedance.forest.Forest
import com.bytedance.forest.model.RequestParams
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.AwS563S0100000_1
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

// Fetches a bulletin image through Forest and hands the response to the callback on the given dispatcher.
class BulletinImageV2FetchCoroutine(
    val `$dispatcher`: CoroutineDispatcher,
    val `$bulletinName`: String,
    val `$scene`: String,
    val `$cacheKey`: String,
    val `$callback`: suspend (Boolean, FetchContext) -> Unit,
) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        TraceSection.begin(
            "BulletinImageGeckoManagerV2@3246.fetchResource\$1"
        )
        // Suspends until the callback object built around cont resumes it; a non-null result that
        // is not a FetchContext would fail the cast.
        val fetchedContext = suspendCoroutine<Any?> { cont ->
            val forest = BulletinImageGeckoManagerV2.scope.value as Forest
            val params = RequestParams()
            params.channel = `$scene`
            params.bundle = `$cacheKey`
            params.waitGeckoUpdate = true
            params.enableRequestReuse = true
            params.enableMemoryCache = true
            forest.fetchResourceAsync(`$bulletinName`, params, AwS563S0100000_1(cont, 190))
        } as FetchContext?
        withContext(`$dispatcher`) {
            BulletinResourceV2FetchTask(fetchedContext, `$callback`).invoke(this)
        }
        TraceSection.end(
            "BulletinImageGeckoManagerV2@3246.fetchResource\$1"
        )
        return Unit
    }
}
