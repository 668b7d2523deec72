/*
 * Countdown listener that ignores start and ticks. On finish it logs, then stops recording with
 * reason match_ends and the arguments true and false.
 */
package app.ui;

import com.bytedance.android.livesdk.broadcast.record.LiveRecordManager;

public final class LiveMatchRecordStopListener implements CountdownListener {
    @Override
    public final void onStart() {
    }

    @Override
    public final void onTick(long j) {
    }

    @Override
    public final void onFinish() {
        Logger20.info("LiveMatchRecordHelper", "timer finish stop record !");
        LiveRecordManager.stopRecord("match_ends", true, false);
    }
}
