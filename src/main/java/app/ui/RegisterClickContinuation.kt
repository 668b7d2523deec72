/*
 * Handles a register button tap on a live event card. If the event is not yet subscribed, it sends
 * a register analytics event, reports the click on the holder and queries the event status.
 * Otherwise it sends a register-cancel event and checks availability. The service result is passed
 * with the holder and struct to RegisterClickCoroutine, which runs on the main dispatcher, and
 * trace begin and end calls bracket the whole flow.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.event.ILiveEventService
import com.bytedance.android.livesdk.feed.adapter.viewholder.LiveEventBigViewHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import webcast.api.feed.EventStruct

public suspend fun registerClick(struct: EventStruct, holder: LiveEventBigViewHolder) {
        TraceLogger.begin("LiveEventBigViewHolder@7333.onRegisterButtonClick\$1\$1")
       val eventService = ServiceManager.getService(ILiveEventService::class.java)
       // The value of whichever branch runs, the service call result, becomes available.
       val available = (if (!struct.hasSubscribed) run{
            LiveEventFactory.createEvent("livesdk_live_event_register").apply {
                putValue("toplive_live_cover", "enter_from")
                putValue("live_cover", "register_position")
                // A missing owner sends anchor id 0, while a missing event id is passed as null.
                putValue(holder.eventStruct?.owner?.id ?: 0L, "anchor_id")
                putValue(holder.eventStruct?.id, "live_event_id")
            }.send()
            holder.reportClick("register")
            eventService.queryEventStatus(struct.id)
        } else run {

            LiveEventFactory.createEvent("livesdk_live_event_register_cancel").apply {
                putValue("toplive_live_cover", "enter_from")
                putValue("live_cover", "register_position")
                putValue(holder.eventStruct?.owner?.id ?: 0L, "anchor_id")
                putValue(holder.eventStruct?.id, "live_event_id")
            }.send()
            eventService.checkEventAvailable(struct.id)
        } )
    // 切换到主线程继续处理结果
    @Suppress("UNCHECKED_CAST")
    val registerClickCoroutine =
        RegisterClickCoroutine(holder, available, struct, null) as suspend CoroutineScope.() -> Unit
    withContext(Dispatchers.Main, registerClickCoroutine)
        TraceLogger.end("LiveEventBigViewHolder@7333.onRegisterButtonClick\$1\$1")
    }
