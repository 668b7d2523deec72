/*
 * Requests the landing message for a chat. It marks the reader as started, picks an item id and a
 * bundle by entrance type, and hands both to the view model inside a measured trace section.
 */
package app.ui

import org.json.JSONObject

/**
 * 拉取落地页消息
 */
private class RequestLandingMessageJob(
    private val reader: BizInfoReader,
    private val chatInfo: ChatInfo,
    private val id: Long,
) {
    suspend fun run(){
        MeasureHelper.beginSection("BusinessChatEntranceTypeHandler@b862.requestLandingMessage\$1\$1")
        reader.started = true
        val entranceType = reader.entranceType
        // Entrance types 2, 3, 6 and 8 read a named biz-info key. Any other type falls back to the
        // single-chat sender id, or to an empty string.
        val itemId = when (entranceType) {
            2 -> reader.getBizInfoValue("creative_id")
            3 -> reader.getBizInfoValue("room_id")
            6 -> reader.getBizInfoValue("item_id")
            8 -> reader.getBizInfoValue("room_id")
            else -> reader.bizInfo.singleChatFromUserId?.let { it } ?: ""
        }
        val viewModel = reader.viewModel
        val requestEntranceType = reader.entranceType
        // For type 2 the bundle is rebuilt from only three fields of the extra map, and it is an
        // empty JSON object when the map is null. Other types pass bizInfoExtra unchanged.
        val bundle = if (requestEntranceType == 2) {
            val jsonObject = JSONObject()
            val json = reader.bizInfo.bizInfoExtraMap
            if (json != null) {
                jsonObject.put("creative_id", json.optLong("creative_id"))
                jsonObject.put("item_id", json.optString("item_id"))
                jsonObject.put("tt_clid", json.optString("tt_clid"))
            }
            jsonToString(jsonObject)
        } else {
            reader.bizInfo.bizInfoExtra
        }

        viewModel.requestLandingMessage(
            chatInfo = chatInfo,
            conversationShortId = id,
            entranceType = requestEntranceType,
            itemId = itemId,
            bundle = bundle
        )
        // This is reached only if the request returns normally, so a thrown exception leaves the
        // section open.
        MeasureHelper.endSection("BusinessChatEntranceTypeHandler@b862.requestLandingMessage\$1\$1")
    }
}
