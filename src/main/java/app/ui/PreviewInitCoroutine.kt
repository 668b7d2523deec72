/*
 * Runs PreviewInitLambda inside a nested withContext on _0RIO.LIZJ, then SlotRefreshLambda on
 * _0hmN.LIZ, strictly in that order, both using the same textHost inside paired trace sections.
 */
package app.ui

import X._0RIO
import X._0hmN
import kotlinx.coroutines.withContext

class PreviewInitCoroutine(private val textHost: TextHost) {
    suspend fun run() {
        TraceLogger.begin("PUgcTemplateEditPreviewScene@ba2a.initView\$3")
        withContext(_0RIO.LIZJ) {
            TraceLogger.begin("PUgcTemplateEditPreviewScene@ba2a.initView\$3\$r1\$1")
            withContext(_0RIO.LIZJ, PreviewInitLambda(textHost))
            TraceLogger.end("PUgcTemplateEditPreviewScene@ba2a.initView\$3\$r1\$1")
        }
        withContext(_0hmN.LIZ, SlotRefreshLambda(textHost))
        TraceLogger.end("PUgcTemplateEditPreviewScene@ba2a.initView\$3")
    }
}
