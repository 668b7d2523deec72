/*
 * Supplies the publish service as a no-argument function, looking up the external service on each
 * call and returning null when none is found.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.video.IAVPublishService

class PublishServiceProvider2 : Function0<IAVPublishService?> {
    override fun invoke(): IAVPublishService? {
        val iExternalService = pluggableSpi(IExternalService::class.java)
        if (iExternalService != null) {
            return iExternalService.publishService()
        }
        return null
    }
}
