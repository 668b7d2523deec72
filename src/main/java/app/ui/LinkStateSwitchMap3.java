/*
 * Assigns case labels 1 to 5 to UserLinkState's Idle, Request, Wait, Connecting and Linked,
 * indexed by ordinal; the array is sized to the full constant count.
 */
package app.ui;

public final class LinkStateSwitchMap3 {
    public static final int[] ordinalMap = new int[UserLinkState.values().length];

    static {
        try {
            // Each constant is stored in its own try, so one that is missing at run time leaves
            // only its slot at 0 and the rest still load.
            ordinalMap[UserLinkState.Idle.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ordinalMap[UserLinkState.Request.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            ordinalMap[UserLinkState.Wait.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            ordinalMap[UserLinkState.Connecting.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            ordinalMap[UserLinkState.Linked.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
    }
}
