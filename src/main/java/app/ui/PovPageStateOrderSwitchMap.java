/*
 * Maps OnlineRequestStatus ordinals to switch case numbers: FAIL_LANDING 1, FAIL 2, FAIL_TNS 3,
 * LOADING 4, DATA_READY 5, SUCCESS 6.
 */
package app.ui;

public final class PovPageStateOrderSwitchMap {

    public static final int[] $SwitchMap$app$ui$OnlineRequestStatus;

    static {
        // The slots start at 0, so IN_CACHE and any other unlisted status map to 0, which matches
        // no numbered case.
        int[] map = new int[OnlineRequestStatus.values().length];

        try {
            // Each store sits in its own guard, so a constant absent at runtime leaves that slot
            // at 0 and the later stores still run.
            map[OnlineRequestStatus.FAIL_LANDING.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {

        }

        try {
            map[OnlineRequestStatus.FAIL.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {

        }

        try {
            map[OnlineRequestStatus.FAIL_TNS.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[OnlineRequestStatus.LOADING.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[OnlineRequestStatus.DATA_READY.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[OnlineRequestStatus.SUCCESS.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }

        $SwitchMap$app$ui$OnlineRequestStatus = map;
    }
}
