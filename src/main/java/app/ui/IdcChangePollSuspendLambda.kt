/*
 * Polls the target IDC until the coroutine is cancelled. It waits one interval before the first
 * fetch. When the fetched target is non-empty and differs from the current IDC, it posts an event
 * and resets login state. The interval is read each cycle, e.g. 30 seconds gives a 30000 ms delay.
 */
package app.ui

import com.bytedance.tts.pigeon.GECPigeon
import com.bytedance.tts.pigeon.paas.components.base.PigeonIDCChangeComponent
import kotlinx.coroutines.delay

internal suspend fun idcChangePollSuspendLambda(component: PigeonIDCChangeComponent) {
    TraceLogger.begin("PigeonIDCChangeComponent@bd58.startPoling\$1")
    delay(component.serverTimeHolder.pollIntervalSeconds * 1000L)
    var idCData = component.calculateServerTime { idcDataSuspendLambda(component) }
    while (true) {
        // A null result skips the comparison for this cycle, and polling continues.
        if (idCData != null) {
            val targetIdc: String = idCData.targetIdc
            val loginState: AuthConfig2 =
                (component.loginStateLazy.value.loginStateData.value as AuthConfig2)
            // An empty target means no switch, even if it differs from the current IDC.
            if (targetIdc.isNotEmpty() && targetIdc != loginState.currentIdc) {
                GECPigeon.depend().eventCenter.post("rd_switch_flow") {
                    "targetIdc=$targetIdc, currentIdc=${loginState.currentIdc}"
                }
                component.loginStateLazy.value.resetLoginState()
            }
        }
        delay(component.serverTimeHolder.pollIntervalSeconds * 1000L)
        idCData = component.calculateServerTime { idcDataSuspendLambda(component) }
    }
}
