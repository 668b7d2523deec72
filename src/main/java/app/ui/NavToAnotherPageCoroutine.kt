/*
 * Prepares the current music through a pluggable media player service when one is available, then
 * copies the edit model's music path into the model read from the bundle if that path fails the
 * validity check. Finally it routes to the edit page on the dispatcher from DispatcherHolder, with
 * trace sections around the whole sequence.
 */
package app.ui

import android.os.Bundle
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.image.switchmode.payload.SwitchModePayload
import com.ss.android.ugc.aweme.music.service.IMediaPlayerManagerService
import kotlinx.coroutines.withContext

/**
 * Prepares the current music, copies the music path into the bundled model when needed,
 * then routes to the other page.
 */
suspend fun navToAnotherPage(
    scene: ImageSwitchModeScene2,
    bundle: Bundle?,
    now: SwitchModePayload,
) {
    TraceSection.begin("ImageSwitchModeScene@3ccb.navToAnotherPage\$1")
    val mePlayerManagerService: IMediaPlayerManagerService? =
        pluggableSpi(IMediaPlayerManagerService::class.java)
    if (mePlayerManagerService != null) {
        val musicBuzModel = scene.getEditModel3().creativeModel.musicBuzModel
        mePlayerManagerService.prepare(musicBuzModel, "navToAnotherPage", true, false)
    }
    val musicPath = scene.getEditModel3().getMMusicPath()
    if (!MusicPathResolver2.isValid(musicPath)) {
        if (bundle != null) {
            val disk = ArticleModeChecker.readModel(bundle)
            // When the bundled model has no music model, the safe call skips this copy.
            disk.musicBuzModel?.musicPath = scene.getEditModel3().getMMusicPath()
        }
    }
    // This call suspends until routing finishes, so the closing trace section also covers the
    // routing.
    withContext(DispatcherHolder.dispatcher) {
        navToAnotherPageInner(scene, bundle, now)
    }
    TraceSection.end("ImageSwitchModeScene@3ccb.navToAnotherPage\$1")
}
