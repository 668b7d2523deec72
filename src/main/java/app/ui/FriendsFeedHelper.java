/*
 * Records friends feed check results as status codes in static fields and starts a background id
 * check. checkFeedSource sets feedCheckStatus as follows: 1 when cached, -1 for a null list, 2 for
 * an empty list, 1 when the first feed's source is not 4, and 0 when no digit-only ids are left.
 * In any other case it launches FriendsFeedCheckTask on an IO scope with those ids.
 * updateRecommendStatus stores the given status unless skipping is set. Throwables are wrapped
 * into failure results instead of propagating.
 */
package app.ui;

import android.os.SystemClock;
import android.text.TextUtils;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.friends.FriendsFeed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class FriendsFeedHelper {
    /**
     * Stays at -1 until a check assigns a status.
     */
    public static int feedCheckStatus = -1;
    public static boolean isCached;
    public static boolean isSkipped;
    public static int recommendCheckStatus = -1;
    public static String lastKey = "";
    public static boolean isFetching;
    public static boolean isEnabled;
    public static boolean hasSource;
    public static int lastStatus;
    public static final FriendsFeedHelper INSTANCE = new FriendsFeedHelper();

    /**
     * Milliseconds since app start, measured on the monotonic elapsed clock. Returns 0 if reading
     * the start time throws.
     */
    public static long getElapsedMs() {
        try {
            return SystemClock.elapsedRealtime() - AppStartInfo.getInstance().startTime;
        } catch (Throwable e) {
            Result.constructor_impl(new Failure(e));
            return 0L;
        }
    }

    public final void checkFeedSource(List<FriendsFeed> feeds) {
        try {
            if (isCached) {
                feedCheckStatus = 1;
                return;
            }

            if (feeds == null) {
                feedCheckStatus = -1;
                return;
            }

            if (feeds.isEmpty()) {
                feedCheckStatus = 2;
                return;
            }

            // Only lists whose first feed has source 4 are checked further.
            FriendsFeed firstFeed = CollectionsKt.firstOrNull(feeds);
            if (firstFeed != null && firstFeed.getSource() == 4) {
                // Gathers the feeds that are not source 4 and whose aweme id is non-null and
                // contains only digits.
                ArrayList<FriendsFeed> digitAidFeeds = new ArrayList<>();

                // The first feed has source 4 here, so it never contributes an id. Example:
                // sources 4, 1, 1 with ids "12" and "ab" on the last two leave only "12".
                for (FriendsFeed feed : feeds) {
                    if (feed.getSource() != 4) {
                        Aweme aweme = feed.getAweme();
                        if (aweme != null) {
                            String aid = aweme.getAid();
                            if (aid != null && TextUtils.isDigitsOnly(aid)) {
                                digitAidFeeds.add(feed);
                            }
                        }
                    }
                }

                ArrayList<String> aids = new ArrayList<>();
                for (FriendsFeed feed : digitAidFeeds) {
                    Aweme aweme = feed.getAweme();
                    if (aweme != null) {
                        String aid = aweme.getAid();
                        if (aid != null) {
                            aids.add(aid);
                        }
                    }
                }

                // Every id reaching this point already passed the digits check, so the filtered
                // list holds the same ids in the same order.
                List digitAids = filterDigitIds(aids);
                if (digitAids.isEmpty()) {
                    feedCheckStatus = 0;
                    return;
                }

                // The method returns immediately after launching the task, leaving feedCheckStatus
                // unchanged.
                Result.constructor_impl(CoroutineLauncher6.launch(CoroutineScopeFactory2.create(CoroutineDispatchers.io), null, null, new FriendsFeedCheckTask(this, digitAids, null), 3));
                return;
            }

            feedCheckStatus = 1;
        } catch (Throwable e) {
            // A throwable from any step, including the launch, is swallowed, and feedCheckStatus
            // keeps whatever value it had before.
            Result.constructor_impl(new Failure(e));
        }
    }

    public static void updateRecommendStatus(int status) {
        try {
            // While skipping is set, the status is forced to 1 and the argument is ignored.
            if (isSkipped) {
                recommendCheckStatus = 1;
            } else {
                recommendCheckStatus = status;
                Result.constructor_impl(Unit.INSTANCE);
            }
        } catch (Throwable e) {
            Result.constructor_impl(new Failure(e));
        }
    }

    /**
     * Keeps the input order, and each element is cast to String.
     */
    public static List filterDigitIds(List ids) {
        ArrayList digitIds = new ArrayList<>();

        for (Object id : ids) {
            if (TextUtils.isDigitsOnly((String) id)) {
                digitIds.add(id);
            }
        }

        return digitIds;
    }
}
