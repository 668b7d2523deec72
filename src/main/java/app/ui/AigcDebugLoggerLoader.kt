/*
 * Looks up the pluggable debug tool logger and returns null when its class can't be found; other
 * exceptions still propagate.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.utils.IAIGCDebugToolLogger
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

object AigcDebugLoggerLoader {
    fun loadDebugToolLogger(): IAIGCDebugToolLogger? {
        return try {
            pluggableSpi(IAIGCDebugToolLogger::class.java)
        } catch (e: ClassNotFoundException) {
            // 找不到实现类时返回 null
            null
        }
    }
}
