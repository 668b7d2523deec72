package com.bytedance.android.livesdk.comp.api.linkcore.model

/** A guest on the mic: how the guest is linked (audio, video ...) and the seat that the guest takes. */
data class OnLineMicInfo(
    val onLinePattern: Int = 0,
    val micPositionData: MicPositionInfo? = null,
)
