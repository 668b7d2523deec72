/*
 * Provider that, on each call, fetches the AI live service from the pluggable external service.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.external.IAILiveService
import kotlin.jvm.functions.Function0

class AiLiveServiceProvider : LambdaBase(0), Function0<IAILiveService> {
    public final override fun invoke(): IAILiveService {
        val aILiveService = (pluggableSpi(IExternalService::class.java) as IExternalService?)?.getAILiveService()
        if (aILiveService != null) {
            return aILiveService
        }
        // A missing external service or a missing AI live service both end here, so callers never
        // get null.
        throw IllegalArgumentException("Required value was null.".toString())
    }
}
