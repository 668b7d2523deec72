/*
 * Finds the OpenGL ES version an effect's shader files need by running ShaderGlVersionCollector on
 * the IO dispatcher.
 */
package app.ui

import java.io.File
import kotlinx.coroutines.withContext

class EffectParseGlVersionTask(private val file: File) {

    suspend fun run(): Any? {
        TraceLogger.begin("EffectParserKt@53dc.parseEffect\$2\$deferredOpenGlEsVersion\$1")
        val value = withContext(CoroutineDispatchers.IO) {
            // The withContext scope is passed in so each per-shader async job is its child and
            // finishes before withContext returns.
            ShaderGlVersionCollector(file, CoroutineDispatchers.IO).run(this)
        }
        TraceLogger.end("EffectParserKt@53dc.parseEffect\$2\$deferredOpenGlEsVersion\$1")
        return value
    }
}
