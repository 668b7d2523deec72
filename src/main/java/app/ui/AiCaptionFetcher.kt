/*
 * Adapts the caption network module to AiCaptionSource by forwarding both inputs and copying the
 * response into a new AbilityResult2.
 */
package app.ui

import com.ss.android.ugc.aweme.nows.api.AICaptionNetworkModule

class AiCaptionFetcher : AiCaptionSource {
    val module = AICaptionNetworkModule()

    override suspend fun fetchCaption(
        input: String,
        inputList: List<String>
    ): AbilityResult2? {
        val ability = module.fetch(input, inputList)
        val ability2 = AbilityResult2()
        ability2.textList = ability?.textList ?: emptyList()
        ability2.descriptions = ability?.descriptions ?: emptyList()
        // A null response or null field falls back to a default, so code becomes 0 and the message
        // becomes the fallback text; the method never returns null despite its nullable type.
        ability2.code = ability?.statusCode ?: 0
        ability2.message = ability?.statusMsg ?: "fetch unknown error"
        ability2.imprId = ability?.logPb?.imprId ?: ""
        return ability2
    }
}
