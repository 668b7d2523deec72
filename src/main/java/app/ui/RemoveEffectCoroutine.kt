/*
 * Logs and then removes the named effect by resource id through the repository, inside a trace
 * section.
 */
package app.ui

private suspend fun EffectRepository.removeEffectIfApplied(name: String, resId: String) {
    TraceBridge.begin("MultiMatchUtilsKt@ede2.removeEffectIfApplied$1")
    ALogger.i("MultiMatchUtils", "victoryLapEffect, Removing effect, name: $name, resId: $resId")
    removeEffect(name, resId)
    TraceBridge.end("MultiMatchUtilsKt@ede2.removeEffectIfApplied$1")
}
