/*
 * Fans log calls out to a set of listeners, filtered by a static level threshold. Each severity
 * has a fixed rank (debug 3, info 4, warn 5, error 6) and is dispatched only when level is at or
 * below that rank. The static block registers a no-op listener and raises level to 4. By default,
 * then, debug calls are dropped and info and above reach listeners.
 */
package app.ui;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class Logger21 {
    public static int level = 2;
    /**
     * Copy-on-write set: each iteration works on a snapshot, so a listener can be added while a
     * log call is being dispatched.
     */
    public static final Set<LogListener2> listeners = new CopyOnWriteArraySet<>();
    public static final Logger21 INSTANCE = new Logger21();

    /**
     * Adding the same listener twice keeps a single entry.
     */
    public final synchronized void addListener(LogListener2 listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }

    }

    public static void debug(String tag, String message) {
        if (level <= 3) {
            Iterator<LogListener2> iterator = listeners.iterator();

            while(iterator.hasNext()) {
                LogListener2 it = iterator.next();
                it.debug(tag, message, null);
            }
        }

    }

    public static void info(String tag, String message) {
        if (level <= 4) {
            Iterator<LogListener2> iterator = listeners.iterator();

            while(iterator.hasNext()) {
                LogListener2 it = iterator.next();
                it.info(tag, message, null);
            }
        }

    }

    public static void warn(String tag, String message) {
        if (level <= 5) {
            Iterator<LogListener2> iterator = listeners.iterator();

            while(iterator.hasNext()) {
                LogListener2 it = iterator.next();
                it.warn(tag, message, null);
            }
        }

    }

    public static void error(String tag, String message, Throwable t) {
        if (level <= 6) {
            Iterator<LogListener2> iterator = listeners.iterator();

            while(iterator.hasNext()) {
                LogListener2 it = iterator.next();
                it.error(tag, message, t);
            }
        }

    }

    static {
        // Runs after the static fields above are set, so listeners and INSTANCE already exist
        // here.
        INSTANCE.addListener(new NoOpLogListener());
        level = 4;
    }
}
