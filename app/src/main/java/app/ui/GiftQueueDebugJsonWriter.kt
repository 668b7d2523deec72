/*
 * Turns a GiftQueueDebugMessage into a flat JSONObject with one key per field; the gift message
 * goes through Gson and is nested as its own object.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.Gson
import org.json.JSONObject

object GiftQueueDebugJsonWriter {
    /**
     * Gson is built on the first toJson call and then reused for every later call.
     */
    val gson = lazy { Gson() }

    fun toJson(debugMessage: GiftQueueDebugMessage): JSONObject {
        val root = JSONObject()

        val giftMessage = debugMessage.giftMessage
        root.put("gift_message", if (giftMessage != null) {
            // Parsing the Gson string back into a JSONObject nests it as an object rather than as
            // a quoted string.
            JSONObject(GsonProtectorUtils.toJson(gson.value, giftMessage))
        } else {
            // JSONObject.NULL keeps the key present with a JSON null, where putting a plain null
            // would drop the key.
            JSONObject.NULL
        })

        root.put("target", debugMessage.target)
        root.put("current_process", debugMessage.currentProcess)
        root.put("signature", debugMessage.signature)
        root.put("is_local", debugMessage.isLocal)
        root.put("total_amount", debugMessage.totalAmount)
        root.put("receive_ms", debugMessage.receiveMs)
        root.put("enter_queue_ms", debugMessage.enterQueueMs)
        root.put("out_of_queue_ms", debugMessage.outOfQueueMs)
        return root
    }
}
