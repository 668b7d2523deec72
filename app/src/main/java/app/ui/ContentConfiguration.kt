/*
 * Groups the optional display content: an effect resource, content and button text, a left icon
 * given as either a string or an ImageModel, and the raw JSON. Every field defaults to null, so
 * any subset may be missing.
 */
package app.ui

import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.livesdk.model.message.common.Text
import org.json.JSONObject

data class ContentConfiguration(
        val effectResource: EffectResource? = null,
        val contentText: Text? = null,
        val buttonText: Text? = null,
        val leftTuxIcon: String? = null,
        val leftIcon: ImageModel? = null,
        val raw: JSONObject? = null
)
