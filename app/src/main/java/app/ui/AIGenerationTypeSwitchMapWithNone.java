/*
 * Fills an ordinal-indexed int array in the static initializer covering four constants: NONE 1,
 * IMAGE_TO_VIDEO 2, AI_TRANSITION 3 and TEXT_TO_VIDEO 4. Slots for any other constant stay 0, and
 * each assignment tolerates a missing constant by catching NoSuchFieldError.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGenerationType;

// Ordinal lookup table for switches over AIGenerationType, including NONE.
public final class AIGenerationTypeSwitchMapWithNone {
    public static final int[] $SwitchMap$com$ss$android$ugc$aweme$creative$model$editorpro$aigc$AIGenerationType;

    static {
        // Sizing by values().length makes every ordinal a valid index, so a lookup by ordinal
        // never goes out of bounds.
        int[] map = new int[AIGenerationType.values().length];
        try {
            map[AIGenerationType.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[AIGenerationType.IMAGE_TO_VIDEO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[AIGenerationType.AI_TRANSITION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[AIGenerationType.TEXT_TO_VIDEO.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ss$android$ugc$aweme$creative$model$editorpro$aigc$AIGenerationType = map;
    }
}
