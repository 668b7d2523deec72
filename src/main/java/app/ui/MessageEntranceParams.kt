/*
 * Groups the launcher callback with an optional owner widget and message.
 */
package app.ui

import com.bytedance.ies.sdk.widgets.LiveWidget

data class MessageEntranceParams constructor(
    val launcherCallback: MatchEventListener,
    val ownerWidget: LiveWidget?,
    val message: BaseMessage?,
)
