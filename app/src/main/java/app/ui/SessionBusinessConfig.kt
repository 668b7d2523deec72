/*
 * Per-session settings: a required no-first-frame timeout in seconds, with every other field
 * defaulting to an empty concurrent channel-id set or null.
 */
package app.ui

import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.effectmanager.common.ConcurrentHashSet

data class SessionBusinessConfig(
    val noFirstFrameTimeoutInSeconds: Long,
    val groupChannelIdFilterSet: ConcurrentHashSet<Long> = ConcurrentHashSet(),
    val getLayoutName: (() -> String)?= null,
    val getLayoutId: (() -> String)?= null,
    val hasModeratorAbility: (() -> Boolean)?= null,
    val dataChannel: DataChannel? = null
)
