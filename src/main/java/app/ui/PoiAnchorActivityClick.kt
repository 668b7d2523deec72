/*
 * When the popup is shown, starts the POI anchor permission flow with tracking values from the
 * detail params and a callback that does nothing.
 */
package app.ui

import com.bytedance.bpea.cert.token.TokenCert

class PoiAnchorActivityClick(
    private val activity: HostActivity?,
    private val cert: TokenCert,
    private val params: PoiDetailParams?
) : PoiPopupCallback {
    override fun onPopup(stateMachine: PopupStateMachine) {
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
            NoopActionCallback(),
            null
        )
        // The popup is dismissed right after the flow starts, without waiting for its outcome.
        stateMachine.dismiss()
    }
}
