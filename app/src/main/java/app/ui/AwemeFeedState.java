/*
 * Keeps feed session state in static fields shared across the process, and INSTANCE carries no
 * fields of its own. Both start methods overwrite the type, start index and current item.
 * startSession marks the session as not resumed with no pending count, while startSessionWithCount
 * marks it resumed and stores the count. Each returns INSTANCE.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class AwemeFeedState {
    public static final AwemeFeedState INSTANCE = new AwemeFeedState();
    public static Aweme currentAweme;
    public static int pendingCount;
    public static boolean resumed;
    public static int sessionType;
    public static int startIndex;

    static {
        // sessionType begins at 1 before any session starts; the other fields keep their zero,
        // false or null defaults.
        sessionType = 1;
    }

    // Bit 4 of the mask marks an omitted index, which then falls back to 0.
    public static AwemeFeedState startSession$default(int type, Aweme aweme, int index, int mask) {
        int resolvedIndex;
        if ((mask & 4) != 0) {
            resolvedIndex = 0;
        } else {
            resolvedIndex = index;
        }
        AwemeFeedState state = INSTANCE;
        sessionType = type;
        startIndex = resolvedIndex;
        currentAweme = aweme;
        resumed = false;
        pendingCount = 0;
        return state;
    }

    // Bits 4 and 8 of the mask mark an omitted index and count, which then fall back to 0.
    public static AwemeFeedState startSessionWithCount$default(int type, Aweme aweme, int index, int count, int mask) {
        int resolvedIndex;
        int resolvedCount;
        if ((mask & 4) != 0) {
            resolvedIndex = 0;
        } else {
            resolvedIndex = index;
        }
        // For example, mask 12 sets both bits, giving index 0 and count 0 whatever values were
        // passed in.
        if ((mask & 8) != 0) {
            resolvedCount = 0;
        } else {
            resolvedCount = count;
        }
        AwemeFeedState state = INSTANCE;
        sessionType = type;
        startIndex = resolvedIndex;
        currentAweme = aweme;
        resumed = true;
        pendingCount = resolvedCount;
        return state;
    }
}
