/*
 * Builds, at class load, a table indexed by CardPlayState ordinal that maps CREATING, PLAY and
 * PLAY_AGAIN to 1, 2 and 3; other states stay 0, as does any state whose constant raises
 * NoSuchFieldError.
 */
package app.ui;

public final class CardStateSwitchMap {
    public static final int[] $SwitchMap$app$ui$CardPlayState;

    static {
        int[] states = new int[CardPlayState.values().length];
        try {
            states[CardPlayState.CREATING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            states[CardPlayState.PLAY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            states[CardPlayState.PLAY_AGAIN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$CardPlayState = states;
    }
}
