/*
 * Counts stalls and sums their duration between reports using SystemClock.elapsedRealtime; a
 * stallStartMs of -1 means no stall is open. endStallForSwitch closes any open stall and blocks
 * new ones until endStall clears switching, and reportStalls returns the totals and zeroes them.
 */
package app.ui;

import static app.ui.LiveLog.flush;
import static app.ui.StringBuilderUtils.buildAndLog;
import static app.ui.StringBuilderUtils.newBuilder;

import android.os.SystemClock;
import android.util.Pair;

// 卡顿管理器
public final class StallTracker {
    public long stallCount;      // 累积的总卡顿次数
    public long accumulatedMs;   // 累积的总卡顿 ms
    public boolean stallDeferred;  // 后台期间挂起的卡顿
    public boolean switching;    // 是否切流中
    public boolean inBackground; // 是否在后台
    public long stallStartMs = -1L;  // 卡顿开始 ms

    /**
     * An open stall is split at the report: the time so far goes into this report and the start
     * moves to now, without raising the count. E.g. a stall starting at 1000, reported at 4000
     * with 500 already summed, returns 3500; ending it at 5000 adds 1000 to the next report with
     * count 0. Totals above Integer.MAX_VALUE wrap in the int casts.
     */
    public Pair<Integer, Integer> reportStalls() {
        // 截止到上报时刻，看卡顿的总时长
        long clockMs = SystemClock.elapsedRealtime();
        if (stallStartMs != -1L) {
            accumulatedMs += (clockMs - stallStartMs);
            stallStartMs = clockMs;
            buildAndLog(newBuilder().append("stall end due to report, accum duration:").append(accumulatedMs).append(", count:").append(stallCount));
            flush();
            buildAndLog(newBuilder().append("refresh stall start:").append(stallStartMs));
            flush();
        }
        buildAndLog(newBuilder().append("report, accum duration:").append(accumulatedMs).append(", count:").append(stallCount));
        flush();
        int durationMs = (int) accumulatedMs;
        int count = (int) stallCount;
        accumulatedMs = 0L;
        stallCount = 0L;
        return Pair.create(durationMs, count);
    }

    public void endStallForSwitch() {
        switching = true;
        stallDeferred = false;
        if (stallStartMs != -1L) {
            accumulatedMs += (SystemClock.elapsedRealtime() - stallStartMs);
            buildAndLog(newBuilder().append("stall end due to switch, accum duration:").append(accumulatedMs));
            flush();
            stallStartMs = -1L;
        }
    }

    public void endStall() {
        if (stallDeferred) {
            stallDeferred = false;
        }
        if (switching) {
            switching = false;
        }
        if (stallStartMs == -1L) {
            return;
        }
        accumulatedMs += (SystemClock.elapsedRealtime() - stallStartMs);
        buildAndLog(newBuilder().append("stall end, accum duration:").append(accumulatedMs));
        flush();
        stallStartMs = -1L;
    }

    /**
     * Ignored while switching. In the background it only sets stallDeferred and counts nothing
     * until the return. A call made while a stall is already open is ignored, so one stall is not
     * counted twice.
     */
    public void startStall() {
        if (switching) {
            return;
        }
        if (inBackground) {
            stallDeferred = true;
            return;
        }
        if (stallStartMs != -1L) {
            return;
        }
        stallStartMs = SystemClock.elapsedRealtime();
        buildAndLog(newBuilder().append("stall start:").append(stallStartMs));
        flush();
        stallCount++;
    }

    /**
     * A stall that is open when going to the background is closed and marked deferred. On return
     * it reopens with another stallCount++, so a single stall spanning a background period is
     * counted twice.
     */
    public void onBackgroundChange(boolean background) {
        if (background) {
            if (stallStartMs != -1L) {
                accumulatedMs += (SystemClock.elapsedRealtime() - stallStartMs);
                buildAndLog(newBuilder().append("stall end due to background, accum duration:").append(accumulatedMs));
                flush();
                stallStartMs = -1L;
                stallDeferred = true;
            }
        } else if (stallDeferred) {
            stallStartMs = SystemClock.elapsedRealtime();
            stallCount++;
            buildAndLog(newBuilder().append("background left stall start:").append(stallStartMs));
            flush();
            stallDeferred = false;
        }
        inBackground = background;
    }
}
