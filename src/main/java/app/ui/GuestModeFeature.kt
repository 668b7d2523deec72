package app.ui

import com.ss.android.ugc.aweme.IGuestModeService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

/**
 * 访客模式特性
 * 检查应用程序是否处于访客模式
 */
object GuestModeFeature : NujFeature() {
    /**
     * A missing guest mode service counts as not being in guest mode.
     */
    override val name = "guest_mode"
    
    override val isEnabled: Boolean
        get() {
            val service = pluggableSpi(IGuestModeService::class.java)
            return service?.isGuestMode() == true
        }
}
