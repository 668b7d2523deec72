/*
 * Static helpers that send two tracking events: a mutual friends list click with optional context
 * fields, and a stay time whose duration is measured from a start timestamp.
 */
package app.ui;

import android.text.TextUtils;

public final class MutualFriendsLogger {
    public static final int DEFAULT_VALUE = 0;

    public static void logMutualFriendsClick(int i, String str, String str2, String str3) {
        EventParams21 putString = new EventParams21().putInt(i, "muf_cnt").putString("enter_from", str3).putString("enter_method", "click");
        // group_id and page_tag are added only when non-empty, so null or "" values leave those
        // keys out of the event.
        if (!TextUtils.isEmpty(str)) {
            putString.putOptional("group_id", str);
        }
        if (!TextUtils.isEmpty(str2)) {
            putString.putOptional("page_tag", str2);
        }
        PaasEventTrackProxy.INSTANCE.onEventV3("click_mutual_friends_list", putString.map);
    }

    public static void logStayTime(long j) {
        // j must be a System.currentTimeMillis timestamp. For example, a start 1500 ms before now
        // logs a duration of 1500.
        long currentTimeMillis = System.currentTimeMillis() - j;
        PaasEventTrackProxy.INSTANCE.onEventV3("stay_time", new EventParams21().putString("enter_from", "privacy_and_safety_settings").putLong(currentTimeMillis, "duration").map);
    }
}
