/*
 * Holds inserted effect IDs, whitelist scene and sticker ID, plus a lazily created Gson.
 */
package app.ui

import com.google.gson.Gson

data class EffectStreamSensitiveParams(
    val insertEffects: List<String>,
    val whitelistScene: Int,
    val stickerId: String
) {
    companion object {
        val gsonLazy: Lazy<Gson> = lazy { BachGson.getInst() }
    }
}
