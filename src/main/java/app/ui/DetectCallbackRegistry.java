/*
 * Process-wide callback list; copy-on-write lets callbacks be added while it is iterated.
 */
package app.ui;

import java.util.concurrent.CopyOnWriteArrayList;

public final class DetectCallbackRegistry {
    public static final CopyOnWriteArrayList<DetectCallback> callbacks = new CopyOnWriteArrayList<>();
}
