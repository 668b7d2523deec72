/*
 * Looks up the pluggable showcase service and, if one is returned, asks it to prefetch creator
 * info for the fragment's user. The request sets current_page to profile and the last flag to
 * false. The coroutine returns the service's result, or null when there is no service.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.showcase.profile.TabStoreFragment
import com.ss.android.ugc.aweme.ecommerce.showcase.service.IECommerceShowcaseService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

public class DisablePrefetchActionCreatorInfoCoroutine(public final val fragment: TabStoreFragment) : suspend () -> Any? {
    public override suspend fun invoke(): Any? {
        val traceName: String = "TabStoreFragment@633c.disablePrefetchAction\$creatorInfo\$1"
        TraceLogger.begin(traceName)
        // A null service skips the prefetch instead of failing, and null becomes the coroutine's
        // result.
        val service: IECommerceShowcaseService? = pluggableSpi(IECommerceShowcaseService::class.java)
        val result: Any?
        if (service != null) {
            // Unlike the enable variant, this passes false and does not refresh the boxed creator
            // info first.
            result = service.prefetchCreatorInfo(
                this.fragment.user.id,
                mapOf("current_page" to "profile"),
                false
            )
        } else {
            result = null
        }
        TraceLogger.end("TabStoreFragment@633c.disablePrefetchAction\$creatorInfo\$1")
        return result
    }
}
