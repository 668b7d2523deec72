/*
 * When the ec_anchor_settings_updated event arrives, passes the repository's update-anchors value
 * to the presenter's updateAnchorState; other keys are ignored.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.AnchorTransData

class AnchorSettingsListener(private val presenter: AnchorPublishContext2) : EventListener15 {
    override fun onEvent(key: String, value: String) {
        if (key == "ec_anchor_settings_updated") {
            val updateAnchors = presenter.getMisc().getExtensionDataRepo().getUpdateAnchors().getValue() as List<AnchorTransData>?
            presenter.updateAnchorState(updateAnchors)
        }
    }
}
