/*
 * Table from CastMode ordinal to case numbers 1 to 6 for switch statements. Each slot is set
 * inside its own try, so a constant missing at run time raises NoSuchFieldError, which is
 * swallowed and leaves that slot 0.
 */
package app.ui;

public final class CastModeSwitchMap {
    public static final int[] $SwitchMap$app$ui$CastMode;

    static {
        // Sized to the enum's current constant count, so any constant not listed below keeps the
        // default 0.
        int[] ordinals = new int[CastMode.values().length];
        try {
            ordinals[CastMode.PROACTIVE_CRT_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CastMode.PROACTIVE_CRT_POST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CastMode.DISSUPPORT_REMIX_CAST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CastMode.SUPPORT_REMIX_ANCHOR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CastMode.REMIX_FEED_POST.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CastMode.REMIX_FEED_STORY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$CastMode = ordinals;
    }
}
