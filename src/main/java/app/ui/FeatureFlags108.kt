/*
 * Reports the host API's effective connection type, or 0 when no ISparkHostApi implementation is
 * available.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.spark.ISparkHostApi

class NetworkTypeProvider3 : ConnectionTypeProvider {
    override fun getConnectionType(): Int {
        pluggableSpi(ISparkHostApi::class.java)?.let {
            return it.getEffectiveConnectionType()
        }
        return 0
    }
}
