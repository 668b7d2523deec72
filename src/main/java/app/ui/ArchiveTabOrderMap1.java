/*
 * Table from StoryViewMode ordinal to case number: LIST 1, CALENDAR 2, THOUGHT 3, and 0 for the
 * rest. Each entry is guarded, so a missing constant leaves its slot at 0.
 */
package app.ui;

public final class ArchiveTabOrderMap1 {
    public static final int[] $SwitchMap$app$ui$StoryViewMode;

    static {
        int[] ordinals = new int[StoryViewMode.values().length];
        try {
            ordinals[StoryViewMode.LIST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[StoryViewMode.CALENDAR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[StoryViewMode.THOUGHT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$StoryViewMode = ordinals;
    }
}
