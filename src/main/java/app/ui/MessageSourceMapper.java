/*
 * Holds an int array indexed by TranslationGroup ordinal where DIRECT_MESSAGE maps to 1 and every
 * other group stays 0.
 */
package app.ui;

// Ordinal lookup table for switches over TranslationGroup.
public final class MessageSourceMapper {
    public static final int[] $SwitchMap$app$ui$TranslationGroup;

    static {
        int[] ordinals = new int[TranslationGroup.values().length];
        // A missing DIRECT_MESSAGE is caught so the array still loads with all zeros.
        try {
            ordinals[TranslationGroup.DIRECT_MESSAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$TranslationGroup = ordinals;
    }
}
