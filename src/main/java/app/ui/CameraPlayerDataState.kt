/*
 * Holds nullable ConsumeOnce wrappers for the clip list, the frame layout params and the
 * showUseClip and enablePlay flags, and every field defaults to null.
 */
package app.ui

import android.widget.FrameLayout

data class CameraPlayerDataState(
    val mediaStateUIEvent: ConsumeOnce<List<ClipInfo2>>? = null,
    val layoutUIEvent: ConsumeOnce<FrameLayout.LayoutParams>? = null,
    val showUseClip: ConsumeOnce<Boolean>? = null,
    val enablePlay: ConsumeOnce<Boolean>? = null
) {
    override fun toString(): String =
        "CameraNLEPlayerDataState(mediaStateUIEvent=$mediaStateUIEvent, layoutUIEvent=$layoutUIEvent, showUseClip=$showUseClip, enablePlay=$enablePlay)"
}
