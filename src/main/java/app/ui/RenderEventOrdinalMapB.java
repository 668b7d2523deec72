/*
 * An array sized to RenderStatus that holds 1 at RENDER_FINISH's ordinal and 0 everywhere else,
 * with a missing constant tolerated.
 */
package app.ui;

// Ordinal lookup table for switches over RenderStatus
public final class RenderEventOrdinalMapB {
    public static final int[] $SwitchMap$app$ui$RenderStatus;

    static {
        int[] ordinals = new int[RenderStatus.values().length];
        try {
            ordinals[RenderStatus.RENDER_FINISH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$RenderStatus = ordinals;
    }
}
