/*
 * Feature flag that is on only when the strategy center service is present and its us/eu ab check
 * returns true. The service is looked up again on every read.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.journey.IStrategyCenterService

/**
 * NUJ 改版特性（us/eu ab）
 * 是否开启由 IStrategyCenterService 决定
 */
object NujRevampUsEuAbFeature : NujFeature() {
    override val name = "nuj_revamp_us_eu_ab"
    
    override val isEnabled: Boolean
        get() {
            val service = pluggableSpi(IStrategyCenterService::class.java)
            return service?.isUsEuAb() == true
        }
}
