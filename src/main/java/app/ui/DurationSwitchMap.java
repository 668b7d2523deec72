/*
 * Maps MessageDuration ordinals to switch case numbers: Indefinite 1, Long 2, Short 3. This is the
 * reverse of the enum's declaration order.
 */
package app.ui;

public final class DurationSwitchMap {
    public static final int[] $SwitchMap$app$ui$MessageDuration;

    static {
        int[] ordinals = new int[MessageDuration.values().length];
        // A constant missing at runtime leaves its slot at 0 instead of failing class
        // initialisation.
        try {
            ordinals[MessageDuration.Indefinite.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ordinals[MessageDuration.Long.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ordinals[MessageDuration.Short.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$app$ui$MessageDuration = ordinals;
    }
}
