/*
 * Runs a button's debug action on the IO dispatcher, then, if a zip path is available, shares that
 * zip through a system chooser using a FileProvider content URI. The begin and end trace markers
 * bracket the whole run, and each early exit leaves only the labeled block, so the end marker is
 * still logged.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import com.bytedance.router.monitor.RouterPageMonitor
import java.io.File

class ButtonShareLambda(
    private val button: EffectDebugButton,
    private val file: File,
    private val component: EffectDebuggerComponent
) {
    suspend fun run() {
        TraceLogger.begin("EffectDebuggerComponent@97b3.handleButtonClick\$1")
        kotlin.run body@{
            // withContext suspends until the action has finished, so the share step below starts
            // only after it.
            CoroutineBuilders.withContext(CoroutineDispatchers.io) {
                ButtonActionLambda(button, file, component).run()
            }
            // No zip path is produced on this path, so the share below is skipped
            val zipPath: String? = null
            if (zipPath.isNullOrEmpty()) return@body
            val zipFile = LocalFile(zipPath)
            val context: Context = component.lifecycleOwner.requireSceneContext()
            // The authority is the package name plus ".fileprovider" and has to match a provider
            // the app declares, or getUriForFile throws.
            val uriForFile: Uri = FileProvider.getUriForFile(context, StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append(context.packageName).append(".fileprovider")), zipFile)
            val intent = Intent("android.intent.action.SEND")
            intent.type = "application/zip"
            intent.putExtra("android.intent.extra.STREAM", uriForFile)
            intent.addFlags(1)
            val chooser = Intent.createChooser(intent, "Share Zip File")
            // The router monitor and the launch hook are both told about the chooser before
            // ActivityLauncher starts it.
            RouterPageMonitor.dispatcher.dispatchActivityOpReached(context, chooser, "Context_startActivity_1")
            ActivityLaunchHook.beforeLaunch(chooser, context)
            ActivityLauncher.startActivity(context, chooser,
                CallerToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmgbI3ayjtq+wwhmcbMncIYD/z91Lyo2/SmAnH9TZCEfHeahhf5imDltCoTyYC/EsxvyxloRg==", null))
        }
        TraceLogger.end("EffectDebuggerComponent@97b3.handleButtonClick\$1")
    }
}
