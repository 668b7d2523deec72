package com.bytedance.android.livesdk.comp.api.linkcore.model

/** Where a guest sits on the link-mic layout: the layout strategy, the seat, its place on screen and the content shown. */
data class MicPositionInfo(
    val strategy: Int = 0,
    val position: Int = 0,
    val uiPos: Int? = null,
    val contentType: Int = 0,
)
