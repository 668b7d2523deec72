/*
 * Limits how often a game partnership anchor is shown by counting displays per item, user and
 * device within a one-day window. Both methods build a key from itemId, uid and did and read two
 * persisted string maps from LivePreferences: display counts and the time each window started.
 * logAnchorShow records a display, starting a fresh window with count 0 when no record exists or
 * the window start is a day old. getCountAndSessionAnchorLimitResult reads the same maps and
 * returns true when the anchor should be held back. Both return early when the frequency control
 * setting is off and log and swallow any Throwable.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.other.PartnershipAnchorFrequencyControlSetting

class PartnershipAnchorHandler() : IGamePartnershipAnchorHandler {
    private val lazyStore by lazy {
        store {
            LinkedHashMap()
        }
    }

    /**
     * Records one display; the first display of a window only sets the window start and a count of
     * 0, so counting begins with the next display.
     */
    override fun logAnchorShow(anchorType: Int, itemId: String, uid: String, timestamp: Long, did: String, enterFrom: String) {
        try {
            if (PartnershipAnchorFrequencyControlSetting.getConfig().enable.not()) {
                LiveLogger.i("GamePartnershipAnchorHandler", "PartnershipAnchorFrequencyControlSetting Limit Disable")
                return
            }
            LiveLogger.i("GamePartnershipAnchorHandler", "logGIPAnchorShow itemID: $itemId, uid: $uid, did: $did, enterFrom: $enterFrom, promoteAdType: $anchorType, timestamp: $timestamp")
            // Because the key joins the three ids with "-", the same item shown to the same user
            // on another device is counted separately.
            val key = "$itemId-$uid-$did"
            val displayCounts = LivePreferences.GIP_ANCHOR_DISPLAY_COUNTS.getValue()
            val lastDisplayTimes = LivePreferences.GIP_ANCHOR_LAST_DISPLAY_TIMES.getValue()

            val lastDisplayTime = lastDisplayTimes[key]
            // a new interval starts once a full day (in ms) has passed since the last recorded display
            if (lastDisplayTimes.containsKey(key).not() || displayCounts.containsKey(key)
                    .not() || lastDisplayTime == null || timestamp - lastDisplayTime.toLong() >= 86_400_000L
            ) {
                // Resetting writes both maps, keeping the key present in both; later calls treat a
                // key missing from either map as a new window.
                displayCounts[key] = "0"
                lastDisplayTimes[key] = timestamp.toString()
                LivePreferences.GIP_ANCHOR_DISPLAY_COUNTS.setValue(displayCounts)
                LivePreferences.GIP_ANCHOR_LAST_DISPLAY_TIMES.setValue(lastDisplayTimes)
                LiveLogger.i("GamePartnershipAnchorHandler", "GIPAnchorShow arrive new interval ,key: $key,")
                return
            }
            // Only displays from video_anchor raise the count; for example a stored "2" becomes
            // "3". The window start is not moved, so the day is measured from the window's first
            // display.
            if (displayCounts[key] != null && enterFrom == "video_anchor") {
                displayCounts[key]  = (displayCounts[key]!!.toInt() + 1).toString()
            }
            // The counts map is written back even when nothing changed, and a non-numeric stored
            // count throws inside toInt and ends in the catch block.
            LivePreferences.GIP_ANCHOR_DISPLAY_COUNTS.setValue(displayCounts)
            LiveLogger.i("GamePartnershipAnchorHandler", "GIPAnchorShow key: $key, displayCounts: ${displayCounts[key]}, lastDisplayTimes: ${lastDisplayTimes[key]} ")
        } catch (e: Throwable) {
            LiveLogger.e("GamePartnershipAnchorHandler", e.toString())
        }
    }

    /**
     * Returns true when the anchor should be suppressed. Every early exit returns false, so
     * disabled control, a new window or an exception all let the anchor show.
     */
    override fun getCountAndSessionAnchorLimitResult(itemId: String, uid: String, did: String, timestamp: Long, enterFrom: String, anchorType: Int, anchorId: String, anchorName: String, gameId: String, gameName: String): Boolean {
        try {
            if (PartnershipAnchorFrequencyControlSetting.getConfig().enable.not()) {
                LiveLogger.i("GamePartnershipAnchorHandler", "PartnershipAnchorFrequencyControlSetting Limit Disable")
                return false
            }
            LiveLogger.i("GamePartnershipAnchorHandler", "checkGIPAnchorExceedLimits itemID: $itemId, uid: $uid, did: $did, enterFrom: $enterFrom, promoteAdType: $anchorType, timestamp: $timestamp")

            if(PartnershipAnchorFrequencyControlSetting.getConfig().pspEnable) {
                LiveLogger.i("GamePartnershipAnchorHandler", "$GameLiveClientAiManager start")
            }

            var gipMaxCountLimit = PartnershipAnchorFrequencyControlSetting.getConfig().maxCountLimit

            var result = false
            val key = "$itemId-$uid-$did"

            val displayCounts = LivePreferences.GIP_ANCHOR_DISPLAY_COUNTS.getValue()
            val lastDisplayTimes = LivePreferences.GIP_ANCHOR_LAST_DISPLAY_TIMES.getValue()

            val lastDisplayTime = lastDisplayTimes[key]
            // outside the one-day (ms) window the anchor is always shown
            if (lastDisplayTimes.containsKey(key).not() || displayCounts.containsKey(key)
                    .not() || lastDisplayTime == null || timestamp - lastDisplayTime.toLong() >= 86_400_000L
            ) {
                LiveLogger.i("GamePartnershipAnchorHandler", "key: $key, PSP enable: ${PartnershipAnchorFrequencyControlSetting.getConfig().pspEnable}, controlEnable: ${PartnershipAnchorFrequencyControlSetting.getConfig().enable}, showAnchor: true")
                return false
            }

            // The check looks one display ahead by adding 1 to the stored count.
            if (displayCounts[key] != null) {
                if(PartnershipAnchorFrequencyControlSetting.getConfig().pspEnable) {
                    LiveLogger.i("GamePartnershipAnchorHandler", "Judge by PSP")
                    // With PSP enabled, the decision is delegated to GameLiveClientAiManager, and
                    // the anchor is suppressed when that strategy returns false.
                    result  = GameLiveClientAiManager.runPartnershipStrategy((displayCounts[key]!!.toInt() + 1)).not()
                } else {
                    LiveLogger.i("GamePartnershipAnchorHandler", "Judge by dolphin or local default")
                    // Without PSP, a stored count of 2 and a limit of 3 gives 3 >= 3, so the
                    // anchor is suppressed.
                    result = (displayCounts[key]!!.toInt() + 1) >= gipMaxCountLimit
                }
            }

            LiveLogger.i("GamePartnershipAnchorHandler", "GIPAnchorExceedLimits key: $key, displayCounts: ${displayCounts[key]}, lastDisplayTimes: ${lastDisplayTimes[key]}, result: $result")
            LiveLogger.i("GamePartnershipAnchorHandler", "key: $key, PSP enable: ${PartnershipAnchorFrequencyControlSetting.getConfig().pspEnable}, controlEnable: ${PartnershipAnchorFrequencyControlSetting.getConfig().enable}, showAnchor: ${result.not()}")
            // A suppression is reported as a livesdk_game_anchor_show_control event carrying the
            // anchor and game identifiers; nothing is sent when the anchor is shown.
            if (result){
                ToolUtil.initEvent("livesdk_game_anchor_show_control").apply {
                    append(anchorId, "anchor_id")
                    append(anchorName, "anchor_name")
                    append(gameId, "game_id")
                    append(gameName, "game_name")
                    send()
                }
            }

            return result
        } catch (e: Throwable) {
            LiveLogger.e("GamePartnershipAnchorHandler", e.toString())
        }
        // Reached only after a caught Throwable, so a failed check never blocks the anchor.
        return false
    }
}
