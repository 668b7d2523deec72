/*
 * Works as a no-argument function that looks up the outreach operation service through the
 * pluggable SPI loader.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.outreach.dispersion.spi.OutreachOperationService

/** 对外触达 SPI 服务获取。 */
class OutreachServiceFactory : () -> Any? {
    override fun invoke(): Any? {
        return pluggableSpi(OutreachOperationService::class.java)
    }
}
