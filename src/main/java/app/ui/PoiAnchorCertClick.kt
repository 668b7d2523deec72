/*
 * Starts the POI anchor permission flow when the popup is shown, passing the state machine to
 * ActionCallbackAdapter2 and leaving the popup open here.
 */
package app.ui

import com.bytedance.bpea.cert.token.TokenCert

class PoiAnchorCertClick(
    private val cert: TokenCert,
    private val activity: HostActivity?,
    private val params: PoiDetailParams?
) : PoiPopupCallback {
    override fun onPopup(stateMachine: PopupStateMachine) {
        // With null params, enterMethod is null, so position falls back to
        // "click_poi_anchor_comment" and trackerId is null.
        PoiSingletonHolder2.startPermissionFlow(
            "poi",
            "anchor",
            cert,
            activity,
            ExtensionParams(
                enterFrom = "poi_detail",
                position = if (params?.enterMethod == "video_anchor") "click_poi_anchor_video" else "click_poi_anchor_comment",
                trackerId = params?.enterFrom
            ),
            ActionCallbackAdapter2(stateMachine),
            null
        )
    }
}
