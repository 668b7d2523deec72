/*
 * Groups the track slots and mask color for a comment image brush cutout; the three-argument
 * constructor fills blendResPath with an empty string.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLETrackSlot

data class CommentImageBrushCustomCutoutParam(
    val cutoutMainSlot: NLETrackSlot?,
    val curOperatedBrushSlot: NLETrackSlot?,
    val blendResPath: String,
    val maskColor: Int
) {
    // Comment image brushes never use a blend resource.
    constructor(
        cutoutMainSlot: NLETrackSlot?,
        curOperatedBrushSlot: NLETrackSlot?,
        maskColor: Int
    ) : this(cutoutMainSlot, curOperatedBrushSlot, "", maskColor)
}
