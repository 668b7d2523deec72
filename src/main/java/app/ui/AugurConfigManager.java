/*
 * Process-wide static state for config requesting: atomic slots for a requester and an observer, a
 * lazily built shared executor, and a mapping from event type to the live type names to query.
 */
package app.ui;

import android.text.TextUtils;

import com.ss.lyrax.augur.AugurConfigRequester;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

public final class AugurConfigManager {
    public static final AtomicReference<AugurConfigRequester> requesterRef = new AtomicReference<>();
    public static final AtomicReference<AugurConfigObserver> observerRef = new AtomicReference<>();
    public static String currentType = "";
    public static volatile ExecutorService executor;
    public static volatile boolean started;
    public static DispatchContext config = new DispatchContext(null, "", "", "", "");
    public static LiveStreamBuilder configLoader;
    public static final Object lock = new Object();

    public static void runOnExecutor(Runnable task) {
        // Lazily create the shared executor with double-checked locking
        if (executor == null) {
            synchronized (lock) {
                if (executor == null) {
                    executor = ViewUtils5.createExecutor(new ThreadFactoryImpl(2));
                }
            }
        }
        // Reading the volatile field once into a local guarantees the executor just checked or
        // built is the one that runs the task.
        ExecutorService exec = executor;
        exec.execute(task);
    }

    /**
     * Returns a new mutable list each call; "game" yields LiveGame and LinkMic, and any other
     * value, null included since TextUtils.equals accepts it, yields Live and LinkMic.
     */
    public static List<String> getLiveTypes(String eventType) {
        List<String> types = new ArrayList<>();
        if (TextUtils.equals(eventType, "game")) {
            types.add("LiveGame");
            types.add("LinkMic");
        } else {
            types.add("Live");
            types.add("LinkMic");
        }
        return types;
    }
}
