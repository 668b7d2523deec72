/*
 * Stores the feed e-commerce card's dislike history and "not display request item" counters in the
 * Keva store reached through EcPrefs. Dislike clicks are kept per user, or per device when no user
 * id is set, in three places: a "count_time" summary string, a JSON record per subtype and trigger
 * pair, and a JSON set of the seen pairs. Per-subtype counters are one string array of JSON
 * objects told apart by "card_subtype". updateNotDisplayRequestItemCount writes both the global
 * counter and the per-subtype counters, and its reset branch goes through editSubtypeInfo. Every
 * update reads, changes and rewrites the whole stored value.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.JsonObject
import com.google.gson.s
import com.ss.android.deviceregister.DeviceRegisterManager
import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean.EcomCardDislikeRecord
import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean.FeedEcCardConfig
import java.util.concurrent.CancellationException
import kotlin.math.max
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

object FeedEcCardStorage {
    /**
     * Reads 0 when nothing has been stored yet.
     */
    val notDisplayRequestItemCount: Int get() = EcPrefs.keva().getInt(NOT_DISPLAY_REQUEST_ITEM_COUNT_KEY, 0)
    private fun getNoInterestClickKey(): String {
        // Uses the user id, else the device id; when both are null or blank, the key ends with no
        // id at all.
        val uid = (ServiceLocator14.getService() as AccountService).curUserId
            .takeIf { !it.isNullOrBlank() } ?: DeviceRegisterManager.getDeviceId()?.takeIf { !it.isNullOrBlank() } ?: ""
        return "feed_ec_card_no_interest_click_$uid"
    }

    /**
     * Parses the summary string: "3_1700" gives (3, 1700L). A missing value, or one with no
     * underscore, gives (0, 0L), and a part that won't parse falls back to 0.
     */
    fun parseNoInterestClickInfo(): Pair<Int, Long> {
        val str = EcPrefs.keva().getString(getNoInterestClickKey(), "") ?: ""
        if (!str.contains("_")) return 0 to 0L
        val parts = str.split("_")
        val count = parts.getOrNull(0)?.toIntOrNull() ?: 0
        val updateTime = parts.getOrNull(1)?.toLongOrNull() ?: 0L
        return count to updateTime
    }

    /**
     * Raises the summary count and stamps it with now. Then it raises the matching pair record,
     * and finally registers the pair's suffix so the records can be found again later.
     */
    fun recordCardDislikeClick(config: FeedEcCardConfig) {
        val now = System.currentTimeMillis()
        val noInterestClickKey = getNoInterestClickKey()
        val (currentCount, _) = parseNoInterestClickInfo()
        EcPrefs.keva().storeString(noInterestClickKey, "${currentCount + 1}_$now")

        // cardSubtype 2 with triggerCondition 1 gives suffix "2_1" and record key "<click
        // key>_2_1".
        val suffix = "${config.cardSubtype}_${config.triggerCondition}"
        val recordKey = "${noInterestClickKey}_$suffix"
        val keva = EcPrefs.keva()
        // The Java type is built by typeOf or by ToStringResolver, depending on the protector
        // flag. If a thrown s or a result of another type appears, a fresh record with count 0 is
        // used instead.
        val record = (try {
            GsonProtectorUtils.fromJson<Any?>(
                JsonUtils3.getGson(),
                keva.getString(recordKey, null),
                if (ServiceLocator2.getProtectorConfig()?.isKotlinTypeOfEnable == true) {
                    typeOf<EcomCardDislikeRecord?>().javaType
                } else {
                    object : ToStringResolver<EcomCardDislikeRecord?>() {
                    }.getType()
                }
            ) as? EcomCardDislikeRecord
        } catch (e: s) { null }) ?: EcomCardDislikeRecord(config.cardSubtype, config.triggerCondition, 0, 0L)
        record.clickCount++
        record.lastClickTime = now
        EcPrefs.keva().storeString(recordKey, JsonUtils3.toJson(record))

        val suffixesKey = "${noInterestClickKey}_suffixes"
        // Because this is a set, the same pair clicked again adds no second entry.
        val suffixes = (try {
            GsonProtectorUtils.fromJson<Any?>(
                JsonUtils3.getGson(),
                EcPrefs.keva().getString(suffixesKey, null),
                if (ServiceLocator2.getProtectorConfig()?.isKotlinTypeOfEnable == true) {
                    typeOf<MutableSet<String>?>().javaType
                } else {
                    object : ToStringResolver<MutableSet<String>?>() {}.getType()
                }
            ) as? MutableSet<String>
        } catch (e: s) { null }) ?: mutableSetOf()
        suffixes.add(suffix)
        EcPrefs.keva().storeString(suffixesKey, JsonUtils3.toJson(suffixes))
    }

    /**
     * With reset, the global counter is set to count, or to 0 when count is null. Otherwise a
     * positive delta is added to every subtype counter and to the global counter.
     */
    fun updateNotDisplayRequestItemCount(delta: Int = 0, reset: Boolean = false, cardSubtype: Int? = null, count: Int? = null) {
        val newCount = if (reset) {
            // With a null count, the entry for cardSubtype is still created if missing and the
            // array is rewritten, but no counter is set.
            cardSubtype?.let { editSubtypeInfo(it) { json -> count?.let { json.setIntParam("not_display_request_item_count", it) } } }
            count ?: 0
        } else {
            // A zero or negative delta writes nothing, so this branch only ever raises counts.
            if (delta <= 0) return
            val subtypeList = KevaUtils.readStringArray(EcPrefs.keva(), SUBTYPE_INFO_STORAGE_KEY)
                .map { subtypeJson ->
                    try {
                        GsonProtectorUtils.fromJson<Any?>(
                            JsonUtils3.getGson(),
                            subtypeJson,
                            if (ServiceLocator2.getProtectorConfig()?.isKotlinTypeOfEnable == true) {
                                typeOf<JsonObject?>().javaType
                            } else {
                                object : ToStringResolver<JsonObject?>() {}.getType()
                            }
                        )
                    } catch (e: s) {
                        null
                    }
                }
                .filterIsInstance<JsonObject>()
                .toMutableList()
            try {
                val existing = subtypeList.map { it.getIntParam("card_subtype") }
                // Adds entries for subtypes not stored yet, so that each of them also receives the
                // delta.
                for (subtype in FeedEcCardSubtype.ALL_SUBTYPES) if (subtype !in existing) {
                    subtypeList.add(JsonObject().apply { setIntParam("card_subtype", subtype) })
                }
                // With stored 3 and delta 2, the value becomes 5. An absent value counts as 0, and
                // the result never goes below 0.
                subtypeList.forEach { json -> json.setIntParam("not_display_request_item_count", max(0, (json.getIntParam("not_display_request_item_count") ?: 0) + delta)) }
                EcPrefs.keva().storeStringArray(SUBTYPE_INFO_STORAGE_KEY, subtypeList.map { it.toString() }.toTypedArray())
            } catch (th: Throwable) {
                // Cancellation is passed on. Any other error is reported, and the global counter
                // below is still written.
                if (th is CancellationException) throw th
                ErrorReporter19.report(th)
            }
            (notDisplayRequestItemCount + delta).takeIf { it >= 0 } ?: 0
        }
        EcPrefs.keva().storeInt(NOT_DISPLAY_REQUEST_ITEM_COUNT_KEY, newCount)
    }

    /**
     * Loads the array and drops elements that won't parse. It then edits the entry for
     * cardSubtype, appending one if it is missing, and saves the whole array. If edit throws,
     * nothing is saved.
     */
    fun editSubtypeInfo(cardSubtype: Int, edit: (JsonObject) -> Unit) {
        val subtypeList = KevaUtils.readStringArray(EcPrefs.keva(), SUBTYPE_INFO_STORAGE_KEY)
            .map { subtypeJson ->
                try {
                    GsonProtectorUtils.fromJson<Any?>(
                        JsonUtils3.getGson(),
                        subtypeJson,
                        if (ServiceLocator2.getProtectorConfig()?.isKotlinTypeOfEnable == true) {
                            typeOf<JsonObject?>().javaType
                        } else {
                            object : ToStringResolver<JsonObject?>() {}.getType()
                        }
                    )
                } catch (e: s) { null }
            }.filterIsInstance<JsonObject>().toMutableList()
        try {
            // If several entries share the subtype, only the first one is edited.
            val temp = subtypeList.firstOrNull { it.getIntParam("card_subtype") == cardSubtype } ?: JsonObject().apply { setIntParam("card_subtype", cardSubtype) }.also { subtypeList.add(it) }
            edit(temp)
            EcPrefs.keva().storeStringArray(SUBTYPE_INFO_STORAGE_KEY, subtypeList.map { it.toString() }.toTypedArray())
        } catch (th: Throwable) {
            if (th is CancellationException) throw th
            ErrorReporter19.report(th)
        }
    }

    private const val SUBTYPE_INFO_STORAGE_KEY: String = "feed_ec_card_subtype_info"

    private const val NOT_DISPLAY_REQUEST_ITEM_COUNT_KEY: String = "feed_ec_card_not_display_request_item_count"
}
