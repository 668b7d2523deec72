/*
 * Tracks message-queue sizes for a live room through a DataChannel. Each enqueue writes the batch
 * size into the LiveBizQueueSize record kept in the channel. Every so many dispatches, the record
 * is read back and its three sizes are reported: as bucketed crash-report tags through
 * IHostAction, as a log line, and as an error-report event that also records whether the current
 * user is the anchor. dispatchCount is the only state the listener itself keeps, and it is carried
 * from one dispatch call to the next.
 */
package app.ui

import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.ugc.live.sdk.message.data.IMessage
import com.ss.ugc.live.sdk.message.interfaces.SimpleEventListener
import org.json.JSONObject

class LiveQueueSizeListener(
    @JvmField val dataChannel: DataChannel,
) : SimpleEventListener() {

    /**
     * Counts dispatches since the last report; reset to 0 each time a report is made.
     */
    @JvmField var dispatchCount: Int = 0
    @JvmField val reportThreshold: Int = 50

    companion object {
        /**
         * Maps a queue size to a fixed label with inclusive ranges, e.g. 120 gives "101~150", 200
         * gives "151~200" and 201 gives ">200".
         */
        @JvmStatic
        fun queueSizeBucket(size: Int): String =
            if (size in 0..50) {
                "0~50"
            } else if (size in 51..100) {
                "51~100"
            } else if (size in 101..150) {
                "101~150"
            } else if (size in 151..200) {
                "151~200"
            } else {
                ">200"
            }
    }

    /**
     * Mutates the stored record in place and writes it back; a null message list is stored as size
     * 0 and notHandledMessages is not used.
     */
    override fun onEnqueueMessage(messages: List<IMessage>?, notHandledMessages: List<IMessage>?) {
        val previous = dataChannel.cd0(LiveBizQueueSizeProvider::class.java) as LiveBizQueueSize?
        dataChannel.SS0(
            LiveBizQueueSizeProvider::class.java,
            previous?.apply { imMessageQueueSize = messages?.size ?: 0 },
        )
    }

    override fun onPreDispatchMessage(message: IMessage?) {
        // The post-increment compares the old count, so with a threshold of 50 the first 50 calls
        // return early and the 51st reports; the count then restarts, so a report follows every 51
        // dispatches.
        if (dispatchCount++ < reportThreshold) return
        dispatchCount = 0
        val info = dataChannel.cd0(LiveBizQueueSizeProvider::class.java) as LiveBizQueueSize? ?: return
        val messageQueueSize = info.imMessageQueueSize
        val publicScreenQueueSize = info.publicScreenQueueSize
        val giftQueueSize = info.giftQueueSize
        ServiceLocator26.getService(IHostAction::class.java)
            .addNpthTag("live_biz_queue_size_message", queueSizeBucket(messageQueueSize))
        ServiceLocator26.getService(IHostAction::class.java)
            .addNpthTag("live_biz_queue_size_gift", queueSizeBucket(giftQueueSize))
        ServiceLocator26.getService(IHostAction::class.java)
            .addNpthTag("live_biz_queue_size_publicscreen", queueSizeBucket(publicScreenQueueSize))
        Logger26.info(
            "MessageUpdateNpthTagEventListener",
            "Update LiveBizQueueSize as NPTH tag: live_message_queue_size: " +
                "$messageQueueSize, live_publicscreen_rv_size: $publicScreenQueueSize, " +
                "live_gift_outer_queue_size: $giftQueueSize",
        )
        // Elvis binds tighter than ==, so the current user id is compared with the global
        // anchor_id, or with "0" when the map or key is missing.
        val isAnchor =
            if (UserService.getInstance().user().currentUserId.toString() ==
                (DataChannelGlobal.LLILLJJLI.cd0(StringMapValueHolder::class.java) as Map<*, *>?)
                    ?.get("anchor_id") ?: "0"
            ) true else false
        val categoryJson = JSONObject().apply { put("is_anchor", isAnchor) }
        val dataJson = JSONObject().apply {
            put("queue_size_message", messageQueueSize)
            put("queue_size_gift", giftQueueSize)
            put("queue_size_publicscreen", publicScreenQueueSize)
        }
        // The last JSON argument is sent empty; the parent handler runs only after a report, not
        // on the early-return paths above.
        ErrorReporter18.report("ttlive_livesdk_biz_queue_size", categoryJson, dataJson, JSONObject())
        super.onPreDispatchMessage(message)
    }
}
