/*
 * Builds a switch table once, when the class loads, for InboxSearchLoadFlag. It numbers INIT,
 * REFRESH, SUCCESS and NO_RESULT as cases 1 to 4, in that order.
 */
package app.ui;

// Maps InboxSearchLoadFlag ordinals to switch case indexes.
public final class LoadStatusSwitchMapThree {
    public static final int[] $SwitchMap$app$ui$InboxSearchLoadFlag;

    static {
        // One slot per enum constant; flags not set below, such as LOADING, keep 0 and take the
        // default case.
        int[] ordinals = new int[InboxSearchLoadFlag.values().length];
        // A NoSuchFieldError for one constant is swallowed so the other entries still get their
        // cases.
        try {
            ordinals[InboxSearchLoadFlag.INIT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[InboxSearchLoadFlag.REFRESH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[InboxSearchLoadFlag.SUCCESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[InboxSearchLoadFlag.NO_RESULT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$InboxSearchLoadFlag = ordinals;
    }
}
