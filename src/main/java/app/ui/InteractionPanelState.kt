/*
 * Mutable panel state message holding hidden and enabled flags, an optional data channel and a
 * result callback that does nothing by default.
 */
package app.ui

import com.bytedance.ies.sdk.datachannel.DataChannel

class InteractionPanelState : MessageChannel() {
    var isHidden: Boolean = false
    var isEnabled: Boolean = false

    var dataChannel: DataChannel? = null
    var onResult: (Boolean) -> Unit = {}

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
