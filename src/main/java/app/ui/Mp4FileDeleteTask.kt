/*
 * Runs DeleteMp4FilesContinuation for the given file on the IO dispatcher, and suspends until it
 * completes.
 */
package app.ui

import java.io.File
import kotlinx.coroutines.withContext

class Mp4FileDeleteTask(private val file: File) {

    suspend fun run() {
        TraceLogger.begin("EditorProResManager@8687.deleteMp4FilesInBackground\$1")
        withContext(CoroutineDispatchers.IO) { DeleteMp4FilesContinuation(file).invoke() }
        TraceLogger.end("EditorProResManager@8687.deleteMp4FilesInBackground\$1")
    }
}
