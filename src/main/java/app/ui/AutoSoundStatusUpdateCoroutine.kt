package app.ui

import com.ss.android.ugc.aweme.audio.copyrightdetect.AudioCopyrightDetectAPI
import com.ss.android.ugc.gamora.editor.audio.copyrightdetect.AutoSoundCheckService

// AutoSoundCheckService$setAutoSoundStatus$1
class AutoSoundStatusUpdateCoroutine(
  private val service: AutoSoundCheckService,
  private val autoSoundStatus: Boolean,
  private val callback: Function1<Boolean, Unit>,
) : CoroutineScope {
  override suspend fun run() {
    TraceLogger.begin("AutoSoundCheckService@2f23.setAutoSoundStatus$1")
    // The callback receives what setAutoSoundStatus returns rather than autoSoundStatus itself. If
    // this call throws, both the callback and the end trace are skipped.
    val autoSoundCheckSetting = (service.copyrightApi.getValue() as AudioCopyrightDetectAPI).setAutoSoundStatus(autoSoundStatus)
    val mainDispatcher = CoroutineDispatchers.getMain()
    val ioDispatcher = IoDispatcher.getIo()
    CoroutineLauncher6.withContext(ioDispatcher, AutoSoundStatusUpdateBlock(null, callback, autoSoundCheckSetting))
    TraceLogger.end("AutoSoundCheckService@2f23.setAutoSoundStatus$1")
  }
}
