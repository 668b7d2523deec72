/*
 * Static array indexed by LeadsGenType ordinal: LEADS_GEN_AUDIENCE maps to 1,
 * LEADS_GEN_BA_DURING_LIVE maps to 2, and every other ordinal stays 0.
 */
package app.ui;

// Ordinal lookup table for switches over LeadsGenType.
public final class LeadsTypeSwitchMapA {
    public static final int[] $SwitchMap$app$ui$LeadsGenType;

    static {
        int[] ordinals = new int[LeadsGenType.values().length];
        // A missing enum constant is skipped, and its slot keeps the value zero.
        try {
            ordinals[LeadsGenType.LEADS_GEN_AUDIENCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[LeadsGenType.LEADS_GEN_BA_DURING_LIVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$LeadsGenType = ordinals;
    }
}
