/*
 * Fetches the event module for eventId from the widget's panel controller and binds it for the
 * current user, then moves to the main dispatcher with the outcome. isInitialized ends true only
 * when a controller exists and returns a module. That flag, the widget and the possibly null
 * module are passed to EventContainerInitLambda.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveEndCardWidget
import com.bytedance.android.livesdk.comp.api.event.api.data.LiveEventModule
import com.bytedance.android.livesdk.userservice.UserService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads and binds the event module for the end card, then updates the widget on the main thread
suspend fun initEventContainer(widget: LiveEndCardWidget, eventId: Long) {
    TraceLogger.begin("LiveEndCardWidget@8614.tryInitEventContainer\$1")
    var isInitialized = false
    var liveEventModule: LiveEventModule? = null

    val controller = widget.eventPanelController
    if (controller != null) {
        isInitialized = true
        liveEventModule = controller.fetchEventModule(eventId.toString())
        if (liveEventModule != null) {
            val userId = UserService.getInstance().user().getCurrentUserId().toString()
            widget.eventPanelController?.bindEventModule(userId, eventId.toString(), true, liveEventModule, LiveEndCardCallback(widget))
        } else {
            isInitialized = false
        }
    }

    withContext(Dispatchers.Main, EventContainerInitLambda(isInitialized, widget, liveEventModule))
    TraceLogger.end("LiveEndCardWidget@8614.tryInitEventContainer\$1")
}
