/*
 * Copies the entries of an optional parameter map into a JSON object. String container_id values
 * are gathered into one container_ids array instead of being copied as a single key.
 */
package app.ui

import org.json.JSONArray
import org.json.JSONObject

/**
 * 收集container_id
 */
class ContainerIdParamCollector(map: Map<String, Any>?) : ExtraBuilder() {
    private val paramMaps: MutableList<Map<String, Any>> = mutableListOf()

    init {
        if (map != null) {
            paramMaps.add(map)
        }
    }

    override fun fillJson(obj: JSONObject) {
        val containerIds = mutableSetOf<Any>()
        paramMaps.forEach { map ->
            map.forEach { (key, value) ->
                if (key == "container_id") {
                    // Non-String container_id values are dropped, and the set removes duplicate
                    // ids.
                    if (value is String) {
                        containerIds.add(value)
                    }
                } else {
                    obj.merge(key, value)
                }
            }
        }
        if (containerIds.isNotEmpty()) {
            obj.merge("container_ids", JSONArray(containerIds))
        }
    }

}
