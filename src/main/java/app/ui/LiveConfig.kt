/*
 * Settings bundle for a live stream session; sharedBgUrl is the only field that can be reassigned
 * after construction.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.linkcore.model.MixInfo

/**
 * Only the first three parameters are required; the function-typed fields are called lazily and
 * return fixed defaults unless supplied, while canInitRtcAdavance may be null.
 */
data class LiveConfig(
    val shouldMixStream: Boolean,
    val mixerInfo: MixInfo?,
    val client: LiveClient?,
    val pushAdvance: Boolean = true,
    val initInBackground: Boolean = false,
    val background: String? = null,
    val generateRTCParamByRole: (() -> String) = { "" },
    val businessSideEnableIndependentMixStreamParams: Boolean = false,
    val preJoinChannel: (() -> Boolean) = { false },
    val canInitRtcAdavance: (() -> Boolean)? = null,
    var sharedBgUrl: String? = null,
    val pushUrls: List<String>? = null,
    val renderResProvider: MultiGuestRenderResProvider? = null
)
