/*
 * Function0 that asks the pluggable IFeedDebugService, if one is available as that type, to
 * measure feed debug, and returns null.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.service.IFeedDebugService
import kotlin.jvm.functions.Function0

public class FeedDebugClearTask : Function0<Any?> {
    override fun invoke(): Any? {
        (pluggableSpi(IFeedDebugService::class.java) as? IFeedDebugService)?.measureFeedDebug()
        return null
    }
}
