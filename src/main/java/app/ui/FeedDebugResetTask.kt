/*
 * Calls measureFeedDebug on the IFeedDebugService if one is present and always returns null;
 * FcpComponentHost builds lazyState from it.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.service.IFeedDebugService
import kotlin.jvm.functions.Function0

public class FeedDebugResetTask : Function0<Any?> {
    override fun invoke(): Any? {
        (pluggableSpi(IFeedDebugService::class.java) as? IFeedDebugService)?.measureFeedDebug()
        return null
    }
}
