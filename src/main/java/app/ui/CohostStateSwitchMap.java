/*
 * Lookup table indexed by LinkStatus ordinal, giving Invited, Applied, Prepared, Linked and
 * Finished the numbers 1 to 5; any other status stays 0.
 */
package app.ui;

public final class CohostStateSwitchMap {

    public static final int[] $SwitchMap$app$ui$LinkStatus;

    static {
        int[] ordinals = new int[LinkStatus.values().length];
        // Each entry is guarded on its own, so a constant missing at run time leaves only its own
        // slot at 0.
        try {
            ordinals[LinkStatus.Invited.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LinkStatus.Applied.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LinkStatus.Prepared.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LinkStatus.Linked.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LinkStatus.Finished.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$LinkStatus = ordinals;
    }
}
