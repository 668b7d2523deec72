package app.ui

import com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveEndCardWidget
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Checks whether the event layout is ready, then updates the widget on the main thread
suspend fun initEventLayout(widget: LiveEndCardWidget) {
    TraceLogger.begin("LiveEndCardWidget@8614.doInitLiveEventLayout\$5\$1")
    val controller = widget.eventPanelController
    // A missing controller counts as not ready.
    val isReady = if (controller != null) {
        controller.isEventLayoutReady()
    } else {
        false
    }
    // The widget is updated on the main thread. The trace ends only after that update returns.
    withContext(Dispatchers.Main, LiveEndCardSubscribeCoroutine(isReady, widget))
    TraceLogger.end("LiveEndCardWidget@8614.doInitLiveEventLayout\$5\$1")
}
