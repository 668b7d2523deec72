/*
 * Supplies the landing page dependency proxy on demand. It prepares the pluggable service first
 * when one is found, and returns null when none is registered.
 */
package app.ui

import com.ss.android.ugc.aweme.ad.service.IAdLandPageDependOutService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

class AdLandPageServiceGetter : Function0<Any?> {
    override fun invoke(): Any? {
        val service = pluggableSpi(IAdLandPageDependOutService::class.java)
        return if (service != null) {
            service.prepare()
            AdLandPageDependProxy.instance
        } else {
            null
        }
    }
}
