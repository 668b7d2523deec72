package app.ui

import com.ss.android.ugc.aweme.audio.copyrightdetect.AudioCopyrightDetectAPI
import com.ss.android.ugc.gamora.editor.audio.copyrightdetect.AutoSoundCheckService

// AutoSoundCheckService$getAutoSoundStatus$1
class AutoSoundStatusFetchCoroutine(
  private val service: AutoSoundCheckService,
  private val callback: Function1<Boolean, Unit>,
) : CoroutineScope {
  override suspend fun run() {
    TraceLogger.begin("AutoSoundCheckService@2f23.getAutoSoundStatus$1")
    // Nothing here catches errors: if this lookup throws, the exception leaves run() and the end
    // trace is not recorded.
    val autoSoundCheckSetting = (service.copyrightApi.getValue() as AudioCopyrightDetectAPI).getAutoSoundStatus()
    val mainDispatcher = CoroutineDispatchers.getMain()
    val ioDispatcher = IoDispatcher.getIo()
    CoroutineLauncher6.withContext(ioDispatcher, AutoSoundStatusFetchBlock(null, callback, autoSoundCheckSetting))
    TraceLogger.end("AutoSoundCheckService@2f23.getAutoSoundStatus$1")
  }
}
