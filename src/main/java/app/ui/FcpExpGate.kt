/*
 * Gate for realtime FCP. It is on when the loaded config's npSwitch is true, or when the
 * compliance child mode flag's value is exactly false; a null config or null flag value does not
 * turn it on.
 */
package app.ui

import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.feed.platform.ab.RealtimeFcpClientExpConfig

object FcpExpGate {
    val lazyConfig = LazyFactory.create(RealtimeFcpConfigLoader())
    val config = RealtimeFcpClientExpConfig(
        false
    )
    fun isRealtimeFcpEnabled(): Boolean {
        val result = (lazyConfig.value as RealtimeFcpClientExpConfig?)?.npSwitch == true ||
            ComplianceServiceProvider.getComplianceBusinessService().childModeFlag().getValue() == false
        return result
    }
}
