/*
 * Asks the target-IDC fetcher for the IDC that the current login should use. It passes the region
 * and current IDC from the login state, and returns the result, which may be null.
 */
package app.ui

import com.bytedance.tts.pigeon.paas.components.base.PigeonIDCChangeComponent

internal suspend fun idcDataSuspendLambda(component: PigeonIDCChangeComponent): IDCData? {
    TraceLogger.begin("PigeonIDCChangeComponent@bd58.startPoling\$1\$idCData\$1")
    // The cast assumes the login state holds an AuthConfig2; any other value throws.
    val loginData =
        (component.loginStateLazy.value.loginStateData.value as AuthConfig2)
    val idcData = component.pigeon.pigeonDepend.targetIdcFetcher.getTargetIdc(
        region = loginData.region,
        idcEnv = loginData.currentIdc
    )
    TraceLogger.end("PigeonIDCChangeComponent@bd58.startPoling\$1\$idCData\$1")
    return idcData
}
