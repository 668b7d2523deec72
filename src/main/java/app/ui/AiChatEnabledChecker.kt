/*
 * Reports AI chat as enabled only when three things hold: the local lazy switch is on, a pluggable
 * feature service is found, and that service returns a non-null config that says it is enabled.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tools.IAiChatFeatureService

object AiChatEnabledChecker {
    val aiChatEnabled by lazy {
        true
    }

    fun isAiChatEnabled(): Boolean {
        if (aiChatEnabled) {
            // A missing service or a null config counts as disabled, not as an error.
            val service = pluggableSpi(IAiChatFeatureService::class.java)
            if (service != null) {
                val config = service.getConfig()
                if (config != null && config.isEnabled()) {
                    return true
                }
            }
            return false
        }
        return false
    }
}
