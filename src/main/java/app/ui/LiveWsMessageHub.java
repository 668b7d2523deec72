/*
 * Lazily created, process-wide holder of the listener list that LiveWsChannelDispatcher broadcasts
 * to.
 */
package app.ui;

import com.bytedance.android.livesdkapi.ws.LiveWsMessage;

public final class LiveWsMessageHub {
    public static volatile LiveWsMessageHub instance = null;
    public final ListenerList3<LiveWsMessageListener2> listeners = new ListenerList3<>();

    public static LiveWsMessageHub getInstance() {
        // Double-checked locking on the volatile field creates at most one hub; the lock is the
        // LiveWsMessage class object.
        if (instance == null) {
            synchronized (LiveWsMessage.class) {
                if (instance == null) {
                    instance = new LiveWsMessageHub();
                }
            }
        }
        return instance;
    }
}
