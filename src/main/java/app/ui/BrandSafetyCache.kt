/*
 * Reads comma-separated "cid&start&end&style" records from a Keva repo. It keeps the entries that
 * have a top-view style and are in effect now, then keeps only those whose cid also appears in the
 * splash list parsed from SplashManager's JSON. removeCacheData rebuilds that filtered list
 * without one cid and writes it back under the same key. parseNumber turns each numeric field into
 * an Int, giving 0 for empty or unparseable text.
 */
package app.ui

import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import org.json.JSONArray

object BrandSafetyCache {

    var state: BrandSafetyState? = null
    var isLoaded: Boolean = false

    /**
     * An empty stored string still splits into one empty element, which the loop skips, so that
     * case returns an empty list rather than null.
     */
    fun getValidCacheList(isLive: Boolean): ArrayList<BrandSafetyItem>? {
        val keva = Keva.getRepo("top_view_brand_safety_cache_sp")
        val storeStr = keva.getString("top_view_brand_safety_show_info", "")
        val splitArray = (storeStr?.split(",") ?: emptyList()).toMutableList()
        
        if (splitArray.isEmpty()) return null

        val nowSecond = System.currentTimeMillis() / 1000
        val bsDataList = ArrayList<BrandSafetyItem>()

        for (item in splitArray) {
            if (item.isNullOrEmpty()) continue

            val itemArrays = item.split("&")
            // Records with fewer than four &-separated fields are skipped, and any fields after
            // the fourth are ignored.
            if (itemArrays.size < 4) continue

            val cid = ListProtector.get(itemArrays, 0)
            val startTime = parseNumber(ListProtector.get(itemArrays, 1))
            val endTime = parseNumber(ListProtector.get(itemArrays, 2))
            val styleType = parseNumber(ListProtector.get(itemArrays, 3))

            if (!TopViewHelper.isTopViewStyle(styleType)) continue

            // With Frequency.value set, the time source is TimeSettings. An entry that has not
            // started yet counts only when isLive is true, and an ended entry never counts. For
            // example, with st=100, start=150 and end=300, ret is 10009, so the entry is kept only
            // for live.
            val isEffective = if (Frequency.value) {
                val st = TimeSettings.instance().timeManager().currentTime(-1L)
                val stTime = startTime.toLong()
                val etTime = endTime.toLong()

                // 10009/10021: not started yet, 10008/10020: already ended, 5000: effective
                val ret = when {
                    stTime > st -> 10009
                    etTime < st -> 10008
                    // This branch runs only if the entry is within range of st and the flag's
                    // hundred-thousands digit is 1. It then rechecks the range against the
                    // cold-boot timestamp.
                    ExperimentConfig14.enabledFlag && ExperimentConfig14.experimentFlags / 100000 % 10 == 1 -> {
                        val curTime = ColdBootChecker.timestamp()
                        when {
                            stTime > curTime -> 10021
                            etTime < curTime -> 10020
                            else -> 5000
                        }
                    }
                    else -> 5000
                }

                when {
                    10009 == ret || 10021 == ret -> isLive
                    5000 == ret -> true
                    else -> false
                }
            } else {
                // Fallback on wall-clock seconds. For example, with now=200, start=250, end=300
                // and isLive false, the entry is dropped. With start=150 it is kept.
                if (endTime.toLong() >= nowSecond) {
                    startTime.toLong() <= nowSecond || isLive
                } else {
                    false
                }
            }

            if (isEffective) {
                val data = BrandSafetyItem(
                    cid = cid,
                    startTime = startTime,
                    endTime = endTime,
                    styleType = styleType
                )
                // The first entry for a cid wins, and later duplicates are logged and skipped.
                // Because containsCid reports true for a null or empty cid, such entries are never
                // added.
                if (containsCid(cid, bsDataList)) {
                    StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("hasSavedDataByCid: ").append(cid).append(", itemCacheData=").append(data))
                    continue
                }
                bsDataList.add(data)
                StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("getTopViewBrandSafetyCacheData=").append(data))
            }
        }

        // Returning early here skips the splash JSON parsing when nothing survived the time
        // filter.
        if (bsDataList.isEmpty()) return bsDataList

        val cidList = ArrayList<String>()
        // A parse failure is reported and leaves cidList empty, which then clears the whole
        // result.
        try {
            val splashInfoJson = SplashManager.instance().splashJson()
            StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("try parse splash info = ").append(splashInfoJson))
            if (!splashInfoJson.isNullOrEmpty()) {
                val jsonArray = JSONArray(splashInfoJson)
                val splashList = ColdBootChecker.parseSplashList(jsonArray, 0L, true)
                if (splashList.isNotEmpty()) {
                    for (splashItem in splashList) {
                        cidList.add(splashItem.splashId.toString())
                    }
                }
            }
        } catch (t: Throwable) {
            ErrorReporter22.report()
        }

        // With no splash ids available, no cached entry can be confirmed, so all are dropped.
        if (cidList.isEmpty()) {
            bsDataList.clear()
            return bsDataList
        }

        // Entries whose cid is absent from the splash ids are collected and removed, leaving only
        // cids present in both.
        val showList = ArrayList<BrandSafetyItem>()
        for (cacheItem in bsDataList) {
            if (!cidList.contains(cacheItem.cid)) {
                showList.add(cacheItem)
            }
        }

        if (showList.isNotEmpty()) {
            bsDataList.removeAll(showList)
        }

        return bsDataList
    }

    fun containsCid(cid: String?, cacheList: ArrayList<BrandSafetyItem>): Boolean {
        // A null or empty cid counts as already present, which keeps blank cids out of the result.
        if (cid.isNullOrEmpty()) return true
        if (cacheList.isEmpty()) return false
        for (cacheItem in cacheList) {
            if (cacheItem.cid == cid) return true
        }
        return false
    }

    /**
     * Because the list comes from getValidCacheList(false), the stored string is overwritten with
     * only the entries that pass every filter. Entries that are not yet started or are missing
     * from the splash list are therefore removed from storage too, not just the target cid.
     */
    fun removeCacheData(cid: String?) {
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("removeCacheData: ").append(cid))
        if (cid.isNullOrEmpty()) return

        val bsDataList = getValidCacheList(false)
        if (bsDataList.isNullOrEmpty()) {
            StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("removeCacheData: ").append(cid).append(", bsDataList.isNullOrEmpty"))
            return
        }

        var removeData: BrandSafetyItem? = null
        for (cacheItem in bsDataList) {
            if (cacheItem.cid == cid) {
                removeData = cacheItem
                break
            }
        }

        if (removeData == null) {
            StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("removeCacheData: ").append(cid).append(", shownAweme is null"))
            return
        }

        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("removeCacheData: ").append(cid).append(", remove ").append(removeData))
        bsDataList.remove(removeData)

        // getValidCacheList can read these entries back only if each item's toString yields the
        // four &-separated fields. The trailing comma gives an empty last element, which the
        // reader skips.
        val sp = StringBuffer()
        if (bsDataList.isEmpty()) {
            StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("removeCacheData: ").append(cid).append(", bsDataList is empty after remove"))
        } else {
            for (item in bsDataList) {
                sp.append(item.toString()).append(",")
            }
        }

        // When the list is empty after removal, an empty string is stored.
        val repo = Keva.getRepo("top_view_brand_safety_cache_sp")
        repo.storeString("top_view_brand_safety_show_info", sp.toString())
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("removeCacheData: ").append(cid).append(", save ").append(sp as Any))
    }

    fun parseNumber(info: String?): Int {
        // An empty or null field yields 0, as does text that throws NumberFormatException, which
        // is also logged and reported.
        if (info.isNullOrEmpty()) return 0
        return try {
            CastIntegerProtector.parseInt(info)
        } catch (e: NumberFormatException) {
            ViewUtils5.logException(e)
            ErrorReporter22.reportMessage("topview brand safety parse number")
            0
        }
    }
}
