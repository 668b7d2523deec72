/*
 * Maps AspectRatio3 ordinals to switch case numbers: 9:16 gives 1, 3:4 gives 2, and every other
 * constant stays 0.
 */
package app.ui;

// AspectRatio3 的 switch 序号映射表
public final class RatioSwitchMap916And34 {
    public static final int[] $SwitchMap$app$ui$AspectRatio3;

    static {
        int[] ordinals = new int[AspectRatio3.values().length];
        try {
            // A constant missing at run time throws NoSuchFieldError, which is caught so class
            // setup still finishes and that slot stays 0.
            ordinals[AspectRatio3.RATIO_9_16.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[AspectRatio3.RATIO_3_4.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$AspectRatio3 = ordinals;
    }
}
