/*
 * Switch lookup indexed by ConsentStatus ordinal: REJECT maps to 1, APPROVE to 2, and every other
 * status stays 0.
 */
package app.ui;

public final class ConsentStatusReverseSwitchMap {
    public static final int[] WHEN_MAPPINGS;

    static {
        int[] mappings = new int[ConsentStatus.values().length];
        // NoSuchFieldError is swallowed, so a missing constant leaves its slot at 0.
        try {
            mappings[ConsentStatus.REJECT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mappings[ConsentStatus.APPROVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        WHEN_MAPPINGS = mappings;
    }
}
