/*
 * Switch lookup indexed by ConsentStatus ordinal: APPROVE maps to 1, REJECT to 2, and every other
 * status stays 0, the reverse of ConsentStatusReverseSwitchMap.
 */
package app.ui;

public final class ConsentStatusSwitchMap {
    public static final int[] WHEN_MAPPINGS;

    static {
        int[] mappings = new int[ConsentStatus.values().length];
        try {
            mappings[ConsentStatus.APPROVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mappings[ConsentStatus.REJECT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        WHEN_MAPPINGS = mappings;
    }
}
