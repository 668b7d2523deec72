/*
 * Callback that only logs success or failure under the adapter's tag, reads none of the values
 * passed in and ignores progress.
 */
package app.ui

import kotlin.jvm.internal.AFwS306S0000000_26

class LogDetectListener : DetectCallback2 {
    override fun onDetectSuccess(
            d: Long,
            l: Long,
            broadcastCdnSpeedModel: AFwS306S0000000_26
    ) {
        TraceLogger.log("GameStreamQualityCenterAdapterImpl", "initQualityCenter onDetectSuccess")
    }

    override fun onDetectFailure(errorCode: Int, errorMsg: String) {
        TraceLogger.log("GameStreamQualityCenterAdapterImpl", "initQualityCenter onDetectFailure")
    }

    override fun onProgress(params: Long) {}
}
