/*
 * Builds, once when the class initializes, an int array indexed by AIGenerationType ordinal. It
 * maps AI_TRANSITION to 1, IMAGE_TO_VIDEO to 2 and TEXT_TO_VIDEO to 3, and leaves every other
 * constant, such as NONE, at 0.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGenerationType;

// Ordinal lookup table for switches over AIGenerationType.
public final class AIGenerationTypeSwitchMap {
    public static final int[] $SwitchMap$com$ss$android$ugc$aweme$creative$model$editorpro$aigc$AIGenerationType;

    static {
        int[] map = new int[AIGenerationType.values().length];
        // Each assignment is wrapped so that a constant missing from the enum at run time raises
        // NoSuchFieldError. That error is caught and leaves the slot at 0 instead of failing class
        // initialization.
        try {
            map[AIGenerationType.AI_TRANSITION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[AIGenerationType.IMAGE_TO_VIDEO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[AIGenerationType.TEXT_TO_VIDEO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ss$android$ugc$aweme$creative$model$editorpro$aigc$AIGenerationType = map;
    }
}
