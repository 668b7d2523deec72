/*
 * Reads the fp_welcome_entrance int setting once during class initialization and keeps it as a
 * constant.
 */
package app.ui;

public final class FpWelcomeEntranceHolder {

    public static final int value;

    static {
        Integer setting = Integer.valueOf(SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "fp_welcome_entrance", true));
        value = setting.intValue();
    }
}
