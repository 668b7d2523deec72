/*
 * Resolves the home tab service through pluggableSpi on each invoke; the result may be null.
 */
package app.ui

import com.ss.android.ugc.aweme.IHomeTabService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

class HomeTabServiceFallbackProvider : () -> IHomeTabService? {
    override fun invoke(): IHomeTabService? {
        return pluggableSpi(IHomeTabService::class.java)
    }
}
