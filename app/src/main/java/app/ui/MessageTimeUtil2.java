package app.ui;

import com.ss.android.ugc.aweme.tako.ccl.model.api.Message;

public final class MessageTimeUtil2 {
    // Uses the sort key when it is positive, otherwise the server time; non-positive results give 0.
    public static final long getMessageTime(Message message) {
        long time = 0L;
        if (message != null) {
            long j = message.sortKey;
            // For example, sortKey 0 with serverTime 1700 gives 1700. serverTime is unboxed below,
            // so it must be non-null whenever sortKey is not positive.
            Long l = j <= 0L ? message.serverTime : j;
            if (l > 0L) {
                time = l;
            }
        }
        return time;
    }
}
