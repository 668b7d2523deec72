/*
 * Maps each listed TipType2 constant, by ordinal, to a case number from 1 to 5 for switch
 * statements on TipType2; unlisted constants keep 0. Each entry catches NoSuchFieldError, so a
 * constant missing at run time leaves its slot at 0 instead of failing static initialization.
 */
package app.ui;

public final class GuideStateSwitchMap {
    public static final int[] $SwitchMap$app$ui$TipType2;

    static {
        int[] mapping = new int[TipType2.values().length];
        try {
            mapping[TipType2.START_HIGHLIGHT_GUIDE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TipType2.SHOW_LIVE_GUIDE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TipType2.HIGHLIGHT_TO_LIVE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TipType2.PAUSE_HIGHLIGHT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TipType2.RESUME_HIGHLIGHT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$TipType2 = mapping;
    }
}
