/*
 * Carries one user's co-host display status and countdown, all as strings, and turns them into a
 * JSONObject or a string map with the same six keys.
 */
package app.ui

import org.json.JSONObject

data class CoHostStatusAndCountdown(
    val uid: String,
    val displayStatus: String,
    val displayStatusStr: String,
    val callToAction: String,
    val playType: String,
    val countdown: String
) {
    fun toJson(): JSONObject {
        val json = JSONObject()
        json.put("uid", uid)
        json.put("displayStatus", displayStatus)
        json.put("displayStatusStr", displayStatusStr)
        // callToAction is written under the key connectionType, here and in toMap, so readers of
        // either form must look it up by that name.
        json.put("connectionType", callToAction)
        json.put("playType", playType)
        json.put("countdown", countdown)
        return json
    }

    fun toMap(): Map<String, String> {
        val map = mutableMapOf<String, String>()
        map["uid"] = uid
        map["displayStatus"] = displayStatus
        map["displayStatusStr"] = displayStatusStr
        map["connectionType"] = callToAction
        map["playType"] = playType
        map["countdown"] = countdown
        return map
    }
}
