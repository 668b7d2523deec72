/*
 * Holds the process-wide map from photo-mode views to their attached listener wrappers, keyed
 * weakly so a discarded view's entry can be collected.
 */
package app.ui;

import java.util.Map;
import java.util.WeakHashMap;

public final class ListenerRegistry9 {
    public static final Map<PhotoModeView2, Map<CardEventListener, PlaybackListenerBase>> listenerMap;

    static {
        listenerMap = new WeakHashMap<PhotoModeView2, Map<CardEventListener, PlaybackListenerBase>>();
    }
}
