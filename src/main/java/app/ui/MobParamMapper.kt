/*
 * Turns a MobParam into a flat string map by serializing it with Gson, reparsing the JSON and
 * keeping only valid entries.
 */
package app.ui

import com.ss.android.ugc.aweme.services.publish.MobParam
import com.ss.android.ugc.effectmanager.common.utils.toMap
import org.json.JSONObject

object MobParamMapper {

    @JvmStatic
    fun toParamMap(param: MobParam): Map<String, String>? {
        // Any exception during serialization or parsing makes the method return null instead of a
        // partially filled map.
        return runCatching {
            val map = mutableMapOf<String, String>()
            JSONObject(GsonProvider.getInstance().getGson().toJson(param))
                .toMap()
                .forEach {
                    // Drops enter_from and any entry whose key or stringified value fails
                    // TextChecks.isValid. Nested values are kept in their toString form.
                    if (TextChecks.isValid(it.key) && it.key != "enter_from" && TextChecks.isValid(it.value.toString())) {
                        map[it.key] = it.value.toString()
                    }
                }
            map
        }.getOrNull()
    }
}
