/*
 * Builds a table from TaskPriority9 ordinals to case numbers: P0 gives 1, P1 gives 2 and P2 gives
 * 3. Any other ordinal stays 0.
 */
package app.ui;

public final class FrameStageSwitchMap {
    public static final int[] $SwitchMap$app$ui$TaskPriority9;

    static {
        int[] mapping = new int[TaskPriority9.values().length];
        // Each entry is guarded on its own, so a constant missing at runtime drops only its own
        // mapping.
        try {
            mapping[TaskPriority9.P0.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[TaskPriority9.P1.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[TaskPriority9.P2.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$TaskPriority9 = mapping;
    }
}
