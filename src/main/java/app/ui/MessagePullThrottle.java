/*
 * Decides whether a message pull for an inbox should be skipped because the last pull or last
 * successful pull was too recent, and records pull times. Timestamps live in one session object
 * and are read and written while synchronized on it. Inbox type -2 stands for every inbox listed
 * by the config's test ids: reads take their minimum and writes go to each of them. Skips are
 * reported through PullSkipLogger, which reads the session flags and its own per-inbox counters.
 */
package app.ui;

import android.os.SystemClock;
import android.util.SparseIntArray;

import com.ss.android.ugc.aweme.im.common.setting.IMUserPortraitDowngradeConfig;

import java.util.NoSuchElementException;

public final class MessagePullThrottle {
    public final ImConfigProvider2 config;
    public final SessionState5 session;
    public final PullSkipLogger logger;
    public static final int DEFAULT_INBOX = 0;

    public MessagePullThrottle() {
        this(0);
    }

    public MessagePullThrottle(int idx) {
        this.config = new ReducePullMessageConfig();
        this.session = new SessionState5();
        // The logger keeps a back reference so it can read this config and session.
        this.logger = new PullSkipLogger(this);
    }

    /**
     * A missing entry reads as 0, which puts the inbox so far in the past that it never counts as
     * recent.
     */
    public final long getLastSuccessTime(int inboxType) {
        synchronized (session) {
            if (inboxType == -2) {
                return minTimestamp(session.unreadCountData);
            }
            Long ts = session.unreadCountData.get(inboxType);
            return ts != null ? ts.longValue() : 0L;
        }
    }

    public final long getLastPullTime(int inboxType) {
        synchronized (session) {
            if (inboxType == -2) {
                return minTimestamp(session.lastPullTime);
            }
            Long ts = session.lastPullTime.get(inboxType);
            return ts != null ? ts.longValue() : 0L;
        }
    }

    /**
     * Either interval alone triggers a skip; with minInterval 5000 and a pull 3000 ms ago, 3000 <
     * 5000 skips even if the last success is old.
     */
    public final boolean shouldSkipPull(int inboxType, int reason) {
        if (!config.isRetryEnabled()) {
            return false;
        }
        long lastPull = getLastPullTime(inboxType);
        long lastSuccess = getLastSuccessTime(inboxType);
        int minInterval = PullSettings.get().minPullMsgInterval;
        int minSuccessInterval = PullSettings.get().minPullMsgSuccessInterval;
        long now = System.currentTimeMillis();
        boolean skip = now - lastPull < minInterval || now - lastSuccess < minSuccessInterval;
        if (skip) {
            reportSkip(inboxType, reason, "downgrade");
        }
        return skip;
    }

    public final boolean shouldSkipPortraitPull(int inboxType, int reason) {
        // Both the portrait flag and the perf-tracking flag must be on, otherwise no skip.
        if (!config.isUserPortraitEnabled() || !config.isPerfTrackingEnabled()) {
            return false;
        }
        long lastPull = getLastPullTime(inboxType);
        long lastSuccess = getLastSuccessTime(inboxType);
        // Same test as shouldSkipPull, but the thresholds come from the portrait downgrade config,
        // read twice from the same lazy holder.
        DeferredValue2 configHolder = UserPortraitConfigHolder.configLazy;
        int minInterval = ((IMUserPortraitDowngradeConfig) configHolder.getValue()).minPullMsgInterval;
        int minSuccessInterval = ((IMUserPortraitDowngradeConfig) configHolder.getValue()).minPullMsgSuccessInterval;
        long now = System.currentTimeMillis();
        boolean skip = now - lastPull < minInterval || now - lastSuccess < minSuccessInterval;
        if (skip) {
            reportSkip(inboxType, reason, "user_portrait_downgrade");
        }
        return skip;
    }

    public final void reportSkip(int inboxType, int reason, String skipType) {
        // For -2 one skip event is logged per test id, not one for the group.
        if (inboxType == -2) {
            int[] testIds = config.getTestIds();
            for (int id : testIds) {
                logger.logSkip(id, reason, skipType, null);
            }
        } else {
            logger.logSkip(inboxType, reason, skipType, null);
        }
    }

    /**
     * Throws NoSuchElementException when the config lists no test ids. Missing entries count as 0,
     * so with ids {1, 2} and only inbox 1 at 500 the minimum is min(500, 0) = 0, and the group is
     * never throttled until every inbox has a time.
     */
    public final long minTimestamp(InboxTimes<Long> timestamps) {
        long minTime;
        int[] testIds = config.getTestIds();
        if (testIds.length == 0) {
            throw new NoSuchElementException();
        }

        Long firstTs = timestamps.get(testIds[0]);
        minTime = firstTs != null ? firstTs.longValue() : 0L;

        int lastIndex = testIds.length - 1;
        if (1 <= lastIndex) {
            int i = 1;
            while (true) {
                Long nextTs = timestamps.get(testIds[i]);
                long val = nextTs != null ? nextTs.longValue() : 0L;
                if (minTime > val) {
                    minTime = val;
                }
                if (i == lastIndex) break;
                i++;
            }
        }

        return minTime;
    }

    public final void markBootFinished() {
        // Written without the session lock; it is only read by the logger for reporting.
        session.bootFinished = true;
    }

    public final void recordPull(int inboxType) {
        // Taken once, so every inbox updated for -2 gets the same timestamp.
        long now = System.currentTimeMillis();
        synchronized (session) {
            if (inboxType == -2) {
                int[] testIds = config.getTestIds();
                for (int id : testIds) {
                    session.lastPullTime.put(id, now);
                }
            } else {
                session.lastPullTime.put(inboxType, now);
            }
        }
    }

    /**
     * Feeds the counters that logSkip reports as pull_index, last_pull_reason and pull_interval;
     * these use uptime, not the wall clock used for the session timestamps.
     */
    public final void recordSkip(int inboxType, int reason) {
        SparseIntArray pullCounts = logger.pullCounts;
        // SparseIntArray.get returns 0 for an absent key, so the first call stores 1.
        pullCounts.put(inboxType, pullCounts.get(inboxType) + 1);
        logger.lastPullReasons.put(inboxType, reason);
        logger.lastPullUptimes.put(inboxType, SystemClock.uptimeMillis());
    }
}
