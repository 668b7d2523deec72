/*
 * Keeps one 8192-byte buffer in an atomic reference so that threads can share it.
 */
package app.ui;

import java.util.concurrent.atomic.AtomicReference;

public final class BufferPool3 {
    public static final AtomicReference<byte[]> sharedBuffer = new AtomicReference<>(new byte[8192]);

    static {
        new AtomicReference<>(new char[2048]);
    }
}
