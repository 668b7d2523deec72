/*
 * Builds a table from AIGenerationType ordinal to case numbers 1 to 4 for NONE, IMAGE_TO_VIDEO,
 * AI_TRANSITION and TEXT_TO_VIDEO, filled once when the class loads.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGenerationType;

public final class AIGenerationTypeMappingA {
    public static final int[] $SwitchMap$com$ss$android$ugc$aweme$creative$model$editorpro$aigc$AIGenerationType;

    static {
        // The array is sized by the enum's constant count at run time, and any constant not listed
        // keeps 0, which matches no case.
        int[] iArr = new int[AIGenerationType.values().length];
        try {
            // Each assignment is guarded, so a constant absent from the enum at run time raises
            // NoSuchFieldError and is skipped instead of failing class loading.
            iArr[AIGenerationType.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[AIGenerationType.IMAGE_TO_VIDEO.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            iArr[AIGenerationType.AI_TRANSITION.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            iArr[AIGenerationType.TEXT_TO_VIDEO.ordinal()] = 4;
        } catch (NoSuchFieldError e4) {
        }
        $SwitchMap$com$ss$android$ugc$aweme$creative$model$editorpro$aigc$AIGenerationType = iArr;
    }
}
