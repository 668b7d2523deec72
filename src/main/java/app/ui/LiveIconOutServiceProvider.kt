/*
 * Resolves the live icon service through pluggableSpi on every invocation; the result may be null.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveIconOutService

class LiveIconOutServiceProvider : () -> ILiveIconOutService? {
    override fun invoke(): ILiveIconOutService? = pluggableSpi(ILiveIconOutService::class.java)
}
