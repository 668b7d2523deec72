/*
 * Restores a session from an NLEModel that may be null, by fetching its effects through the
 * session's NLE flow. A SmartMovieRestoreCallback wraps this producer scope, and the flow waits in
 * awaitClose until the channel closes.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEModel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun SmartMovieSession.restore(nleModel: NLEModel?): Flow<Unit> = callbackFlow {
    TraceLogger.begin("SmartMovieExt@c965.restore\$1")
    AutoCutLogger.d(LogCategory.DEFAULT, "SmartMovieExt", "restore")
    // The session's useSdkEffectRender setting decides the render mode; the two boolean arguments
    // are passed as false.
    this@restore.smartMovieNleFlow.fetchModelEffects(
        nleModel,
        config.baseConfig.useSdkEffectRender,
        false,
        false,
        SmartMovieRestoreCallback(this),
    )
    // Suspends until SmartMovieRestoreCallback or the collector closes the channel.
    awaitClose()
    TraceLogger.end("SmartMovieExt@c965.restore\$1")
}
