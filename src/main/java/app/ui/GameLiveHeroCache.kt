/*
 * Keeps, for each video aid, one hero picked from a JSON hero list, so the game live bottom bar
 * can show the hero's name and send a trimmed JSON as its related live tag. cacheHeroList parses
 * and stores entries, getHeroName reads them, and the click listener also reads heroMap directly.
 * Both methods do nothing while isHeroCacheDisabled() is true. That check reads switches from the
 * live event handler on every call.
 */
package app.ui

import com.bytedance.mt.protector.impl.JSONArrayProtectorUtils
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveOuterService
import java.util.HashMap
import org.json.JSONObject

/**
 * Hero data cache
 */
object GameLiveHeroCache {
    /**
     * Keyed by video aid. cacheHeroList only adds or replaces entries whose hero id is positive.
     */
    val heroMap = HashMap<String, GameLiveMlbbHeroInfo>()

    fun cacheHeroList(json: String?, contextAweme: String?) {
        if (isHeroCacheDisabled()) {
            return
        }

        MeasurementLogger.log(AppDataProvider.DEFAULT, "GameLiveBottomBarAssemTest") {
            "cacheHeroList: aid=$contextAweme, json=$json"
        }

        var heroInfo: GameLiveMlbbHeroInfo? = null
        if (json != null) {
            // This substring pre-check skips parsing JSON that cannot contain the list; the has
            // check below then confirms it is a real key.
            if (!json.contains("hero_list", false)) {
                MeasurementLogger.log(AppDataProvider.DEFAULT, "GameLiveBottomBarAssemTest") {
                    "cacheHeroList: json has no hero_list"
                }
            } else {
                // Any parse or type error, such as hero_list not being an array, is logged and
                // leaves heroInfo null.
                try {
                    val jsonObject = JSONObject(json)
                    if (jsonObject.has("hero_list")) {
                        val heroListArr = JSONObjectProtectorUtils.getJSONArray(jsonObject, "hero_list")

                        // Take the first hero with a non-negative id
                        var selectedHeroId: Long = -1L
                        var selectedHeroName: String? = null
                        // Stops at the first entry that has both id and name and an id of zero or
                        // more; entries missing either key, or with a negative id, are passed
                        // over. Example: ids -1, 0, 7 stop at 0, which the positive check below
                        // rejects, so nothing is cached. If no entry breaks the loop, the id left
                        // over is the last one read, or -1.
                        for (i in 0 until heroListArr.length()) {
                            val heroObj = JSONArrayProtectorUtils.getJSONObject(heroListArr, i)
                            if (heroObj.has("id") && heroObj.has("name")) {
                                selectedHeroId = JSONObjectProtectorUtils.getLong(heroObj, "id")
                                if (selectedHeroId >= 0L) {
                                    // A null name becomes an empty string, so getHeroName can
                                    // return an empty name.
                                    selectedHeroName = JSONObjectProtectorUtils.getString(heroObj, "name") ?: ""
                                    break
                                }
                            }
                        }

                        // Replace hero_list with the single hero_id
                        if (selectedHeroId > 0L) {
                            // All fields other than hero_list are kept, and the id is stored as a
                            // string. The click listener may send this JSON as related_live_tag.
                            jsonObject.remove("hero_list")
                            jsonObject.put("hero_id", selectedHeroId.toString())
                            heroInfo = GameLiveMlbbHeroInfo(
                                selectedHeroId,
                                selectedHeroName,
                                ApiCallProxy.toJsonString(jsonObject)
                            )
                        }
                    } else {
                        MeasurementLogger.log(AppDataProvider.DEFAULT, "GameLiveBottomBarAssemTest") {
                            "cacheHeroList: hero_list field missing"
                        }
                    }
                } catch (e: Exception) {
                    MeasurementLogger.log(AppDataProvider.DEFAULT, "GameLiveBottomBarAssemTest") {
                        "cacheHeroList: failed, $e"
                    }
                }
            }
        }

        MeasurementLogger.log(AppDataProvider.DEFAULT, "GameLiveBottomBarAssemTest") {
            "cacheHeroList: heroInfo=$heroInfo"
        }
        // A null json, a failed parse or no usable hero stores nothing and leaves any earlier
        // entry for this aid in place.
        if (contextAweme != null && heroInfo != null) {
            heroMap[contextAweme] = heroInfo
        }
    }

    fun getHeroName(contextAweme: String?): String? {
        if (isHeroCacheDisabled()) {
            return null
        }
        MeasurementLogger.log(AppDataProvider.DEFAULT, "GameLiveBottomBarAssemTest") {
            "getHeroName: aid=$contextAweme"
        }
        // Returns null when the cache is disabled, the aid is null or nothing is cached for it.
        if (contextAweme != null) {
            val heroInfo = MapHelper.lookup(contextAweme, heroMap) as GameLiveMlbbHeroInfo?
            if (heroInfo != null) {
                MeasurementLogger.log(AppDataProvider.DEFAULT, "GameLiveBottomBarAssemTest") {
                    "getHeroName: aid=$contextAweme, heroInfo=$heroInfo"
                }
                return heroInfo.name
            }
        }
        return null
    }

    fun isHeroCacheDisabled(): Boolean {
        val isHeroCacheDisabled = pluggableSpi(ILiveOuterService::class.java)?.getLiveEventHandler()?.heroCacheSwitch()
        val isReducedRoomSet = pluggableSpi(ILiveOuterService::class.java)?.getLiveEventHandler()?.reducedRoomSetSwitch()
        MeasurementLogger.log(AppDataProvider.DEFAULT, "GameLiveBottomBarAssemTest") {
            "isHeroCacheDisabled: reducedRoomSetSwitch=$isReducedRoomSet, heroCacheSwitch=$isHeroCacheDisabled"
        }

        val liveEventHandler = pluggableSpi(ILiveOuterService::class.java)?.getLiveEventHandler()
        // A positive mix feed type alone makes the method return false.
        val isLocalFeed = liveEventHandler != null && liveEventHandler.mixFeedType() > 0

        // Returns true only when both switches are explicitly false and the mix feed type is not
        // positive. For example, false, false and 0 gives true. A missing live event handler makes
        // both switches null, so the result is false.
        return isHeroCacheDisabled == false && isReducedRoomSet == false && !isLocalFeed
    }
}
