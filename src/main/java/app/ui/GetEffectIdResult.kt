/*
 * Wraps the service locator's effect-id source in a request and passes it to
 * AwaitHelper.fetchCustomizedEffectId, returning that result between trace markers.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.getEffectIdResult(): CropResult<String> {
    TraceSection.begin("MobileEffectUtilKt@ccb6.getEffectIdResult\$2")
    return ServiceLocator.instance.effectIdSource()
        .let { EffectIdRequests.create(it, null) }
        .let { AwaitHelper.fetchCustomizedEffectId(it) }
        .also { TraceSection.end("MobileEffectUtilKt@ccb6.getEffectIdResult\$2") }
}
