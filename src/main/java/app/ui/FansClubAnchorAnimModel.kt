package app.ui

import com.bytedance.android.livesdk.livesetting.level.GuidanceConfig

/**
 * Model containing animation type and guide configuration.
 */
data class FansClubAnchorAnimModel(
    val animType: FansClubAnimType,
    val guideConfig: GuidanceConfig?
)
