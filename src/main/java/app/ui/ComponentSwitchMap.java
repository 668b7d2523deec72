/*
 * Fixes a switch case number for each ComponentType constant by ordinal: DELETE 1, DIGG 2, REPORT
 * 3, REPLY 4, FORWARD 5, REACTION 6. Switches index this array, so the numbering survives
 * reordering of the enum. Any constant that is not listed, or is missing at runtime, maps to 0.
 */
package app.ui;

// Ordinal lookup table for switches over ComponentType.
public final class ComponentSwitchMap {
    public static final int[] $SwitchMap$app$ui$ComponentType;

    static {
        // Sized from the enum's current constant count, so every ordinal has a slot even for
        // constants not named here.
        int[] ordinals = new int[ComponentType.values().length];
        try {
            ordinals[ComponentType.DELETE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ComponentType.DIGG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ComponentType.REPORT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ComponentType.REPLY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ComponentType.FORWARD.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ComponentType.REACTION.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$ComponentType = ordinals;
    }
}
