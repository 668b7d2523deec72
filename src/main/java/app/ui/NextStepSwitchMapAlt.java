/*
 * Same table as NextStepSwitchMap: Next is case 1 and all other StepAction ordinals fall to 0.
 */
package app.ui;

/**
 * Ordinal-to-case table for switches over {@link StepAction}.
 */
public final class NextStepSwitchMapAlt {
    public static final int[] $SwitchMap$app$ui$StepAction;

    static {
        int[] map = new int[StepAction.values().length];
        try {
            map[StepAction.Next.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$StepAction = map;
    }
}
