/*
 * Reports whether a resource's extra JSON has GamePlayResourceSubType equal to "I2V". A null extra
 * or unparsable JSON gives false.
 */
package app.ui

import com.ss.ugc.android.editor.base.resource.ResourceItem
import org.json.JSONObject

object GamePlayResourceUtils {
    fun isI2VResource(resourceItem: ResourceItem): Boolean {
        val extra = resourceItem.extra ?: return false
        return try {
            JSONObject(extra).optString("GamePlayResourceSubType") == "I2V"
        } catch (e: Exception) {
            false
        }
    }
}
