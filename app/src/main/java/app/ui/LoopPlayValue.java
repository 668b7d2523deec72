/*
 * Holds an atomic reference that starts at a fixed marker string.
 */
package app.ui;

import java.util.concurrent.atomic.AtomicReference;

public final class LoopPlayValue<V> {
    public final AtomicReference<V> value = new AtomicReference<>((V) "LOOP_PLAY_INITIAL_VALUE");
}
