/*
 * Looks up the playground draft service through pluggableSpi.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.aiplayground.IAIPlaygroundDraftService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

object PlaygroundDraftServiceLocator {

    fun getDraftService(): IAIPlaygroundDraftService? {
        return try {
            pluggableSpi(IAIPlaygroundDraftService::class.java)
        } catch (e: Throwable) {
            null
        }
    }
}
