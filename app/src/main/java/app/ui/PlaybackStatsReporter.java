/*
 * Contract for a reporter that holds load, watch and buffer times, flushes them, and builds string
 * event parameters for an Aweme.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Map;

public interface PlaybackStatsReporter {

    void setBufferTime(long bufferTime);

    long getLoadTime();

    long getWatchTime();

    long getBufferTime();

    void flush();

    Map<String, String> buildParams(long bufferTime, long playbackDuration, Aweme aweme);
}
