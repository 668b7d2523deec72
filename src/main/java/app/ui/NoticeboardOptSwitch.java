/*
 * Reports whether the noticeboard optimisation setting is on: only values 2 and 3 count, and a
 * missing setting means off.
 */
package app.ui;

public final class NoticeboardOptSwitch {
    public static final int LOG_TAG_VERSION = 0;

    public static boolean isOptEnabled() {
        Integer optValue = GuestHintStore.getIntSetting("multi_guest_noticeboard_opt_v1");
        return optValue != null && (optValue.intValue() == 2 || optValue.intValue() == 3);
    }
}
