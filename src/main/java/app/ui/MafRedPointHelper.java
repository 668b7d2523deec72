/*
 * Decides how many red-point items to show. It reuses a stored count until a refresh is allowed,
 * then draws a new one and stores it. Stored times are epoch seconds, compared against the current
 * millisecond clock divided by 1000.
 */
package app.ui;

import java.util.concurrent.TimeUnit;

import X._16nH;

import kotlin.ranges.IntRange;

public final class MafRedPointHelper {
    public static final MafRedPointHelper INSTANCE = new MafRedPointHelper();

    public static final int getRandomMafCount(int i) {
        int value = 0;
        // A zero request returns at once, before any storage read.
        if (i == 0) {
            return 0;
        }
        long currentTimeMillis = System.currentTimeMillis();
        String curUserId = MafRedPointRepo.curUserId;
        int quitTimes = MafRedPointStorage.getInstance().repo.getInt("maf_red_point_quit_times", 0);
        boolean shouldRefresh;
        if (quitTimes < ((FFPNumberAlertThreshold) MafConfigHolder.thresholdLazy.getValue()).foreverDisappearThreshold) {
            long lastNotClickTime = MafRedPointStorage.getInstance().repo.getLong("last_not_click_time", 0L);
            long j = currentTimeMillis / 1000;
            TimeUnit unit = TimeUnit.DAYS;
            // A refresh needs three conditions: fewer than 3 recorded quits; more than 14 days
            // since the last unclicked showing (20 days gives 1,728,000 > 1,209,600 seconds); and
            // the configured number of days elapsed since the last fetch.
            shouldRefresh = j - lastNotClickTime > unit.toSeconds(((FFPNumberAlertThreshold) MafConfigHolder.thresholdLazy.getValue()).withNoticeDaysThreshold)
                    && j - MafRedPointStorage.getInstance().repo.getLong("last_get_red_point_time", 0L)
                    > unit.toSeconds(((Number) MafRedPointUpdateIntervalLazy.lazyValue.getValue()).intValue());
        } else {
            shouldRefresh = false;
        }
        if (!shouldRefresh) {
            // Without a refresh, the previous count is returned, or 0 if none was ever stored.
            return MafRedPointStorage.getInstance().repo.getInt("random_maf_count", 0);
        }
        // A request of 1 always yields 1; any other nonzero request, negative included, yields 1
        // or 2.
        if (i != 1) {
            // pick 1 or 2 at random
            IntRange intRange = new IntRange(1, 2);
            RandomGenerator random = _16nH.Default;
            if (!intRange.isEmpty()) {
                Integer randomValue = BubbleRandomKt.randomInt(random, intRange);
                if (randomValue != null) {
                    value = randomValue;
                }
            }
        } else {
            value = 1;
        }
        // The new count is saved, so later calls return it until the next refresh.
        MafRedPointStorage.getInstance().repo.storeInt("random_maf_count", value);
        return value;
    }
}
