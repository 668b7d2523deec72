/*
 * Maps each CardPlayerState ordinal to a case number from 1 to 6 in the order INIT through
 * RELEASE. Any constant not listed keeps the default 0.
 */
package app.ui;

// Maps CardPlayerState constants to the case indices used by switch statements.
public final class PlayerStateMapperV2 {
    public static final int[] $SwitchMap$app$ui$CardPlayerState;

    static {
        // Sized from values(), so every ordinal is a valid index.
        int[] mapping = new int[CardPlayerState.values().length];
        // If START has ordinal 1, this line's sibling sets mapping[1] = 2. A missing constant
        // raises NoSuchFieldError, which is swallowed so the class still loads with that slot at
        // 0.
        try {
            mapping[CardPlayerState.INIT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[CardPlayerState.START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[CardPlayerState.PAUSE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[CardPlayerState.RESUME.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[CardPlayerState.STOP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[CardPlayerState.RELEASE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        // Published only after all entries are filled.
        $SwitchMap$app$ui$CardPlayerState = mapping;
    }
}
