/*
 * Builds the fragment's prefetch template data for one key from a response already received plus
 * the result of LJJJI on the boxed deferred value, inside trace markers.
 */
package app.ui

import X._038c
import com.google.gson.n
import com.zenlafen.tasm.TemplateData
import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import com.ss.android.ugc.aweme.ecommerce.showcase.profile.TabStoreFragment

class PrefetchDeferredContinuation(private val fragment: TabStoreFragment, private val key: String, private val response: Response<n>, private val deferredRef: ValueBox<_038c<Response<n>>>) {
    suspend fun invoke(): TemplateData {
        TraceLogger.begin("TabStoreFragment@633c.enablePrefetchAction\$deferred\$1")
        // The box's element is read only when invoke runs, so the value it holds at that moment is
        // used.
        val result = fragment.buildPrefetchTemplateData(key, response, deferredRef.element.LJJJI())
        TraceLogger.end("TabStoreFragment@633c.enablePrefetchAction\$deferred\$1")
        return result
    }
}
