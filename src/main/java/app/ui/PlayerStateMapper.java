/*
 * Maps each PlayerState ordinal to a case number from 1 to 6 in the order INIT through RELEASE.
 * Any constant not listed keeps the default 0.
 */
package app.ui;

// Maps PlayerState constants to the case indices used by switch statements.
public final class PlayerStateMapper {
    public static final int[] $SwitchMap$app$ui$PlayerState;

    static {
        // Sized from values(), so every ordinal is a valid index.
        int[] mapping = new int[PlayerState.values().length];
        // If INIT has ordinal 0, this sets mapping[0] = 1. A constant that no longer exists throws
        // NoSuchFieldError, which is swallowed, so the class still loads and that slot stays 0.
        try {
            mapping[PlayerState.INIT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[PlayerState.START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[PlayerState.PAUSE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[PlayerState.RESUME.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[PlayerState.STOP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[PlayerState.RELEASE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        // Published only after all entries are filled.
        $SwitchMap$app$ui$PlayerState = mapping;
    }
}
