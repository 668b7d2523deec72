package Y

import X.BackupReporter
import X.Consumer2
import X.EventParams3
import X.NetworkChangeObserver
import X.ValueBox
import X._03s5
import X.TraceLogger
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.network.spi.INetworkStateService
import com.ss.android.ugc.aweme.setting.serverpush.compose.unlogin.PushSettingsUnLoginVM
import kotlin.jvm.internal.AFwS262S0000000_27

/**
 * Consumer callbacks for interest re-upload and push switch requests; [tag] selects which callback runs.
 */
internal class PushSettingsCallbacks(
    private val captured1: Any?,
    private val settingKey: String,
    private val enabled: Boolean,
    private val tag: Int,
) : Consumer2<Any?> {
    override fun accept(t: Any?) {
        when (tag) {
            0 -> {
                TraceLogger.begin("ISCompensateHelper@12dd.tryReUpload\$2")
                val disposableRef = captured1 as ValueBox
                val disposable = disposableRef.element as _03s5?
                disposable?.dispose()
                if (enabled) {
                    val service = ServiceManager.get().getService(INetworkStateService::class.java)
                    val observer = NetworkChangeObserver()
                    service.observerNetworkChange(observer)
                }
                val reporter = BackupReporter
                val params = EventParams3()
                params.putInt(0, "request_status")
                params.putSanitized("source_method", settingKey)
                params.putObject(t, "error_code")
                reporter.report(params, "interest_post_backup")
                TraceLogger.end("ISCompensateHelper@12dd.tryReUpload\$2")
            }
            1 -> {
                TraceLogger.begin("PushSettingsUnLoginVM@2a0b.requestUpdateSwitch\$2")
                val response = t as BaseResponse<*>
                if (response.status_code != 0) {
                    val vm = captured1 as PushSettingsUnLoginVM
                    vm.updateSwitchState(settingKey, !enabled)
                    vm.updateSwitchValue(settingKey, !enabled)
                }
                TraceLogger.end("PushSettingsUnLoginVM@2a0b.requestUpdateSwitch\$2")
            }
            2 -> {
                TraceLogger.begin("PushSettingsUnLoginVM@2a0b.requestUpdateSwitch\$3")
                val vm = captured1 as PushSettingsUnLoginVM
                vm.updateSwitchState(settingKey, !enabled)
                vm.updateSwitchValue(settingKey, !enabled)
                val vm2 = captured1 as PushSettingsUnLoginVM
                vm2.setState(AFwS262S0000000_27.`get$arr$`(374))
                TraceLogger.end("PushSettingsUnLoginVM@2a0b.requestUpdateSwitch\$3")
            }
        }
    }
}
