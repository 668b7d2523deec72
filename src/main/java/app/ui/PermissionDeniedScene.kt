/*
 * Extends the record-permission panel so that, after the base handling, a denied state with no
 * guide shown may raise a go-to-settings dialog. The dialog needs the experiment to be enabled, a
 * denial recorded earlier in a Keva flag, the guide not yet shown by this instance, and a
 * HostActivity. It also logs a show event. Each qualifying denial sets the flag, so the first
 * denial only records it and a later one shows the dialog.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.experiment.CustomPermissionPopUpForNonFirstTimeAuth
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext

open class PermissionDeniedScene(
    stateProvider: StateHolder<RecordPermissionUiState>,
    sceneCallback: SceneCallbacks,
    interactor: LiveDataSourceAdapter<Boolean>?,
    videoViewApi: LiveDataSourceAdapter<Boolean>?,
    diContainer: ShortVideoContext,
) : RecordPermissionPanelScene(stateProvider, sceneCallback, interactor, videoViewApi, diContainer) {

    val permissionRepo = Keva.getRepo("simplify_permission_denied_permanent_repo")
    /**
     * Cleared when the dialog is shown, so each scene instance shows it at most once.
     */
    var showSimplifiedGuide = true
    /**
     * Always true here; subclasses turn the feature off by overriding isSimplifyEnabled.
     */
    val simplifyEnabled = true

    override fun handlePermissionState(
        hasCamera: Boolean?,
        isDenied: Boolean?,
        hasRecorded: Boolean?,
        cameraType: Boolean?
    ) {
        super.handlePermissionState(hasCamera, isDenied, hasRecorded, cameraType)
        if (isDenied == true && isSimplifyEnabled() && guideShown != true) {
            if (CustomPermissionPopUpForNonFirstTimeAuth.isEnabled()) {
                // The settings guide is only offered once a denial has been recorded before
                if (showSimplifiedGuide && permissionRepo.getBoolean(
                        "simplify_permission_denied_permanent_non_first",
                        false
                    )) {
                    mActivity.let {
                        if (it is HostActivity) {
                            it.let { activity ->
                                showSimplifiedGuide = false
                                // If only audio is missing, the first branch gives "microphone";
                                // if only the camera is missing, "camera"; if both are missing,
                                // "camera,microphone".
                                val missingAudio = !PermissionResultUtils.hasPermission(
                                    "android.permission.RECORD_AUDIO")
                                val missingCamera = !PermissionResultUtils.hasPermission(
                                    "android.permission.CAMERA")
                                // Names the permissions that still have to be granted in the settings
                                val permissionType = when {
                                    !missingCamera -> "microphone"
                                    !missingAudio -> "camera"
                                    else -> "camera,microphone"
                                }
                                // The dismiss lambda clears permissionDialog, and both other
                                // lambdas supply the same type string.
                                permissionDialog = PermissionRequester.showGoToSettingsDialog(
                                    activity,
                                    { permissionType },
                                    { permissionDialog = null },
                                    { permissionType },
                                )
                                val stayEvent = EventParams7()
                                stayEvent.putString("type", permissionType)
                                EventTracker43.trackEventAll(
                                    "go_to_settings_show",
                                    stayEvent.params
                                )
                            }
                        }
                    }
                }
            }
            // Written even when the experiment is off, so a later denial counts as non-first once
            // the experiment is enabled.
            permissionRepo.storeBoolean("simplify_permission_denied_permanent_non_first", true)
        }
    }

    open fun isSimplifyEnabled(): Boolean {
        return simplifyEnabled
    }
}
