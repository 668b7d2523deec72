/*
 * Maps OnlineRequestStatus ordinals to switch case numbers: LOADING 1, DATA_READY 2, SUCCESS 3,
 * IN_CACHE 4, FAIL 5, FAIL_LANDING 6, FAIL_TNS 7.
 */
package app.ui;

public final class PovPageStateSwitchMap {

    public static final int[] $SwitchMap$app$ui$OnlineRequestStatus;

    static {
        // Unlike PovPageStateOrderSwitchMap, this table also numbers IN_CACHE; any status not
        // listed here stays 0.
        int[] map = new int[OnlineRequestStatus.values().length];

        try {
            // Guarding each store separately means a constant absent at runtime leaves only its
            // own slot at 0.
            map[OnlineRequestStatus.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {

        }

        try {
            map[OnlineRequestStatus.DATA_READY.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {

        }

        try {
            map[OnlineRequestStatus.SUCCESS.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {

        }

        try {
            map[OnlineRequestStatus.IN_CACHE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {

        }

        try {
            map[OnlineRequestStatus.FAIL.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {

        }

        try {
            map[OnlineRequestStatus.FAIL_LANDING.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {

        }

        try {
            map[OnlineRequestStatus.FAIL_TNS.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {

        }

        $SwitchMap$app$ui$OnlineRequestStatus = map;
    }
}
