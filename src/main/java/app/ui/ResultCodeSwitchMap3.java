/*
 * Maps PushResultCode ordinals to switch case numbers; only Success is assigned 1, and every other
 * code stays 0.
 */
package app.ui;

// Switch lookup table for PushResultCode
public final class ResultCodeSwitchMap3 {
    public static final int[] $SwitchMap$app$ui$PushResultCode = new int[PushResultCode.values().length];

    static {
        try {
            $SwitchMap$app$ui$PushResultCode[PushResultCode.Success.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
    }
}
