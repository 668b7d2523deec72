package app.ui

import com.ss.android.ugc.aweme.ecommerce.ug.pitaya.service.IEcUgPitayaService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import kotlin.jvm.internal.AFwS178S0000000_4

internal object ExperimentSetting4359 {
    val value by lazyValue(AFwS178S0000000_4.`get$arr$`(4359))
    fun isPitayaEnabled() = ServiceManager.get().getService(IEcUgPitayaService::class.java).isEnabled() && value
}
