package app.ui

import com.ss.android.ugc.aweme.IAccountLoginMethodsService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import kotlin.jvm.internal.AFwS178S0000000_4

object LoginMethodGateHolder {

    @JvmField
    val setting = LazyFactory2.create(AFwS178S0000000_4.`get$arr$`(6722))

    @JvmStatic
    fun isEnabled(): Boolean {
        if (setting.value as Int != 1) {
            return false
        }
        // While the other gate is on, the login methods service must also allow it
        if (FeatureGateUpsilon.isEnabled()) {
            val service = pluggableSpi(IAccountLoginMethodsService::class.java)
            return service != null && service.isEnabled()
        }
        return true
    }
}
