/*
 * Runnable that detaches one completion listener from the manager's listenersByKey map between
 * trace markers. Listeners are grouped by the Aweme's aid. The group's list is filtered in place
 * with a WeakRefTargetFilter built from the listener, and if the list is left empty its key is
 * removed. Throwables that ExceptionFilter accepts are swallowed, and others are rethrown.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

public final class PrefetchListenerRemoveTask implements Runnable {
    public final Aweme aweme;
    public final TranslationPrefetchManager manager;
    public final PrefetchCompletionListener listener;

    @Override
    public final void run() {
        TraceLogger.begin("TranslationPrefetchTaskManagerImpl@2e5a.removePrefetchCompletionListener$1");

        try {
            // aweme must not be null. A NullPointerException here is handled by ExceptionFilter
            // like any other failure.
            String key = this.aweme.getAid();
            // An Aweme without an aid has no listener list, so the task does nothing.
            if (key != null) {
                List listeners = this.manager.listenersByKey.get(key);
                if (listeners != null) {
                    CollectionFilters.filterInPlace(listeners, new WeakRefTargetFilter(this.listener), true);

                    // Removing the emptied list keeps listenersByKey from holding keys that have
                    // no listeners.
                    if (listeners.size() == 0) {
                        this.manager.listenersByKey.remove(key);
                    }
                }
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.filter(e)) {
                throw e;
            }
        }

        TraceLogger.end("TranslationPrefetchTaskManagerImpl@2e5a.removePrefetchCompletionListener$1");
    }

    public PrefetchListenerRemoveTask(Aweme aweme, TranslationPrefetchManager manager, PrefetchCompletionListener listener) {
        this.aweme = aweme;
        this.manager = manager;
        this.listener = listener;
    }
}
