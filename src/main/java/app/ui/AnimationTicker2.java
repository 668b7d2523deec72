/*
 * Broadcasts start or stop to every StartStopListener6 in a shared static map. The map key only
 * identifies a registration, and the EnterSource2 argument is not read.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

public final class AnimationTicker2 {
    /**
     * A ConcurrentHashMap, so listeners can be added or removed while a dispatch loop is iterating
     * without a ConcurrentModificationException.
     */
    public static final ConcurrentHashMap<Object, StartStopListener6> listeners = new ConcurrentHashMap<>();

    public static void dispatchStart(EnterSource2 enterSource) {
        for (StartStopListener6 startStopListener6 : listeners.values()) {
            startStopListener6.onStart();
        }
    }

    public static void dispatchStop(EnterSource2 enterSource) {
        for (StartStopListener6 startStopListener6 : listeners.values()) {
            startStopListener6.onStop();
        }
    }
}
