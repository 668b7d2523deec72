/*
 * Lookup table indexed by RequestState ordinal, sized to the number of states. INIT maps to 1,
 * REQUESTING to 2 and DONE to 3; any other state keeps 0.
 */
package app.ui;

public final class RequestStateSwitchMap {
    public static final int $EnumSwitchMapping$0[] = new int[RequestState.values().length];

    static {
        // Each entry is guarded separately, so a missing constant leaves only its own slot at 0.
        try {
            $EnumSwitchMapping$0[RequestState.INIT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $EnumSwitchMapping$0[RequestState.REQUESTING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $EnumSwitchMapping$0[RequestState.DONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
