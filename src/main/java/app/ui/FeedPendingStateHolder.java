/*
 * Static flags and a single pending Aweme shared by all callers, with listeners told when the
 * pending Aweme is taken. consumePendingAweme hands that Aweme to at most one caller, then
 * notifies.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class FeedPendingStateHolder {
    public static boolean initialized;
    public static final AtomicReference<Aweme> pendingAweme = new AtomicReference<>(null);
    public static final AtomicReference<String> pendingSource = new AtomicReference<>(null);
    public static final AtomicBoolean loading = new AtomicBoolean(false);
    public static final AtomicBoolean shown = new AtomicBoolean(false);
    public static final AtomicBoolean ready = new AtomicBoolean(false);
    public static final AtomicBoolean pending = new AtomicBoolean(false);
    public static final AtomicBoolean active = new AtomicBoolean(false);
    public static final CopyOnWriteArrayList<StateChangeListener> listeners = new CopyOnWriteArrayList<>();

    public static Aweme consumePendingAweme() {
        // getAndSet reads and clears in one step, so two concurrent callers cannot both get the
        // same Aweme; an empty slot returns null without notifying.
        Aweme andSet = pendingAweme.getAndSet(null);
        if (andSet != null) {
            pending.set(false);
            notifyListeners();
        }
        return andSet;
    }

    public static void notifyListeners() {
        // CopyOnWriteArrayList iterates a snapshot, so listeners may be added or removed during a
        // callback.
        for (StateChangeListener listener : listeners) {
            listener.onStateChanged();
        }
    }
}
