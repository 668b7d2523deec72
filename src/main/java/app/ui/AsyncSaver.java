package app.ui;

import kotlin.Unit;

/**
 * flush is a plain call. save is suspend-style and finishes through the continuation.
 */
public interface AsyncSaver {
    void flush();

    Object save(CoroutineContinuation<? super Unit> continuation);
}
