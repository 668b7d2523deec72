/*
 * Static timers for a guest's link watch session, all based on SystemClock.uptimeMillis.
 * onLinkStart and resetStartTimeWhenPause restart linkStartTime, pause the shared PlayRecorder if
 * one exists and copy the start into lastStartTime. The video and audio handlers time each open
 * span and add it to totalVideoOpenTime or totalAudioOpenTime. A start field of 0 means no span is
 * running.
 */
package app.ui;

import android.os.SystemClock;

import com.bytedance.android.live.liveinteract.multiguestv3.main.ability.record.PlayRecordManager;

public final class LinkWatchDurationTracker {

    public static long audioMuteStart;
    public static long linkStartTime;
    public static long videoMuteStart;
    public static volatile long lastStartTime;
    public static volatile long pausedDuration;
    public static volatile long totalAudioOpenTime;
    public static volatile long totalDuration;
    public static volatile long totalVideoOpenTime;
    public static String lastSource = "";
    public static String startSource = "";
    public static String linkIdStr = "";

    public static final void onLinkStart(long linkId, String source, String from) {
        // linkStartTime is set before the log line and before lastStartTime copies it, so both see
        // the same instant.
        linkStartTime = SystemClock.uptimeMillis();
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("onStart link start:");
        sb.append(linkStartTime);
        sb.append(", from:");
        sb.append(from);
        sb.append("-onStart");
        Logger26.log("link_watch_duration", StringBuilderUtils.build(sb));
        startSource = source;
        String valueOf = String.valueOf(linkId);
        linkIdStr = valueOf;
        PlayRecordManager.Companion.getClass();
        PlayRecorder playRecorder = PlayRecordHolder.getRecorder();
        if (playRecorder != null) {
            playRecorder.pauseRecord();
        }
        lastStartTime = linkStartTime;
    }

    public static void onVideoStateChanged(boolean muted) {
        // videoMuteStart holds the time video was opened. Opening at 1000 and muting at 4000 adds
        // 3000 to totalVideoOpenTime and resets the start to 0. Muting twice, or opening twice, in
        // a row only logs and leaves the totals alone.
        if (muted) {
            long j = videoMuteStart;
            if (j > 0) {
                long uptimeMillis = SystemClock.uptimeMillis() - j;
                videoMuteStart = 0;
                totalVideoOpenTime += uptimeMillis;
                return;
            }
            DurationLogger.log("[LinkInRoomGuest#170] you are dup mute Video", "Duration");
            return;
        }
        long j2 = videoMuteStart;
        if (j2 <= 0) {
            videoMuteStart = SystemClock.uptimeMillis();
        } else {
            DurationLogger.log("[LinkInRoomGuest#176] you are dup open Video", "Duration");
        }
    }

    public static final void onAudioStateChanged(boolean muted) {
        // Applies the same span logic as video to audioMuteStart and totalAudioOpenTime.
        if (muted) {
            long j = audioMuteStart;
            if (j > 0) {
                long uptimeMillis = SystemClock.uptimeMillis() - j;
                audioMuteStart = 0;
                totalAudioOpenTime += uptimeMillis;
                return;
            }
            DurationLogger.log("[LinkInRoomGuest#170] you are dup mute Audio", "Duration");
            return;
        }
        long j2 = audioMuteStart;
        if (j2 <= 0) {
            audioMuteStart = SystemClock.uptimeMillis();
        } else {
            DurationLogger.log("[LinkInRoomGuest#170] you are dup open Audio", "Duration");
        }
    }

    public static final void resetStartTimeWhenPause() {
        // Unlike onLinkStart, this keeps the source and link id and only moves the start time to
        // now.
        linkStartTime = SystemClock.uptimeMillis();
        PlayRecordManager.Companion.getClass();
        PlayRecorder playRecorder = PlayRecordHolder.getRecorder();
        if (playRecorder != null) {
            playRecorder.pauseRecord();
        }
        lastStartTime = linkStartTime;
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("resetStartTimeWhenPause link start:");
        sb.append(linkStartTime);
        Logger26.log("link_watch_duration", StringBuilderUtils.build(sb));
    }
}
