package app.ui

import X.CoroutineDispatchers
import X.FilePathUtils
import X.MethodTracer
import X.PathRoot
import kotlinx.coroutines.withContext

/**
 * Checks whether the draft path exists.
 *
 * Inputs: path and existence callback.
 * Outputs: callback delivered on the main dispatcher.
 * Invariants: an unresolvable path is treated as missing.
 */
private suspend fun checkDraftPathExistence(path: String, callback: (Boolean) -> Unit) {
    MethodTracer.begin("EffectDraftDetailModel@a1ea.checkDraftPathExisted\$1")
    // A null result from resolveWithinRoot counts as missing, so the callback always receives a
    // definite Boolean.
    val exists = FilePathUtils.resolveWithinRoot(PathRoot(""), path)?.exists() ?: false
    // Only the callback is delivered on main.
    withContext(CoroutineDispatchers.main) {
        callback(exists)
    }
    MethodTracer.end("EffectDraftDetailModel@a1ea.checkDraftPathExisted\$1")
}
