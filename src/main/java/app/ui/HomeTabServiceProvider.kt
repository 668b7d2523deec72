/*
 * Looks up IHomeTabService through pluggableSpi on every invoke; callers must handle null.
 */
package app.ui

import com.ss.android.ugc.aweme.IHomeTabService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

class HomeTabServiceProvider : () -> IHomeTabService? {
    override fun invoke(): IHomeTabService? {
        return pluggableSpi(IHomeTabService::class.java)
    }
}
