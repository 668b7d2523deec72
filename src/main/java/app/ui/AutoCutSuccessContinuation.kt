/*
 * Waits for the given delay, then passes the model and parameters to the session's success
 * handler.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.LogLevel
import com.bytedance.ies.nle.editor_jni.NLEModel

internal suspend fun autoCutSuccessContinuation(
    delayMillis: Long,
    component: AudioEditSession,
    model: NLEModel?,
    requestParams: RequestNLEModelParams,
    extraParams: Map<String, String>?,
) {
    DelayHelper2.delay(delayMillis)
    // If currentJob was cleared during the delay, the request counts as cancelled and
    // handleSuccess is skipped.
    if (component.currentJob == null) {
        AutoCutLauncher.log(LogLevel.LEVEL_INFO, "AutoCutComponent onSuccessWhenRequestNLE: cancelled during delay")
        return
    }
    component.handleSuccess(model, requestParams, extraParams)
}
