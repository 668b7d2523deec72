package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.common.analytics.userexperience.IDMUserExperienceMonitorService

/**
 * In-process service locator: `pluggableSpi(IDMUserExperienceMonitorService::class.java)`.
 * Returns null if no provider is registered.
 */
class DmUserExperienceMonitorLookup : LambdaBase(0), Function0<Any?> {
    override fun invoke(): Any? {
        val service = pluggableSpi(IDMUserExperienceMonitorService::class.java)
        // Null when no provider is registered; otherwise the chat-list tracer, not the service.
        return service?.getChatListExperienceTracer()
    }
}
