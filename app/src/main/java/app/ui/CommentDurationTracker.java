/*
 * Accumulates per-comment viewing time in milliseconds. startTimes holds each tracked comment's
 * wall-clock start, or 0 while paused, and accumulated holds the banked totals. pauseAll banks
 * running spans and marks them paused. resumeAll restarts every tracked comment from now, and
 * stopTracking banks the last span and drops the comment. With the photo-mode option on,
 * stopTracking also adds time since startTime to totalDuration when the last active cid stops.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.model.Comment;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 评论时长追踪器：按评论累计计时时长，支持暂停与恢复计时。
 */
public final class CommentDurationTracker {

    public boolean enabled;
    public final Function2<Comment, Long, Unit> callback;
    public final ConcurrentHashMap<Comment, Long> startTimes;
    public final ConcurrentHashMap<Comment, Long> accumulated;

    public final Set<String> pendingCids;
    public final Set<String> activeCids;

    /**
     * pauseAll discards spans shorter than this many milliseconds; stopTracking banks any length.
     */
    public int minDuration;
    public long totalDuration;
    public long startTime;

    public CommentDurationTracker(Function2<? super Comment, ? super Long, Unit> callback) {
        this.callback = (Function2<Comment, Long, Unit>) callback;
        this.startTimes = new ConcurrentHashMap<>();
        this.accumulated = new ConcurrentHashMap<>();
        this.pendingCids = Collections.synchronizedSet(new HashSet<>());
        this.activeCids = Collections.synchronizedSet(new HashSet<>());
    }

    public void stopTracking(Comment comment) {
        if (comment == null) return;

        Long start = startTimes.get(comment);
        if (start == null) return;

        // A start of 0 means pauseAll already handled the span, so nothing is added; a start of
        // 1000 stopped at 4000 adds 3000.
        long duration = start == 0L ? 0L : System.currentTimeMillis() - start;

        if (startTimes.containsKey(comment)) {
            Long existing = accumulated.get(comment);
            long newTotal = (existing != null ? existing : 0L) + duration;
            accumulated.put(comment, newTotal);
        }
        startTimes.remove(comment);

        if (PhotoModeSettings2.isPhotoModeEventOptEnabled()) {
            String cid = comment.getCid();
            if (cid != null && !pendingCids.contains(cid) && activeCids.contains(cid)) {
                // Only the last active cid closes the shared interval, so totalDuration counts
                // time while at least one cid is active.
                if (activeCids.size() == 1) {
                    totalDuration += System.currentTimeMillis() - startTime;
                }
                activeCids.remove(cid);
            }
        }
    }

    public void pauseAll() {
        for (Map.Entry<Comment, Long> entry : startTimes.entrySet()) {
            Comment comment = entry.getKey();
            long st = entry.getValue();
            if (st != 0L) {
                startTimes.put(comment, 0L);
                long duration = System.currentTimeMillis() - st;
                // With minDuration 500, an 800 ms span is banked and a 300 ms span is dropped; the
                // entry stays paused either way.
                if (duration >= minDuration) {
                    Long existing = accumulated.get(comment);
                    accumulated.put(comment, (existing != null ? existing : 0L) + duration);
                }
            }
        }
    }

    public void resumeAll() {
        // Every tracked comment restarts at now, so call pauseAll first or a running comment loses
        // the time since its earlier start.
        for (Comment comment : startTimes.keySet()) {
            startTimes.put(comment, System.currentTimeMillis());
        }
    }
}
