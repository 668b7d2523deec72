/*
 * Switch table over AwemeStateProvider ordinals with its own numbering, for example FOLLOW_SINGLE
 * is case 1 here but case 3 in RelationBtnStateMapA.
 */
package app.ui;

public final class RelationBtnStateMapB {
    public static final int[] $SwitchMap$X$AwemeStateProvider;

    static {
        // Each of the four listed constants gets cases 1 through 4; any other constant stays 0.
        int[] is = new int[AwemeStateProvider.values().length];
        try {
            is[AwemeStateProvider.FOLLOW_SINGLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[AwemeStateProvider.FOLLOW_DUAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[AwemeStateProvider.SEND_A_WAVE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[AwemeStateProvider.DEFAULT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$X$AwemeStateProvider = is;
    }
}
