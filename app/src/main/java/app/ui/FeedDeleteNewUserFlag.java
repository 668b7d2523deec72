/*
 * Caches feed_delete_new_user_record_exp; isRecordEnabled is true only for the value 2, so 0 and 1
 * both read as false.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class FeedDeleteNewUserFlag {
    public static final Lazy<Integer> recordValue = LazyKt.lazy(new FeedDeleteNewUserProvider());

    public static boolean isRecordEnabled() {
        return recordValue.getValue().intValue() == 2;
    }
}
