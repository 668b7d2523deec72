/*
 * Caches privacy prompts per user. getPrompts reloads the map from the privacy_setting store
 * whenever the in-memory map is empty or the user id has changed, and setPrompts writes through to
 * the store. Both derive the storage key from the current user id, so requireInitialized must
 * succeed before either is called.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.reflect.TypeToken
import com.ss.android.ugc.tiktok.tpsc.model.PrivacyPrompt
import java.io.StringReader
import java.lang.reflect.Type
import org.json.JSONException

object PrivacyPromptCache {

    private val store = AppServices.getServices().getStore(1, "privacy_setting")
    private var cachedKey: String? = null
    private val promptType: Type = object : TypeToken<Map<String, PrivacyPrompt?>?>() {}.type
    private var prompts: Map<String, PrivacyPrompt> = emptyMap()

    fun getPrompts(): Map<String, PrivacyPrompt> {
        val userId = requireInitialized()?.userId()
        // An empty map also forces a reload, so a user with no stored prompts re-reads the store
        // on every call.
        if (prompts.isEmpty() || cachedKey != userId) {
            prompts = runCatching {
                val jsonStr = store.getString(promptsKey())
                jsonStr?.let {
                    try {
                        GsonProtectorUtils.fromJson(JsonConverter.get(), StringReader(it), promptType)
                    } catch (e: JSONException) {
                        null
                    }
                } as Map<String, PrivacyPrompt>?
            }.getOrNull() ?: emptyMap()
            cachedKey = userId
        }
        return prompts
    }

    private fun promptsKey(): String {
        val userId: String = requireInitialized()?.userId()
            ?.takeIf { it.isNotEmpty() }
            ?: return "prompts"
        return "prompts_$userId"
    }

    fun setPrompts(value: Map<String, PrivacyPrompt>) {
        if (value == prompts) {
            return
        }
        prompts = value
        if (value.isEmpty()) {
            store.remove(promptsKey())
        } else {
            runCatching {
                PrivacyNetworkUtils.toJson(value)?.let {
                    store.putString(promptsKey(), it)
                }
            }
        }
    }
}
