/*
 * Reports how far playback moved at a speed other than 1x. The last position and start time are
 * kept in static fields shared by every caller; report measures from these and then moves
 * lastPosition forward.
 */
package app.ui;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class PlayStatsReporter {

    public static final PlayStatsReporter INSTANCE = new PlayStatsReporter();

    /**
     * -1 means there is no baseline; report does nothing while lastPosition holds it.
     */
    public static long lastPosition = -1;
    public static long lastStartTime = -1;

    public static void report(Aweme aweme, String flags, float speed, long position, String tag) {
        PlaybackSpeedManager.INSTANCE.getClass();
        if (!PlaybackSpeedManager.isSpeedEligible(aweme)) {
            return;
        }
        if (aweme == null || TextUtils.isEmpty(aweme.getAid()) || TextUtils.isEmpty(flags)) {
            return;
        }
        if (lastPosition == -1 || position <= lastPosition) {
            return;
        }

        long deltaPos = position - lastPosition;
        // Example: lastPosition 4000, lastStartTime 3000 and position 6500 give deltaPos 2500 and
        // deltaTime 3500. A lastStartTime of 0 or below gives -1.
        long deltaTime = lastStartTime > 0 ? position - lastStartTime : -1;

        if (speed == 1.0f) {
            if (ExperimentFlag8.isEnabled()) {
                AdEventReporter.INSTANCE.getClass();
                AdEventReporter.pendingTag = null;
            }
        } else {
            if (tag != null) {
                AdEventReporter.INSTANCE.getClass();
                AdEventReporter.reportDuration(deltaPos, deltaTime, aweme, flags, AdEventReporter.formatFloat(speed), tag);
            } else {
                AdEventReporter.INSTANCE.getClass();
                // Without a tag, the stored pendingTag is used instead.
                AdEventReporter.reportDuration(deltaPos, deltaTime, aweme, flags, AdEventReporter.formatFloat(speed), AdEventReporter.pendingTag);
            }
            // Cleared after each report at a speed other than 1x, so the next deltaTime is -1
            // until lastStartTime is set again.
            lastStartTime = -1;
        }

        lastPosition = position;
    }
}
