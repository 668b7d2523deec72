/*
 * Dumps the player's effect data into the EffectDumpData folder under the app's external files
 * dir. The dump result text is copied to the clipboard, the folder is zipped, and the zip path is
 * passed to DumpEffectShareTask. Any exception is logged rather than thrown. A missing playback
 * bridge or a missing zip path ends the run early, with the trace end marker still logged.
 */
package app.ui

import android.content.ClipData
import android.content.ClipboardManager
import com.bytedance.ies.nle.editor_jni.NLEMediaPublicJniJNI
import com.bytedance.ies.nle.editor_jni.NLEPlayer
import java.io.File
import java.util.Collections

class DumpEffectTaskLambda(
    private val component: NleDebugPanel
) {
    suspend fun run() {
        TraceLogger.begin("NLEDebugToolHelper@5b74.dumpEffect\$1\$1")
        kotlin.run token@{
            try {
                val dir: File = LocalFile(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append(ServiceLocator30.context.getExternalFilesDir(null)?.absolutePath).append("/aweme/tmp/EffectDumpData"))).also {
                    // Fails when the folder is absent and cannot be created; the
                    // IllegalStateException is caught below and only logged.
                    if (!it.exists() && !it.mkdirs()) {
                        throw IllegalStateException("Check failed.")
                    }
                }
                val fileArray = dir.listFiles()
                if (fileArray != null) {
                    // Clearing the folder first keeps files from earlier dumps out of this zip.
                    for (f in fileArray) {
                        FileDeleter.delete(f)
                    }
                }
                val session = component.stateProvider?.invoke()
                component.modelProvider?.invoke()
                // Without a session whose bridge is a PlaybackController there is nothing to dump,
                // so nothing is copied or zipped.
                val playbackController = session?.getEditorBridge() as? PlaybackController ?: return@token
                val dumpEffectDir = dir.absolutePath
                val player: NLEPlayer? = playbackController.getPlayer()
                val dumpResult = if (player != null) {
                    NLEMediaPublicJniJNI.NLEPlayer_dumpSwingEffectData(player.LIZ, player, dumpEffectDir)
                } else {
                    null
                }
                // A null dump result, which is also used when the player is missing, is copied to
                // the clipboard as empty text.
                ClipboardUtils.setPrimaryClip(ViewUtils2.getSystemService(component.scene.context, "clipboard") as ClipboardManager, ClipData.newPlainText("Effect_debug", dumpResult ?: ""), null)
                val path = StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append(ServiceLocator30.context.getExternalFilesDir(null)?.absolutePath).append("/aweme/tmp/"))
                val zipPath = ZipUtils.zip(path, "EffectDumpData.zip", Collections.singletonList(dir.absolutePath)) ?: return@token
                CoroutineBuilders.withContext(IoDispatcher.dispatcher) {
                    DumpEffectShareTask(component, zipPath).run()
                }
            } catch (e: Exception) {
                ViewUtils2.logException(e)
            }
        }
        TraceLogger.end("NLEDebugToolHelper@5b74.dumpEffect\$1\$1")
    }
}
