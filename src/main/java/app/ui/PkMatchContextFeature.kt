/*
 * Supplies the interact service's match context as the dict feature "f_match_context", but only
 * while the interact state equals "in_pk"; in any other state, or if filling the object throws,
 * getDict returns null.
 */
package app.ui

import android.text.TextUtils

import com.bytedance.android.live.liveinteract.api.IInteractService

import org.json.JSONObject

class PkMatchContextFeature() : DictFeatureBase() {
    val interactService by lazy { ServiceLocator.getService(IInteractService::class.java) }
    val matchContextName = "f_match_context"

    override fun getDict(requestInfo: JSONObject?): JSONObject? {
        if (!TextUtils.equals("in_pk", interactService.getInteractState())) return null
        return kotlin.runCatching {
            JSONObject()
                .also { interactService.putMatchContext(it) }
        }.getOrNull()
    }

    override fun getFeatureName(): String {
        return matchContextName
    }
}
