/*
 * Feature flag that is on only when the strategy center service is present and its private account
 * check returns true. The service is looked up again on every read.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.journey.IStrategyCenterService

/**
 * 私密账户特性
 * 是否开启由 IStrategyCenterService 决定
 */
object PrivateAccountFeature : NujFeature() {
    override val name = "private_account"
    
    override val isEnabled: Boolean
        get() {
            val service = pluggableSpi(IStrategyCenterService::class.java)
            return service?.isPrivateAccount() == true
        }
}
