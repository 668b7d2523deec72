/*
 * Records SystemClock.elapsedRealtime at construction, so a later elapsedRealtime reading minus
 * startTime gives a duration that wall-clock changes do not affect.
 */
package app.ui;

import android.os.SystemClock;

public final class RequestTimer {
    public final long startTime;

    public RequestTimer() {
        this(0);
    }

    // 参数未使用，起始时间取当前 elapsedRealtime
    public RequestTimer(int flags) {
        this.startTime = SystemClock.elapsedRealtime();
    }
}
