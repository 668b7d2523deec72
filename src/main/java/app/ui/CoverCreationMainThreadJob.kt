/*
 * Switches to Dispatchers.Main to run a CoverCreationMainThreadContinuation built from block and
 * returns its result, with TraceSection calls around the switch.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun coverCreationExecuteOnMainThread(block: () -> Any?): Any? {
    TraceSection.begin("CoverCreationExtractor@767a.executeOnMainThread\$1")
    // The caller stays suspended until the main-thread work finishes, then resumes in its own
    // context.
    val result: Any? = withContext(Dispatchers.Main, CoverCreationMainThreadContinuation(block))
    TraceSection.end("CoverCreationExtractor@767a.executeOnMainThread\$1")
    return result
}
