/*
 * Reads tag_component_type from the JSON trace info of high tags whose key matches a component
 * key.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import org.json.JSONObject

object AwemeTagHelper {

    // Returns the "tag_component_type" of the last high tag matching the component key.
    @JvmStatic
    fun findHighTagComponentType(aweme: Aweme?, componentKey: String?): String? {
        var componentType: String? = null
        // Every match overwrites the result, so the last matching tag with trace info wins;
        // malformed trace text makes JSONObject throw.
        aweme?.standardComponentInfo?.highTag?.tags?.forEach { tag ->
            if (tag.key?.componentKey == componentKey) {
                tag.traceInfo?.let { traceInfo ->
                    JSONObject(traceInfo).optString("tag_component_type").let { componentType = it }
                }
            }
        }
        return componentType
    }
}
