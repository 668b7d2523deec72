/*
 * Bundles the UI callbacks for going back, confirming a clip list with its NLEModel, retaking, and
 * toggling the record surface view, each defaulting to a no-op.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEModel

data class CameraPlayerAction(
    val goBack: () -> Unit = {},
    val confirm: (List<ClipInfo2>, NLEModel) -> Unit =  {clipInfoList: List<ClipInfo2>, nleModel:NLEModel ->},
    val retake: () -> Unit = {},
    val showRecordSurfaceView: (Boolean) -> Unit = {}
) {
    override fun toString(): String =
        "CameraNLEPlayerAction(goBack=$goBack, confirm=$confirm, retake=$retake, showRecordSurfaceView=$showRecordSurfaceView)"
}
