/*
 * Feature flag that is on only when the strategy center service is present and its kr revamp check
 * returns true. The service is looked up again on every read.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.journey.IStrategyCenterService

/**
 * NUJ 改版特性（kr）
 * 是否开启由 IStrategyCenterService 决定
 */
object NujRevampKrFeature : NujFeature() {
    override val name = "nuj_revamp_kr"
    
    override val isEnabled: Boolean
        get() {
            val service = pluggableSpi(IStrategyCenterService::class.java)
            return service?.isKrRevamp() == true
        }
}
