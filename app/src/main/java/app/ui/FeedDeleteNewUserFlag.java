package app.ui;

import kotlin.Lazy;

public final class FeedDeleteNewUserFlag {
    public static final Lazy<Integer> recordValue = LazyFactory2.lazy(new FeedDeleteNewUserProvider());

    public static boolean isRecordEnabled() {
        // Only 2 enables. Both 1 and 0 give false.
        return recordValue.getValue().intValue() == 2;
    }
}
