/*
 * Builds and sends one click event for the mandatory notification popup. It maps the scene to a
 * viewer or creator popup type and a location, and maps the clicked option to a string.
 */
package app.ui

import com.bytedance.bddatefmt.BDDateFormat

internal object MandatoryNotificationReporter {

    private val dateFormat by lazy { BDDateFormat("yyyy-MM-dd HH:mm:ss Z") }

    fun reportClick(
        type: MandatoryNotificationScene,
        clickOption: MandatoryNotificationClickOption,
        linkName: String? = null,
    ) {
        // Because this when is used as a value, it must cover every option, so a new option needs
        // a branch here.
        val clickType = when (clickOption) {
            MandatoryNotificationClickOption.PRIMARY -> "primary"
            MandatoryNotificationClickOption.LINKED_DOC -> "linked_doc"
        }
        val event = EventLogger.create("livesdk_popup_mandatory_notification_click")
        event.addParam("vip_2025q3", "popup_id")
        event.addParam(
            when (type) {
                MandatoryNotificationScene.LIVE_ROOM -> "viewer"
                MandatoryNotificationScene.GO_LIVE_PAGE -> "creator"
            },
            "popup_type"
        )
        event.addParam(
            when (type) {
                MandatoryNotificationScene.LIVE_ROOM -> "live_room"
                MandatoryNotificationScene.GO_LIVE_PAGE -> "go_live_page"
            },
            "popup_location"
        )
        event.addParam(clickType, "click_option")
        // The link name is attached only when one is supplied; otherwise the event leaves it out.
        if (linkName != null) {
            event.addParam(linkName, "link_name")
        }
        event.send()
    }
}
