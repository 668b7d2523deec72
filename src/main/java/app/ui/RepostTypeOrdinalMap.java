/*
 * Switch lookup table for RepostInputSource that maps each listed constant's ordinal to case
 * number 1 to 6 and leaves every other ordinal at 0.
 */
package app.ui;

public final class RepostTypeOrdinalMap {
    public static final int[] $SwitchMap$app$ui$RepostInputSource;

    static {
        // Sized by the enum's constant count, so every ordinal is a valid index.
        int[] ordinals = new int[RepostInputSource.values().length];
        // Each write is guarded so a constant missing from the enum at run time throws
        // NoSuchFieldError, which is swallowed; that slot stays 0 and class setup still finishes.
        try {
            ordinals[RepostInputSource.FOLLOW_TEXT_BUTTON.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[RepostInputSource.AUTO_OPEN_BY_FOLLOW_BTN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[RepostInputSource.TIMELINE_TAB.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[RepostInputSource.AUTO_OPEN_BY_TAG.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[RepostInputSource.MENTION.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[RepostInputSource.EMOJI.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$RepostInputSource = ordinals;
    }
}
