/*
 * Runs a cache-cleaning job for one file on the IO dispatcher, inside trace markers.
 */
package app.ui

import java.io.File
import kotlinx.coroutines.withContext

class CacheFileCleanTask(
    private val file: File,
    private val name: String,
    private val cacheSuffix: String,
    private val force: Boolean
) {

    suspend fun run() {
        TraceLogger.begin("FileCleanKt@2866.cleanCacheFileIfNeed\$1")
        // run() suspends until the clean job finishes, so the end marker comes after the work is
        // done.
        withContext(CoroutineDispatchers.IO) {
            CacheCleanJob(file, name, cacheSuffix, force).invoke()
        }
        TraceLogger.end("FileCleanKt@2866.cleanCacheFileIfNeed\$1")
    }
}
