/*
 * Mutable match-option dialog settings with defaults, so callers such as MatchDialogFactory can
 * fill them inside apply.
 */
package app.ui

import com.bytedance.ies.sdk.datachannel.DataChannel

class MatchOptionSettingParams(
    var isEnabled: Boolean = false,
    var showDurationBtn: Boolean = false,
    var showRules: Boolean = false,
    var dataChannel: DataChannel? = null,
    var isSelected: Boolean = false,
    var onSelected: () -> Unit = {},
) : ChannelHolder() {
    companion object {
        const val DEFAULT_VERSION = 0
    }
}
