/*
 * Reports a display event to the bulletin board reporter when a push message is shown. The event
 * combines fields from the message's business extras with its tracking parameters.
 */
package app.ui

import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexMessage
import org.json.JSONObject

object BulletinPushEventReporter : EmptyAlveVexListener() {

    /**
     * 上报看板推送的展示事件
     */
    override fun onPushShown(alveVexMessage: AlveVexMessage?) {
        alveVexMessage ?: return
        val jsonString = alveVexMessage.bizExtraJsonStr ?: return
        // Malformed extras fall back to an empty object, so the id below becomes empty and the
        // author flag null instead of throwing.
        val bizExtra = runCatching { JSONObject(jsonString) }.getOrElse { JSONObject() }
        val groupId = bizExtra.opt("channel_id")?.toString().orEmpty()
        // fromUser is true only when is_author reads as the exact string "1".
        val fromUser = bizExtra.opt("is_author")?.toString()

        val mobEventString = alveVexMessage.mobEventJsonStr
        val eventParams = mutableMapOf<String, String>()

        if (mobEventString != null) {
            runCatching {
                val jsonObj = JSONObject(mobEventString)
                val keysItr = jsonObj.keys()
                while (keysItr.hasNext()) {
                    val key = keysItr.next()
                    eventParams[key] = jsonObj.optString(key)
                }
            }
        }

        // This is set after the tracking JSON is copied, so it overrides any action_type that came
        // from the JSON.
        eventParams["action_type"] = "show"
        BulletinCommentReporter.reportBulletinBoardCell(
            fromUser = fromUser == "1",
            stdCommentId = groupId,
            eventParams = eventParams,
        )
    }
}
