/*
 * Builds two int tables at class load, indexed by enum ordinal: PLAY_COMPLETE maps to 1,
 * BREATHING_DONE to 1, INTRO_AFTER_BREATHING to 2, and every other constant keeps 0.
 */
package app.ui;

// Enum ordinal tables used by switch statements over the meditation enums.
public final class MeditationSwitchMaps {
    public static final int[] $SwitchMap$app$ui$PlayState3;
    public static final int[] $SwitchMap$app$ui$BreathingPhase2;

    static {
        int[] playStates = new int[PlayState3.values().length];
        // A NoSuchFieldError is swallowed so a constant absent at run time leaves its slot at 0,
        // which a switch treats as the default case.
        try {
            playStates[PlayState3.PLAY_COMPLETE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$PlayState3 = playStates;
        int[] phases = new int[BreathingPhase2.values().length];
        try {
            phases[BreathingPhase2.BREATHING_DONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            phases[BreathingPhase2.INTRO_AFTER_BREATHING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$BreathingPhase2 = phases;
    }
}
