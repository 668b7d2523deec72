/*
 * Switch lookup table indexed by FeedPageStatus6 ordinal: SUCCESS maps to 1, COMPLETE to 2 and
 * FAIL to 3. Any other status stays 0, and each slot is filled in its own try block.
 */
package app.ui;

public final class FeedStatusSwitchMap3 {
    public static final int[] $SwitchMap$X$FeedPageStatus6;

    static {
        int[] iArr = new int[FeedPageStatus6.values().length];
        try {
            iArr[FeedPageStatus6.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[FeedPageStatus6.COMPLETE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[FeedPageStatus6.FAIL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$X$FeedPageStatus6 = iArr;
    }
}
