/*
 * Holds a shared string-keyed effect cache and sends two chat-bubble analytics events. Each report
 * first makes sure the service locator is initialized. It then passes the duration and boolean
 * flags to the event logger, with each flag encoded as the string "1" or "0".
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;

public final class ChatBubbleStats {
    /**
     * Concurrent map, so threads can share it without extra locking; no method in this class reads
     * or writes it.
     */
    public static final ConcurrentHashMap<String, ChatBubbleEffect> effectCache = new ConcurrentHashMap<>();

    public static void reportChatBubbleFetch(long durationMs, boolean preload, boolean success) {
        // Runs before each event, so the logger is only called after initialization.
        ServiceLocator15.INSTANCE.ensureInitialized();
        // Example: 120 ms, preloaded, failed gives duration "120", is_preload "1", is_success "0".
        EventLogger13.trackEventAll("im_chat_bubble_fetch", MapUtilsKt.mapOfPairs(
                new Pair<>("duration", String.valueOf(durationMs)),
                new Pair<>("is_preload", preload ? "1" : "0"),
                new Pair<>("is_success", success ? "1" : "0")
        ));
    }

    /**
     * Same encoding as the fetch report, plus an is_fetch flag; retry, success and fetch each
     * become "1" or "0".
     */
    public static void reportEditPagePerf(long durationMs, boolean retry, boolean success, boolean fetch) {
        ServiceLocator15.INSTANCE.ensureInitialized();
        EventLogger13.trackEventAll("im_edit_chat_bubble_page_perf", MapUtilsKt.mapOfPairs(
                new Pair<>("duration", String.valueOf(durationMs)),
                new Pair<>("is_retry", retry ? "1" : "0"),
                new Pair<>("is_success", success ? "1" : "0"),
                new Pair<>("is_fetch", fetch ? "1" : "0")
        ));
    }
}
