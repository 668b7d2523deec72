/*
 * Carries a linkage action's type, its per-slot parameters and the model as it was before the
 * action.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEModel

data class MainTrackLinkageInfo(
    val linkageActionType: String,
    val linkageParams: ArrayList<MainTrackLinkageParams>,
    val beforeActionNLEModel: NLEModel
)
