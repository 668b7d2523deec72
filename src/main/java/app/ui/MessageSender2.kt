/*
 * Sends a DM media publish event to one session and reports its state through the callback. send
 * marks the state SENT, reads the sticky PublishEventUpdateEvent from EventBus, and reposts that
 * event's publish event with this session id. If no event is stored, it reverts to NOT_SENT.
 */
package app.ui

import X._0nCB
import com.ss.android.ugc.aweme.services.dm.IMMediaPublishEvent
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import org.greenrobot.eventbus.EventBus

class MessageSender2(
    private val scope: CoroutineContextHolder,
    private val sessionId: String,
    private val callback: (DmSendState) -> Unit,
    private val enabled: Boolean,
) {
    @Volatile
    private var status: DmSendState = DmSendState.NOT_SENT
    var sendJob: _0nCB? = null

    fun send() {
        "Sending message to $sessionId"
        // SENT is reported before the sticky event is checked, so a missing event causes two
        // callbacks: SENT, then NOT_SENT.
        status = DmSendState.SENT
        callback(status)
        MediaServiceProxy.instance.mediaCreativeService.init()
        val stickyEvent =
            EventBus.getDefault().getStickyEvent(PublishEventUpdateEvent::class.java)
        val oriEvent = stickyEvent?.publishEvent
        
        if (oriEvent == null) {
            status = DmSendState.NOT_SENT
            callback(status)
            return
        }
        
        // content_source is added only when all of these hold: the story panel flag is on, the
        // event is a DMRecordMediaPublishEvent, its mobMap has no non-empty value for that key,
        // and the derived type is non-empty. In every other case the event is posted unchanged.
        val msgEvent = if (StoryFeatureFlags2.isStoryPanelEnabled && oriEvent is IMMediaPublishEvent.DMRecordMediaPublishEvent) {
            val mobMapContentSource = oriEvent.mobMap["content_source"]
            if (!mobMapContentSource.isNullOrEmpty()) {
                oriEvent
            } else {
                val scType = ContentInfoUtils.getContentSourceType(oriEvent.editModel as? VideoPublishEditModel)
                if (scType.isNotEmpty()) {
                    oriEvent.copyWithMobMapAdded(mapOf("content_source" to scType))
                } else {
                    oriEvent
                }
            }
        } else {
            oriEvent
        }
        
        msgEvent.copyWithSessionId(sessionId).post()
    }
}
