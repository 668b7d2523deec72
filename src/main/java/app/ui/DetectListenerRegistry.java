/*
 * Shared listener list; iteration sees a snapshot, so concurrent add or remove is allowed.
 */
package app.ui;

import java.util.concurrent.CopyOnWriteArrayList;

public final class DetectListenerRegistry {
    public static final CopyOnWriteArrayList<DetectListener> listeners = new CopyOnWriteArrayList<>();
}
