/*
 * Builds a table mapping each PollDisplayType ordinal to 1, 2 or 3 for INLINE, TIPS and CONTENT.
 * Other ordinals stay 0, and a constant missing at runtime is skipped instead of failing class
 * setup.
 */
package app.ui;

public final class PollDisplayTypeMappings {
    public static final int[] $SwitchMap$app$ui$PollDisplayType;

    static {
        int[] is = new int[PollDisplayType.values().length];
        try {
            is[PollDisplayType.INLINE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[PollDisplayType.TIPS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[PollDisplayType.CONTENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$PollDisplayType = is;
    }
}
