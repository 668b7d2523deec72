/*
 * Refreshes a pending creator info result held in a shared box, then requests a creator info
 * prefetch for the fragment's user with the flag set to true. The box is read and written in one
 * statement: its previous pending result goes into fetchCreatorInfo, and the return value replaces
 * it. Anyone holding the same box sees the new value. The service's prefetch result, or null, is
 * the coroutine's result.
 */
package app.ui

import com.google.gson.n
import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import com.ss.android.ugc.aweme.ecommerce.showcase.profile.TabStoreFragment
import com.ss.android.ugc.aweme.ecommerce.showcase.service.IECommerceShowcaseService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

/**
 * Refreshes the creator info held in [creatorInfoRef], then asks the showcase service for the creator info.
 */
public class EnablePrefetchActionCreatorInfoCoroutine(
    public final val creatorInfoRef: ValueBox<PendingResult<Response<n>>>,
    public final val fragment: TabStoreFragment,
    public final val sourceId: String,
    public final val sourceType: String
) : suspend () -> Any? {
    public override suspend fun invoke(): Any? {
        val traceName: String = "TabStoreFragment@633c.enablePrefetchAction\$creatorInfo\$1"
        TraceLogger.begin(traceName)
        // This runs before the service lookup, so the box is updated even when no service is found
        // and the coroutine returns null.
        creatorInfoRef.element =
            this.fragment.fetchCreatorInfo(
                this.sourceId,
                this.sourceType,
                creatorInfoRef.element,
                true
            )
        var service: IECommerceShowcaseService? =
            pluggableSpi(IECommerceShowcaseService::class.java)
        var result: Any? = null
        if (service != null) {
            // Same request as the disable variant, except the last argument is true.
            result = service.prefetchCreatorInfo(
                this.fragment.user.id,
                mapOf("current_page" to "profile"),
                true
            )
        }
        TraceLogger.end("TabStoreFragment@633c.enablePrefetchAction\$creatorInfo\$1")
        return result
    }
}
