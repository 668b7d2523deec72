/*
 * Looks up the playground mob service through pluggableSpi and returns null instead of throwing
 * when the lookup fails.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.aiplayground.IAIPlaygroundMobService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

object PlaygroundMobServiceLoader {
    fun getService(): IAIPlaygroundMobService? {
        return runCatching {
            pluggableSpi(IAIPlaygroundMobService::class.java)
        }.getOrNull()
    }
}
