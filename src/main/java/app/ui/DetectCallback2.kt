/*
 * Receives the outcome of one speed detection: a success carrying two values and a model, a
 * failure with code and message, or progress.
 */
package app.ui

import kotlin.jvm.internal.AFwS306S0000000_26

interface DetectCallback2 {
    fun onDetectSuccess(
            d: Long,
            l: Long,
            broadcastCdnSpeedModel: AFwS306S0000000_26
    )

    fun onDetectFailure(errorCode: Int, errorMsg: String)
    fun onProgress(params: Long)
}
