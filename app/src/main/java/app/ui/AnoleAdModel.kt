package app.ui

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd

/**
 * The ad that an anole (dynamic ad card) page shows: the ad's id, its video and raw ad data, the
 * extra values that the feed hands the card as JSON, and the page that shows it.
 */
class AnoleAdModel @JvmOverloads constructor(
    val aid: String,
    val groupId: String?,
    val aweme: Aweme?,
    val awemeRawAd: AwemeRawAd?,
    val extraJson: JsonObject? = null,
    val pageType: String? = null,
) {
    val rawAd: AwemeRawAd?
        get() = awemeRawAd

    /** The extra value under key as text, or defaultValue where there is none. */
    fun extra(key: String, defaultValue: String): String {
        val value = extraJson?.get(key)
        return if (value != null && value.isJsonPrimitive) value.asString else defaultValue
    }

    /** The extra value under key read as clazz, or null where there is none. */
    fun <T> extra(key: String, clazz: Class<T>): T? {
        val value = extraJson?.get(key) ?: return null
        return Gson().fromJson(value, clazz)
    }
}
