/*
 * Process-wide trace state kept in static fields: first start time per tag in insertion order, a
 * volatile recording flag, a trace index starting at -1, the current tag and session, and a map
 * from feeds to trace sessions.
 */
package app.ui;

import android.os.SystemClock;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ChatTraceRecorder {

    public static final ChatTraceRecorder INSTANCE = new ChatTraceRecorder();

    public static final Map<String, Long> startTimes = new LinkedHashMap<>();
    public static volatile boolean recording;
    public static int traceIndex = -1;
    public static String currentTraceTag;
    public static ChatListFeed currentTraceSession;
    public static final Map<ChatListFeed, ChatTraceSession> sessionMap = new LinkedHashMap<>();

    // Keeps only the first start time recorded for a tag.
    public synchronized void recordStart(final String tag) {
        if (!startTimes.containsKey(tag)) {
            // uptimeMillis pauses during deep sleep, so durations measured against it leave sleep
            // time out.
            startTimes.put(tag, SystemClock.uptimeMillis());
        }
    }
}
