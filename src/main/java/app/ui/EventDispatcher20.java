/*
 * Routes consume data to the handler registered under its awemeId, and drops that handler once it
 * reports done.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

public abstract class EventDispatcher20 {

    public final ConcurrentHashMap<String, EventHandler3> handlers = new ConcurrentHashMap<>();

    public final void dispatch(ConsumeData data) {
        EventHandler3 h = handlers.get(data.awemeId);

        // Data whose awemeId has no handler is ignored.
        if (h != null) {
            h.handle(data);

            if (h.isDone()) {

                handlers.remove(data.awemeId);
            }
        }
    }
}
