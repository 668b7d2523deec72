/*
 * Runs a file copy inside a suspend block on the caller's thread, then resumes with true.
 */
package app.ui

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class CopyVideoContinuation(private val sourcePath: String, private val destPath: String) {

    suspend operator fun invoke(): Boolean {
        TraceLogger.begin("TemplateMediaServiceImpl@c2fb.copyVideo\$2")

        return suspendCoroutine<Boolean> { cont ->
            FileUtils3.copyFile(sourcePath, destPath)
            // Reached only when copyFile returns normally, so the result is never false.
            cont.resume(true)
        }.also {
            TraceLogger.end("TemplateMediaServiceImpl@c2fb.copyVideo\$2")
        }
    }
}
