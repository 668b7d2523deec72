/*
 * A second ordinal-to-case table for AIGenerationType that assigns only IMAGE_TO_VIDEO (1) and
 * AI_TRANSITION (2), so every other constant maps to 0.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGenerationType;

public final class AIGenerationTypeMappingB {
    public static final int[] $SwitchMap$com$ss$android$ugc$aweme$creative$model$editorpro$aigc$AIGenerationType;

    static {
        // These numbers are separate from AIGenerationTypeMappingA, where IMAGE_TO_VIDEO is 2
        // rather than 1.
        int[] iArr = new int[AIGenerationType.values().length];
        try {
            iArr[AIGenerationType.IMAGE_TO_VIDEO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[AIGenerationType.AI_TRANSITION.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        $SwitchMap$com$ss$android$ugc$aweme$creative$model$editorpro$aigc$AIGenerationType = iArr;
    }
}
