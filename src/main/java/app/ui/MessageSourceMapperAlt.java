/*
 * Holds its own array with the same layout as MessageSourceMapper: DIRECT_MESSAGE's ordinal maps
 * to 1 and every other group to 0.
 */
package app.ui;

// Ordinal lookup table for switches over TranslationGroup.
public final class MessageSourceMapperAlt {
    public static final int[] $SwitchMap$app$ui$TranslationGroup;

    static {
        int[] ordinals = new int[TranslationGroup.values().length];
        // NoSuchFieldError is ignored, leaving that slot at its default 0.
        try {
            ordinals[TranslationGroup.DIRECT_MESSAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$TranslationGroup = ordinals;
    }
}
