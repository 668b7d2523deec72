/*
 * Zips a command output folder and hands a send intent for the zip to ShareIntentLambda on the IO
 * dispatcher. Each missing piece ends the run quietly: no folder contents, no parent folder, or no
 * zip path. In every case the trace end marker still runs.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import java.util.Collections

class CmdZipShareLambda(
    private val file: File,
    private val component: EffectDebuggerComponent
) {
    suspend fun run() {
        TraceLogger.begin("EffectDebuggerComponent@97b3.handleCmdButtonClick\$2\$1")
        kotlin.run body@{
            val files = file.listFiles()
            // listFiles returns null when the path is not a readable directory, so both null and
            // empty mean there is nothing to share.
            if (files == null || files.isEmpty()) return@body
            val cmdFolder = file.parentFile ?: return@body
            // ZipUtils gets the parent folder path, the name CMD.zip and the command folder as its
            // only input.
            val curZipPath = ZipUtils.zip(cmdFolder.absolutePath, "CMD.zip", Collections.singletonList(file.absolutePath))
            if (curZipPath.isNullOrEmpty()) return@body
            val zipFile = LocalFile(curZipPath)
            val context: Context = component.lifecycleOwner.requireSceneContext()
            val uriForFile: Uri = FileProvider.getUriForFile(context, StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append(context.packageName).append(".fileprovider")), zipFile)
            val sendIntent = Intent("android.intent.action.SEND")
            sendIntent.type = "application/zip"
            sendIntent.putExtra("android.intent.extra.STREAM", uriForFile)
            sendIntent.addFlags(1)
            CoroutineBuilders.withContext(IoDispatcher.dispatcher) {
                ShareIntentLambda(context, sendIntent).run()
            }
        }
        TraceLogger.end("EffectDebuggerComponent@97b3.handleCmdButtonClick\$2\$1")
    }
}
