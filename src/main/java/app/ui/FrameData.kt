/*
 * Bundles a captured bitmap with the old and new ratios and tabs of a transition, plus a render
 * callback.
 */
package app.ui

import android.graphics.Bitmap

data class FrameData(
    val bitmap: Bitmap,
    val from: AspectRatio3,
    val to: AspectRatio3,
    val fromTab: String?,
    val toTab: String?,
    val onFrameRender: () -> Unit
) {
    /**
     * The text is labelled ChangeModeEvent.
     */
    override fun toString(): String =
        "ChangeModeEvent(bitmap=$bitmap, from=$from, to=$to, fromTab=$fromTab, toTab=$toTab, onFrameRender=$onFrameRender)"
}
