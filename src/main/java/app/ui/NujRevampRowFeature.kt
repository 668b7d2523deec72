/*
 * Feature flag that is on only when the strategy center service is present and its row revamp
 * check returns true. The service is looked up again on every read.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.journey.IStrategyCenterService

/**
 * NUJ 改版特性（row）
 * 是否开启由 IStrategyCenterService 决定
 */
object NujRevampRowFeature : NujFeature() {
    override val name = "nuj_revamp_row"
    
    override val isEnabled: Boolean
        get() {
            val service = pluggableSpi(IStrategyCenterService::class.java)
            return service?.isRowRevamp() == true
        }
}
