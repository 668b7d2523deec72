package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.IMainService

/**
 * Resolves the [IMainService] implementation through the pluggable SPI.
 */
class PluggableMainServiceProvider : () -> IMainService {
    /**
     * requireNotNull throws IllegalArgumentException when the SPI yields nothing, so callers never
     * receive null.
     */
    override fun invoke(): IMainService = requireNotNull(pluggableSpi(IMainService::class.java))
}
