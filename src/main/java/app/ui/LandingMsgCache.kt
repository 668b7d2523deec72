/*
 * Turns each list item into a JSON string and saves the array in a Keva repository, with a refresh
 * timestamp under matching keys.
 */
package app.ui

import com.bytedance.keva.Keva
import com.google.gson.s

internal object LandingMsgCache {
    /**
     * The repository is opened on the first store call, not at startup.
     */
    private val kevaLazy: Lazy<Keva> = lazy {
        Keva.repo("creation_chat_landing_msg_cache")
    }

    fun store(type: Int, list: List<*>, locale: String?) {
        // Items that fail to serialize are stored as null entries
        val array = list.map { item ->
            try {
                GsonHolder.toJson(item)
            } catch (e: s) {
                Logger.log(LogLevel.ERROR, "GsonUtils", "safeFromJson: e")
                null
            }
        }.toTypedArray()
        // Type 2 with locale "en" gives the key "msg_list#2#en"; a null locale puts the text
        // "null" into the key.
        kevaLazy.value.storeStringArray("msg_list#$type#$locale", array)
        val currentTimeMillis = System.currentTimeMillis()
        // The timestamp is written after the list.
        kevaLazy.value.storeLong("refresh_time#$type#$locale", currentTimeMillis)
    }
}
