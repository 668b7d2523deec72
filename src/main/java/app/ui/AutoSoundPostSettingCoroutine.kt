package app.ui

import com.ss.android.ugc.aweme.audio.copyrightdetect.AudioCopyrightDetectAPI
import com.ss.android.ugc.aweme.audio.copyrightdetect.AutoCheckResponse
import com.ss.android.ugc.aweme.services.edit.CachedAutoMuteStripSettingStatus
import com.ss.android.ugc.gamora.editor.audio.copyrightdetect.AutoSoundCheckService

// AutoSoundCheckService$getPostSetting$1
class AutoSoundPostSettingCoroutine(
  private val service: AutoSoundCheckService,
  private val autoCheckParam: String,
  private val callback: Function1<PostSettingResult, Unit>,
) : CoroutineScope {
  override suspend fun run() {
    TraceLogger.begin("AutoSoundCheckService@2f23.getPostSetting$1")
    val audioCopyrightDetectAPI = service.copyrightApi.getValue() as AudioCopyrightDetectAPI
    val r = try {
      val autoCheck = audioCopyrightDetectAPI.musicCheckApi.getValue().getAutoCheck(autoCheckParam)
      val algorithmSettings = autoCheck.execute()
      // A null body leaves both fields at their defaults: precheck_music must equal exactly 1 to
      // give true, and the strip status becomes DISABLED.
      val autoCheckResponse = algorithmSettings.body as AutoCheckResponse?
      PostSettingResult(
        autoCheckResponse?.precheck_music == 1,
        when (autoCheckResponse?.enableAutoMuteStrip) {
          // Code 1 maps to OFF and code 2 maps to ON; any other value, for example 0, 3 or a null
          // field, gives DISABLED.
          1 -> CachedAutoMuteStripSettingStatus.OFF
          2 -> CachedAutoMuteStripSettingStatus.ON
          else -> CachedAutoMuteStripSettingStatus.DISABLED
        },
      )
    } catch (e: Exception) {
      // Any Exception from getting or executing the request is caught here, so the callback still
      // runs, with a result built from 0 instead of parsed fields.
      PostSettingResult(0)
    }
    val mainDispatcher = CoroutineDispatchers.getMain()
    val ioDispatcher = IoDispatcher.getIo()
    CoroutineLauncher6.withContext(ioDispatcher, AutoSoundPostSettingBlock(callback, r, null))
    TraceLogger.end("AutoSoundCheckService@2f23.getPostSetting$1")
  }
}
