/*
 * Waits two seconds, then runs closeSceneWork on the main thread, traced between matching
 * TraceSection calls.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun SkipAIGCLoadComponent.closeScene() { TraceSection.begin("SkipAIGCLoadComponent@d3a7.closeScene\$2")
    delay(2000)
    withContext(Dispatchers.Main) {
        closeSceneWork()
    }
    TraceSection.end("SkipAIGCLoadComponent@d3a7.closeScene\$2")
}
