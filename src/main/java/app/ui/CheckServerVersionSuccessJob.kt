/*
 * Turns a version-check result into at most one callback for this listener's access_key and
 * channel, between trace markers.
 */
package app.ui

import android.util.Pair

import com.bytedance.geckox.model.UpdatePackage

suspend fun BridgeGeckoUpdateListener.onCheckServerVersionSuccess(
    map: Map<String, List<UpdatePackage>>?,
    map2: Map<String, List<Pair<String, Long>>>?,
) {
    TraceLogger.begin("BridgeGeckoUpdateListener@3dbe.onCheckServerVersionSuccess$2")
    // Here only nullness counts: even an empty map reports an update.
    if (skipCheck) {
        if (map == null) {
            callback.onNoUpdate()
        } else {
            callback.onUpdate()
        }
    } else if (map?.get(access_key)?.any { it.channel == channel } == true) {
        callback.onUpdate()
    } else if (map2?.get(access_key)?.any { it.first == channel } != true) {
        callback.onFallback()
    }
    TraceLogger.end("BridgeGeckoUpdateListener@3dbe.onCheckServerVersionSuccess$2")
}
