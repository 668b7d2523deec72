/*
 * Supplies the ILiveIconOutService implementation found through pluggableSpi, as a no-argument
 * function.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveIconOutService

class LiveIconOutServiceProvider2 : Function0<ILiveIconOutService?> {
    override fun invoke(): ILiveIconOutService? {
        return pluggableSpi(ILiveIconOutService::class.java)
    }
}
