/*
 * Builds a lookup table once, when the class loads, for switching over InboxSearchLoadFlag:
 * SUCCESS, LOADING and NO_RESULT get cases 1, 2 and 3.
 */
package app.ui;

// Maps InboxSearchLoadFlag ordinals to switch case indexes.
public final class LoadStatusSwitchMapOne {
    public static final int[] $SwitchMap$app$ui$InboxSearchLoadFlag;

    static {
        // Sized to the enum's constant count so every ordinal is in range; unlisted flags stay 0
        // and reach the default branch.
        int[] ordinals = new int[InboxSearchLoadFlag.values().length];
        // Each entry is guarded on its own, so a constant missing at run time leaves only its own
        // slot at 0.
        try {
            ordinals[InboxSearchLoadFlag.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[InboxSearchLoadFlag.LOADING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[InboxSearchLoadFlag.NO_RESULT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$InboxSearchLoadFlag = ordinals;
    }
}
