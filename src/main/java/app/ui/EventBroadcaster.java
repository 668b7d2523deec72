/*
 * Fans each translation result out to every listener in a shared static set; the copy-on-write set
 * lets listeners be added or removed during delivery without disturbing the pass already running.
 */
package app.ui;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public final class EventBroadcaster implements TranslationResultCallback {
    public static final EventBroadcaster instance = new EventBroadcaster();
    public static final CopyOnWriteArraySet<EventListener5> listeners = new CopyOnWriteArraySet<>();

    @Override
    public void onResult(ChatEvent event) {
        Iterator<EventListener5> it = listeners.iterator();
        while (it.hasNext()) {
            it.next().onEvent(event);
        }
    }
}
