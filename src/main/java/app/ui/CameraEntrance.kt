package app.ui

import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel
import com.ss.android.ugc.tiktok.lite.R

/**
 * Camera entrance, hidden when the multi-entrance config is missing or disables it.
 * Disabled while the AiLive switch is on.
 */
fun cameraEntrance(vm: SocialMediaPickerViewModel): EntranceDescriptor? {
    // A missing multi-entrance config hides the camera entrance entirely.
    val multiEntranceConfig = (vm.config.multiEntranceAreaUIConfig) ?: return null
    if (multiEntranceConfig.disableCameraEntrance) return null
    // While AiLive is on, the entrance stays listed but is marked disabled.
    return EntranceDescriptor(
        icon = IconSet.expExp01CameraFill,
        textRes = R.string.t4n,
        enabled = !vm.isAiLiveSwitchOn,
        entranceKey = "camera",
        onClick = { vm.openCamera() },
    )
}
