/*
 * Holds the inputs for one generation request and flattens them into a string map. toPromptParams
 * renders optional system and user templates from the inference parameters' extraParams against
 * the two prompts. It joins the rendered parts, then adds every inference setting as a string.
 */
package app.ui

import com.alrevo.android.clientai.lang.message.ImageContent
import com.alrevo.android.clientai.lang.request.InferenceParameter

data class GenerateParams(
    val userPrompt: String = "",
    val systemPrompt: String = "",
    val inferenceParameter: InferenceParameter = InferenceParameter(
        1, 100, false, 0.0f, 1.0f, 50, 1.0f, 1.0f, 0.0f, 1.0f, 1.0f, 0, false, 64,
        LinkedHashMap()
    ),
    val imageContent: ImageContent? = null
) {
    companion object {
        // Builds a default instance when the class is loaded.
        init {
            GenerateParams()
        }
    }

    fun toPromptParams(): Map<String, String> {
        // A missing key gives an empty template string rather than null.
        val systemTemplate = inferenceParameter.extraParams["system_prompt_template"].orEmpty()
        val userTemplate = inferenceParameter.extraParams["user_prompt_template"].orEmpty()
        // The rendered parts are joined system first with no separator, so "You are helpful." and
        // "Hi" give "You are helpful.Hi".
        val prompt =
            mapOf("system_prompt" to systemPrompt, "user_prompt" to userPrompt)
                .let {
                    // A system template that does not parse or render is appended as "null".
                    val systemPart = PromptTemplateParser(systemTemplate).parsed
                        ?.renderWithMap(it)?.let { rendered -> RenderedPrompt(rendered).value ?: "" }
                    // A null rendered value, or a template that does not parse or render, is
                    // replaced with an empty string here.
                    val userPart = PromptTemplateParser(userTemplate).parsed
                        ?.renderWithMap(it)?.let { rendered -> RenderedPrompt(rendered).value }.orEmpty()
                    "$systemPart$userPart"
                }

        // Order matters: prompt is set first, the fixed keys next and extraParams last, so an
        // extra entry named temperature or prompt overwrites the computed one; the two template
        // keys also land in the output.
        return mutableMapOf<String, String>().apply {
            this["prompt"] = prompt
            // max_new_length carries maxLength; each value is its field's toString, so false
            // becomes "false" and 1.0f becomes "1.0".
            mapOf(
                "max_new_length" to inferenceParameter.maxLength.toString(),
                "do_sample" to inferenceParameter.doSample.toString(),
                "num_beams" to inferenceParameter.numBeams.toString(),
                "penalty_alpha" to inferenceParameter.penaltyAlpha.toString(),
                "temperature" to inferenceParameter.temperature.toString(),
                "top_k" to inferenceParameter.topK.toString(),
                "top_p" to inferenceParameter.topP.toString(),
                "typical_p" to inferenceParameter.typicalP.toString(),
                "diversity_penalty" to inferenceParameter.diversityPenalty.toString(),
                "repetition_penalty" to inferenceParameter.repetitionPenalty.toString(),
                "length_penalty" to inferenceParameter.lengthPenalty.toString(),
                "random_seed" to inferenceParameter.randomSeed.toString(),
                "is_stream" to inferenceParameter.isStream.toString(),
                "repeat_last_n" to inferenceParameter.repeatLastN.toString()
            ).let {
                putAll(it)
            }
            putAll(inferenceParameter.extraParams)
        }
    }
}
