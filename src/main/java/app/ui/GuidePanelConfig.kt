/*
 * Settings for one guide panel: subtitle, the two button actions, and tracking values such as
 * entry source, popup style and button names, plus rematch and animation flags.
 */
package app.ui

import com.bytedance.ies.sdk.datachannel.DataChannel

internal data class GuidePanelConfig(
    val subtitle: CharSequence,
    val primaryAction: GuidePanelAction,
    val secondaryAction: GuidePanelAction,
    val enterFrom: String,
    val dataChannel: DataChannel?,
    val popupStyle: String,
    val isRematch: Boolean = false,
    val primaryButtonNameForTracking: String,
    val secondaryButtonNameForTracking: String,
    val showAnimationLastFrameOnly: Boolean = true
)
