/*
 * Keeps a per-day record in LivePrefs. resetIfNewDay parses the stored record and, when its date
 * is not today, writes a fresh one through save, which converts it to a Gson JsonObject for
 * storage.
 */
package app.ui

import com.bytedance.android.livesdk.utils.ActionFrequencyData
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ActionFrequencyManager(
    val timestamp: Long,
) {
    companion object {
        @JvmStatic
        fun resetIfNewDay() {
            val element = LivePrefs.ACTION_FREQUENCY_DATA.get()
            val value = if (element != null) {
                // Any parse failure becomes null, which the check below treats as a new day.
                try {
                    JsonConverter.DEFAULT.fromJson(element, ActionFrequencyData::class.java)
                } catch (e: Throwable) {
                    null
                } as ActionFrequencyData?
            } else {
                null
            }

            val nowTime = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
            // Whole yyyy-MM-dd strings are compared, so a missing record or a date from any other
            // day gets replaced by today's date with 0L.
            if (value?.savedTime != nowTime) {
                save(ActionFrequencyData(nowTime, 0L))
            }
        }

        @JvmStatic
        fun save(data: ActionFrequencyData) {
            var json: JsonObject? = null
            // If conversion throws or yields null, json stays null and null is passed to the pref.
            try {
                val text = JsonConverter.DEFAULT.toJson(data)
                if (text != null) {
                    json = JsonConverter.DEFAULT.fromJson(text, JsonObject::class.java) as JsonObject?
                }
            } catch (e: Throwable) {
            }
            LivePrefs.ACTION_FREQUENCY_DATA.set(json)
        }
    }
}
