package app.ui

import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel
import com.ss.android.ugc.tiktok.lite.R

/**
 * AiLive entrance, shown only when the AiLive switch style is a cell button.
 * The check box mirrors the AiLive switch state.
 */
fun aiLiveEntrance(vm: SocialMediaPickerViewModel): EntranceDescriptor? {
    // Returning null hides this entrance, because the caller drops null descriptors.
    val style = (vm.config.aiLiveSwitchStyle)
    // The check box is shown while the AiLive switch is on.
    if (style != AiLiveSwitchStyle.CELL_BUTTON) return null
    return EntranceDescriptor(
        icon = IconSet.aiLiveIcon,
        textRes = R.string.ey,
        enabled = true,
        showCheckBox = vm.isAiLiveSwitchOn,
        entranceKey = "ai_live",
        onClick = { vm.toggleAiLiveSwitch() },
    )
}
