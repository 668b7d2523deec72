/*
 * Sends two analytics events for multi-guest UI icons. Each method fills an ordered string map of
 * parameters, asks the funkit service for a named event and, if one is returned, copies the map
 * into its params and sends it. Nothing is sent when createEvent yields null.
 */
package app.ui

import com.bytedance.android.livesdk.userservice.UserService
import java.util.LinkedHashMap

object MultiGuestReporter2 {
    @JvmStatic
    fun reportFunkitAction(actionType: String) {
        // Only the "show" action resets funkit state and registers a PLAYBOOK trace node before
        // the event is built; other actions only report.
        if (actionType == "show") {
            ServiceLocator2.funkitService.resetFunkit()
            TraceNodeRegistry.instance.register(CueType.PLAYBOOK, StatusItemFactory.ofRemoved("live_setting"), null)
        }
        val ev = LinkedHashMap<String, String>()
        ev["action_type"] = actionType
        ev["room_id"] = "0"

        ev["anchor_id"] = UserService.getInstance().user().currentUserId.toString()
        ev["is_guest_connection"] = "0"
        ev["guest_cnt"] = 0.toString()
        ev["layout_id"] = ""
        ev["is_multi_guest_moderator"] = 0.toString()
        ev["from_page"] = "live_setting"


        val event = ServiceLocator2.funkitService.createEvent("livesdk_multi_anchor_funkit_icon")
        if (event != null) {
            event.params.putAll(ev)
            event.send()
        }
    }

    @JvmStatic
    fun reportMultiGuestIconAction(actionType: String) {
        val data = LinkedHashMap<String, String>()
        data["action_type"] = actionType
        data["anchor_id"] = UserService.getInstance().user().currentUserId.toString()

        // Each layout field reads the layout session again. With no layout info the panel type
        // falls back to 1, and layout_id and layout_key become empty strings.
        val panelLayoutType = ServiceLocator2.layoutService.getLayoutInfo()?.getLayoutSession()?.panelLayoutType ?: 1
        data["panel_layout_type"] = panelLayoutType.toString()
        val layoutId = ServiceLocator2.layoutService.getLayoutInfo()?.getLayoutSession()?.layoutId.orEmpty()
        data["layout_id"] = layoutId
        val layoutKey =
            ServiceLocator2.layoutService.getLayoutInfo()?.getLayoutSession()?.layoutKey.orEmpty()
        data["layout_key"] = layoutKey
        data["is_red_dot"] = 0.toString()


        data["from_page"] = "multiguest_icon"
        val event = ServiceLocator2.funkitService.createEvent("livesdk_multi_live_take_multiguest_icon")
        if (event != null) {
            event.params.putAll(data)
            event.send()
        }
    }

}
