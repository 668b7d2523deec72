/*
 * Converts AIGC prompt and generation-parameter models into plainer values. A prompt's type code
 * becomes an AIGenerationType, and a generation param becomes a string map holding only the
 * options that are set. Both methods are static and share no state.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParam;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCPromptInfo;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGenerationType;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.text.a0;

import org.jetbrains.annotations.NotNull;

public final class AIGCParamMapper {

    @NotNull
    public static final AIGenerationType toGenerationType(@NotNull AIGCPromptInfo promptInfo) {
        // Unrecognized codes, including an empty string, fall to NONE; a null type would throw
        // NullPointerException from the string switch.
        return switch (promptInfo.type) {
            case "t2v" -> AIGenerationType.TEXT_TO_VIDEO;
            case "i2v" -> AIGenerationType.IMAGE_TO_VIDEO;
            case "fl2v" -> AIGenerationType.AI_TRANSITION;
            default -> AIGenerationType.NONE;
        };
    }

    @NotNull
    public static final Map<String, String> toParamMap(@NotNull AIGCGenerationParam aigcGenerationParam) {
        // LinkedHashMap keeps insertion order, so keys appear as face detect, persist image, then
        // rewrite type. An all-false param whose rewrite type is skipped yields an empty map.
        Map linkedHashMap = new LinkedHashMap();
        if (aigcGenerationParam.needsFaceDetect) {
            linkedHashMap.put("needs_face_detect", "true");
        }
        if (aigcGenerationParam.shouldPersistImage) {
            linkedHashMap.put("should_persist_image", "true");
        }
        // rewrite_type is added only when a0.LJJJ returns false for the value, and the value is
        // then stored unchanged.
        if (!a0.LJJJ(aigcGenerationParam.rewriteType)) {
            linkedHashMap.put("rewrite_type", aigcGenerationParam.rewriteType);
        }
        return linkedHashMap;
    }

}
