/*
 * Maps PoiQuizStage ordinals to switch case numbers: BEFORE_QUIZ to 1, DURING_QUIZ to 2 and
 * AFTER_QUIZ to 3, while any other constant stays 0.
 */
package app.ui;

/**
 * Ordinal lookup table for switches over {@link PoiQuizStage}.
 */
public final class QuizStateSwitchMap {
    public static final int[] POI_QUIZ_STAGE;

    static {
        // The table is sized from the enum's current values, so every ordinal indexes a valid
        // slot.
        int[] map = new int[PoiQuizStage.values().length];
        try {
            // Each stage has its own try, so a stage missing at run time leaves only its own slot
            // at 0 rather than failing class initialization.
            map[PoiQuizStage.BEFORE_QUIZ.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[PoiQuizStage.DURING_QUIZ.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[PoiQuizStage.AFTER_QUIZ.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        POI_QUIZ_STAGE = map;
    }
}
