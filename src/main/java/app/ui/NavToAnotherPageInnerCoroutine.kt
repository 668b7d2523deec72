package app.ui

import android.os.Bundle
import com.ss.android.ugc.aweme.image.switchmode.payload.SwitchModePayload
import kotlin.jvm.internal.AwS366S0200000_7

/**
 * Routes the scene to the edit page with the given bundle and payload.
 */
suspend fun navToAnotherPageInner(
    scene: ImageSwitchModeScene2,
    bundle: Bundle?,
    now: SwitchModePayload,
) {
    TraceSection.begin("ImageSwitchModeScene@3ccb.navToAnotherPage\$1\$1")
    // The scene and payload go into the route callback. The bundle may be null here.
    scene.routeEditPage(bundle, AwS366S0200000_7(scene, now, 22))
    TraceSection.end("ImageSwitchModeScene@3ccb.navToAnotherPage\$1\$1")
}
