/*
 * Turns a map of string settings into an InferenceParameter for model inference. Each numeric or
 * boolean key is read, then passed to a parser helper whose null result selects a fixed default.
 * Five prompt and model strings are not parsed; they are copied into a side map, with absent keys
 * turned into empty strings.
 */
package app.ui;

import com.alrevo.android.clientai.lang.request.InferenceParameter;

import java.util.Map;

import kotlin.Pair;
import kotlin.text.a0;

public final class InferenceParameterParser {
    // Missing or unparsable values fall back to their defaults.
    public static InferenceParameter parse(Map<String, String> map) {
        // Shared scratch variables reused by the ternaries below; each one is assigned inside a
        // condition only when its key is present.
        Integer parsedInt;
        Float parsedFloat;
        Boolean parsedBoolean;
        String maxNewLengthValue = map.get("max_new_length");
        int maxNewLength = (maxNewLengthValue == null || (parsedInt = LongParser.parseIntOrNull(maxNewLengthValue)) == null) ? 0 : parsedInt;
        String doSampleValue = map.get("do_sample");
        // The Boolean is unboxed only when it is non-null, so a null from a0.LJJZ leaves doSample
        // false rather than throwing.
        boolean doSample = (doSampleValue == null || (parsedBoolean = a0.LJJZ(doSampleValue)) == null) ? false : parsedBoolean;
        String numBeamsValue = map.get("num_beams");
        // numBeams defaults to 1, while maxNewLength above defaults to 0.
        int numBeams = (numBeamsValue == null || (parsedInt = LongParser.parseIntOrNull(numBeamsValue)) == null) ? 1 : parsedInt;
        String penaltyAlphaValue = map.get("penalty_alpha");
        // Declared early with its 0.0 default, because the diversity_penalty block below assigns
        // it only when parsing succeeds.
        float diversityPenalty = 0.0f;
        float penaltyAlpha = (penaltyAlphaValue == null || (parsedFloat = FloatParser.parseFloatOrNull(penaltyAlphaValue)) == null) ? 0.0f : parsedFloat;
        String temperatureValue = map.get("temperature");
        // temperature, top_p, typical_p, repetition_penalty and length_penalty all default to 1.0;
        // penalty_alpha defaults to 0.0.
        float temperature = (temperatureValue == null || (parsedFloat = FloatParser.parseFloatOrNull(temperatureValue)) == null) ? 1.0f : parsedFloat;
        String topKValue = map.get("top_k");
        // top_k defaults to 50 when it is absent or does not parse.
        int topK = (topKValue == null || (parsedInt = LongParser.parseIntOrNull(topKValue)) == null) ? 50 : parsedInt;
        String topPValue = map.get("top_p");
        float topP = (topPValue == null || (parsedFloat = FloatParser.parseFloatOrNull(topPValue)) == null) ? 1.0f : parsedFloat;
        String typicalPValue = map.get("typical_p");
        float typicalP = (typicalPValue == null || (parsedFloat = FloatParser.parseFloatOrNull(typicalPValue)) == null) ? 1.0f : parsedFloat;
        // The same fallback rule written as nested ifs: a missing or unparsable value keeps 0.0.
        String diversityPenaltyValue = map.get("diversity_penalty");
        if (diversityPenaltyValue != null) {
            Float parsedDiversityPenalty = FloatParser.parseFloatOrNull(diversityPenaltyValue);
            if (parsedDiversityPenalty != null) {
                diversityPenalty = parsedDiversityPenalty;
            }
        }
        String repetitionPenaltyValue = map.get("repetition_penalty");
        float repetitionPenalty = (repetitionPenaltyValue == null || (parsedFloat = FloatParser.parseFloatOrNull(repetitionPenaltyValue)) == null) ? 1.0f : parsedFloat;
        String lengthPenaltyValue = map.get("length_penalty");
        float lengthPenalty = (lengthPenaltyValue == null || (parsedFloat = FloatParser.parseFloatOrNull(lengthPenaltyValue)) == null) ? 1.0f : parsedFloat;
        String randomSeedValue = map.get("random_seed");
        // randomSeed defaults to 0.
        int randomSeed = (randomSeedValue == null || (parsedInt = LongParser.parseIntOrNull(randomSeedValue)) == null) ? 0 : parsedInt;
        String isStreamValue = map.get("is_stream");
        boolean isStream = (isStreamValue == null || (parsedBoolean = a0.LJJZ(isStreamValue)) == null) ? false : parsedBoolean;
        String repeatLastNValue = map.get("repeat_last_n");
        // repeat_last_n defaults to 64.
        int repeatLastN = (repeatLastNValue == null || (parsedInt = LongParser.parseIntOrNull(repeatLastNValue)) == null) ? 64 : parsedInt;
        // Read raw without parsing; a null here becomes "" in the side map built below.
        String systemPromptTemplate = map.get("system_prompt_template");
        String userPromptTemplate = map.get("user_prompt_template");
        String cachedSystemPrompt = map.get("cached_system_prompt");
        String activeLoraName = map.get("active_lora_name");
        String multiModelType = map.get("multi_model_type");
        // numBeams is passed before maxNewLength, and both are ints, so swapping these arguments
        // would still compile and silently exchange the values.
        return new InferenceParameter(numBeams, maxNewLength, doSample, penaltyAlpha, temperature, topK, topP, typicalP, diversityPenalty, repetitionPenalty, lengthPenalty, randomSeed, isStream, repeatLastN, MapUtils5.mutableMapOf(new Pair("system_prompt_template", systemPromptTemplate == null ? "" : systemPromptTemplate), new Pair("user_prompt_template", userPromptTemplate == null ? "" : userPromptTemplate), new Pair("cached_system_prompt", cachedSystemPrompt == null ? "" : cachedSystemPrompt), new Pair("active_lora_name", activeLoraName == null ? "" : activeLoraName), new Pair("multi_model_type", multiModelType == null ? "" : multiModelType)));
    }
}
