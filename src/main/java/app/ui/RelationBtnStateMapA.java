/*
 * Switch table sized to the AwemeStateProvider constants that maps SEND_A_WAVE, HIDDEN,
 * FOLLOW_SINGLE and FOLLOW_DUAL to cases 1 through 4.
 */
package app.ui;

public final class RelationBtnStateMapA {
    public static final int[] $SwitchMap$X$AwemeStateProvider;

    static {
        // Constants not listed keep case 0, so a switch on them falls to its default.
        int[] is = new int[AwemeStateProvider.values().length];
        try {
            is[AwemeStateProvider.SEND_A_WAVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[AwemeStateProvider.HIDDEN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[AwemeStateProvider.FOLLOW_SINGLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[AwemeStateProvider.FOLLOW_DUAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$X$AwemeStateProvider = is;
    }
}
