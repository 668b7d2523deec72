package app.ui

import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.aweme.theater.common.AITheaterCameoSetting

/**
 * Applies a received cameo setting and shows the panel once, right away if the
 * host is resumed, otherwise on its next resume.
 */
internal suspend fun ProfileVisibilityPanelComponent.applyCameoSetting(setting: AITheaterCameoSetting): Unit {
    TraceLogger.begin("AITheaterProfileVisibilityPanelComponent@7ee.onCreate\$1\$1")

    // The setting is stored on every emission, even when nothing is shown.
    this.setDisplaySetting { it.copy(cameoSetting = setting) }

    if (manageParams.enabled && setting.visibilityScope != null) {
        // Later emissions only update the setting.
        if (!shown) {
            // Below RESUMED, showing is deferred to onResume.
            if (sceneHost.lifecycle.currentState >= Lifecycle.State.RESUMED) {
                show()
                shown = true
            } else {
                pendingShow = true
            }
        }
    }

    TraceLogger.end("AITheaterProfileVisibilityPanelComponent@7ee.onCreate\$1\$1")
}
