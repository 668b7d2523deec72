/*
 * Holds an int array, filled once in the static initializer and indexed by AIGenerationType
 * ordinal, with the same three constants as the other table but numbered TEXT_TO_VIDEO 1,
 * IMAGE_TO_VIDEO 2 and AI_TRANSITION 3. Unlisted constants read 0.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGenerationType;

// Ordinal lookup table for switches over AIGenerationType, text-to-video first.
public final class AIGenerationTypeSwitchMapVideoFirst {
    public static final int[] $SwitchMap$com$ss$android$ugc$aweme$creative$model$editorpro$aigc$AIGenerationType;

    static {
        int[] map = new int[AIGenerationType.values().length];
        // A NoSuchFieldError for a constant absent at run time is caught, so the remaining entries
        // still get set.
        try {
            map[AIGenerationType.TEXT_TO_VIDEO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[AIGenerationType.IMAGE_TO_VIDEO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[AIGenerationType.AI_TRANSITION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ss$android$ugc$aweme$creative$model$editorpro$aigc$AIGenerationType = map;
    }
}
