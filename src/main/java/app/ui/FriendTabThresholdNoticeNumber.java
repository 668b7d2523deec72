/*
 * Stores the int for friend_tab_threshold_notice_number, requested with -1, once at class load;
 * callers may see negative values.
 */
package app.ui;

public final class FriendTabThresholdNoticeNumber {
    public static final int friendTabThresholdNoticeNumber;

    static {
        friendTabThresholdNoticeNumber =
                ExperimentManager
                        .getInstance()
                        .getIntValue(31744, -1, "friend_tab_threshold_notice_number", true);
    }
}
