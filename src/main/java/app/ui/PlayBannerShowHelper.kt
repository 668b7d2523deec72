/*
 * Decides whether an incoming banner-show JSON event is dispatched or dropped, and remembers the
 * type and status of the last banner it dispatched. When the remote switch is off, every event is
 * dispatched as is. When it is on, sendBannerShowEvent parses the target type and status, then
 * checks the remembered banner against bannerRules through isStatusAllowed. If the event passes,
 * it is dispatched and becomes the new remembered state. The shared mutable state lives in this
 * singleton and is not synchronized.
 */
package app.ui

import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils

import org.json.JSONObject

object PlayBannerShowHelper {
    /**
     * Holds the type of the last banner dispatched through the checked path; "" means none has
     * been recorded.
     */
    var currentBannerType = ""
    /**
     * Holds the status of the last checked dispatch; -1000 is the same sentinel that
     * parseBannerStatus returns when no status is found.
     */
    var currentBannerStatus = -1000

    /**
     * Each rule pairs a banner type with two status lists. isStatusAllowed reads currentStatuses
     * and sendBannerShowEvent reads targetStatuses. A type that is not listed never matches either
     * check.
     */
    val bannerRules = arrayListOf(
        BannerRule(
            "live_show",
            arrayListOf(1, 2, 3, 4),
            arrayListOf(5)
        ),
        BannerRule(
            "wallpaper",
            arrayListOf(1),
            arrayListOf(0)
        ),
        BannerRule(
            "countdown_for_all",
            arrayListOf(1),
            arrayListOf(0)
        )
    )

    /**
     * Reads data.status. A missing key, or any exception thrown while reading it, is logged and
     * gives -1000.
     */
    fun parseBannerStatus(jsonObject: JSONObject): Int {
        try {
            if (jsonObject.has("data")) {
                val data = JSONObjectProtectorUtils.getJSONObject(jsonObject, "data")
                if (data.has("status")) return JSONObjectProtectorUtils.getInt(data, "status")
            }
        } catch (e: Throwable) {
            Logger.e("PlayBannerShowEventHandler", e.message)
        }
        return -1000
    }

    /**
     * Reads the top-level bannerType. A missing key, a null value or an exception gives "".
     */
    fun parseBannerType(jsonObject: JSONObject): String {
        try {
            if (jsonObject.has("bannerType")) {
                return JSONObjectProtectorUtils.getString(jsonObject, "bannerType") ?: ""
            }
        } catch (e: Throwable) {
            Logger.e("PlayBannerShowEventHandler", e.message)
        }
        return ""
    }

    /**
     * Gives true only when a rule exists for bannerType and its currentStatuses holds
     * currentStatus. A null or unknown type gives false.
     */
    fun isStatusAllowed(currentStatus: Int, bannerType: String?): Boolean {
        return bannerRules.firstOrNull { it.bannerType == bannerType }?.let { rule ->
            currentStatus in rule.currentStatuses
        } ?: false
    }

    fun sendBannerShowEvent(jsonObject: JSONObject) {
        // A config value of 0 turns off all type checking, so the else branch dispatches directly.
        val switch =
            CountdownConfigHelper.getConfig().codeTechSwitchForPlayerBannerShow != 0
        if (switch) {
            val curBannerType = currentBannerType
            val curBannerStatus = currentBannerStatus
            val targetBannerType = parseBannerType(jsonObject)
            val targetBannerStatus = parseBannerStatus(jsonObject)
            // The event is dropped only when a banner is recorded, its type differs from the
            // incoming type, its status is allowed for that type, and the incoming type's rule
            // lists the incoming status. An event of the same type as the recorded banner is never
            // dropped.
            val shouldCancelBanner =
                if (curBannerType != "" &&
                    curBannerStatus != -1000 &&
                    curBannerType != targetBannerType &&
                    isStatusAllowed(curBannerStatus, curBannerType)
                ) {
                    bannerRules.firstOrNull { it.bannerType == targetBannerType }?.targetStatuses?.contains(
                        targetBannerStatus
                    ) ?: false
                } else false
            // A dropped event is only logged. The remembered type and status stay as they were, so
            // the recorded banner keeps blocking.
            if (shouldCancelBanner) {
                Logger.d(
                    "PlayBannerShowEventHandler",
                    "sendBannerShowEventWithBannerTypeCheck Disable, currentBannerType=$currentBannerType, currentBannerStatus=$currentBannerStatus, targetBannerType=${
                        parseBannerType(
                            jsonObject
                        )
                    }, targetBannerStatus=${
                        parseBannerStatus(
                            jsonObject
                        )
                    }"
                )
            } else {
                // The nickname is used only in the log message below.
                var nickName: String? = ""
                if (jsonObject.has("data")) {
                    val data = JSONObjectProtectorUtils.getJSONObject(jsonObject, "data")
                    if (data.has("nickname")) {
                        nickName = JSONObjectProtectorUtils.getString(data, "nickname")
                    }
                }
                Logger.d(
                    "PlayBannerShowEventHandler",
                    "sendBannerShowEventWithBannerTypeCheck Enable, currentBannerType=$currentBannerType, currentBannerStatus=$currentBannerStatus, targetBannerType=${
                        parseBannerType(
                            jsonObject
                        )
                    }, targetBannerStatus=${
                        parseBannerStatus(
                            jsonObject
                        )
                    }  nickName=$nickName"
                )
                EventSender.dispatchEvent("multi_guest_banner_show", jsonObject, System.currentTimeMillis(), false)
                // The state is updated only after a checked dispatch. If the event has no type or
                // status, the sentinels are stored, and they turn off dropping for the next event.
                this.currentBannerType = parseBannerType(jsonObject)
                this.currentBannerStatus = parseBannerStatus(jsonObject)
            }
        } else {
            Logger.d("PlayBannerShowEventHandler", "sendBannerShowEventDirect")
            // The direct path leaves currentBannerType and currentBannerStatus unchanged.
            EventSender.dispatchEvent("multi_guest_banner_show", jsonObject, System.currentTimeMillis(), false)
        }

    }
}
