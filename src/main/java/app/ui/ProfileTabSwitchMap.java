/*
 * Filled once at class load: INBOX, ACTIVITY and FOLLOWER get 1, 2 and 3, and all other ordinals
 * stay 0.
 */
package app.ui;

// Maps ActivityType ordinals to switch case indices.
public final class ProfileTabSwitchMap {
    public static final int[] $SwitchMap$app$ui$ActivityType;

    static {
        int[] map = new int[ActivityType.values().length];
        // A missing constant throws NoSuchFieldError, which is swallowed here, so that slot is
        // left at 0.
        try {
            map[ActivityType.INBOX.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ActivityType.ACTIVITY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ActivityType.FOLLOWER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$ActivityType = map;
    }
}
