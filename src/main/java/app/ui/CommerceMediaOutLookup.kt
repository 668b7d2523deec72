package app.ui

import com.ss.android.ugc.aweme.commercialize.media.api.service.ICommerceMediaOutService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

/**
 * In-process service locator: `pluggableSpi(ICommerceMediaOutService::class.java)`.
 * Returns null if no provider is registered.
 */
class CommerceMediaOutLookup : LambdaBase(0), Function0<Any?> {
    override fun invoke(): Any? {
        val service = pluggableSpi(ICommerceMediaOutService::class.java)
        // Yields the media delegate rather than the service; null with no provider.
        return service?.getMediaDelegate()
    }
}
