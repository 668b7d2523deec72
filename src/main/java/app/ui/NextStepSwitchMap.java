/*
 * Only StepAction.Next maps to case 1; every other ordinal stays 0, and a constant missing at
 * runtime is skipped.
 */
package app.ui;

/**
 * Ordinal-to-case table for switches over {@link StepAction}.
 */
public final class NextStepSwitchMap {
    public static final int[] $SwitchMap$app$ui$StepAction;

    static {
        int[] map = new int[StepAction.values().length];
        try {
            map[StepAction.Next.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$StepAction = map;
    }
}
